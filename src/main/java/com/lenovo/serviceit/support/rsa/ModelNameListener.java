/*
 * Handles the pick in the model-name dialog that RsaFragment.onModelNameResult shows when a market
 * name has several models. It records the index, adds the chosen model under the model-name label,
 * refreshes the list and clears the stored dialog. It then enables the query button, whose click
 * sends the market query.
 */
package com.lenovo.serviceit.support.rsa;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.databinding.FragmentRsaBinding;

import java.util.List;

public class ModelNameListener implements SingleSelectDialog.SelectListener {
    private final List items;
    private final RsaFragment fragment;

    public ModelNameListener(RsaFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        RsaFragment.setModelIndex(fragment, position);
        RsaFragment.getViewModel(fragment).putModelInfo(fragment.getResources().getString(R.string.str_rsa_model_name), (String) items.get(position));
        fragment.dismissLoading();
        RsaFragment.getModelAdapter(fragment).setNewData(RsaFragment.getViewModel(fragment).getModelInfoList());
        RsaFragment.getViewModel(fragment).setModelListVisible(true);
        RsaFragment.getViewModel(fragment).setModelNameDialogShowing(false);
        RsaFragment.getViewModel(fragment).setModelNameDialog(null);
        ((FragmentRsaBinding) RsaFragment.getBindingForModel(fragment)).btnQuery.setEnabled(true);
    }

    @Override
    public void onCancel() {
        // Only the showing flag is reset, so the dialog stays stored and onModelNameResult ignores
        // later results until an option click dismisses and clears it.
        RsaFragment.getViewModel(fragment).setModelNameDialogShowing(false);
    }


}
