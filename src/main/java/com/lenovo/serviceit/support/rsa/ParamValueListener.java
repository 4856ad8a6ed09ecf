/*
 * Handles the pick in the dialog that asks for one extra parameter value during a market query.
 * The value is stored twice: as a label-value row for display, and as a property-value entry in
 * the query params. The market query is then sent again with all collected params, and its result
 * returns to RsaFragment.onParamTypeResult, which may ask for the next parameter or show the
 * result.
 */
package com.lenovo.serviceit.support.rsa;

import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;

import unnamed.NewResourceResponse;

public class ParamValueListener implements SingleSelectDialog.SelectListener {

    private final NewResourceResponse response;
    private final RsaFragment fragment;
    public ParamValueListener(RsaFragment fragment, NewResourceResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.showLoading();
        RsaFragment.getViewModel(fragment).setParamDialogShowing(false);
        // Clearing the stored dialog before re-querying lets onParamTypeResult pass its guard when
        // the new result arrives.
        RsaFragment.getViewModel(fragment).setParamDialog(null);
        RsaFragment.getViewModel(fragment).putModelInfo(response.content.get(0).paramProperty.label, response.content.get(0).paramValues.get(position));
        RsaFragment.getModelAdapter(fragment).setNewData(RsaFragment.getViewModel(fragment).getModelInfoList());

        RsaFragment.getViewModel(fragment).putParam(response.content.get(0).paramProperty.property, response.content.get(0).paramValues.get(position));
        RsaFragment.getViewModel(fragment).queryByMarketName(RsaFragment.getViewModel(fragment).getModelInfo(fragment.getResources().getString(com.lenovo.serviceit.R.string.str_rsa_marketing_name)), RsaFragment.getViewModel(fragment).getModelInfo(fragment.getResources().getString(com.lenovo.serviceit.R.string.str_rsa_model_name)), RsaFragment.getViewModel(fragment).getParams());
    }

    @Override
    public void onCancel() {
        RsaFragment.getViewModel(fragment).setParamDialogShowing(false);
    }


}
