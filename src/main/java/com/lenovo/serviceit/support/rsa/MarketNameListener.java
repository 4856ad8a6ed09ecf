/*
 * Handles the user's pick in the market-name dialog that RsaFragment.onMarketNameResult builds,
 * and starts the model-name step of a market query. On a pick it records the index and resets the
 * collected model info to just the chosen market name. It then asks the view model to load that
 * market's model names and clears the stored dialog references, so the fragment's handlers act on
 * the next result.
 */
package com.lenovo.serviceit.support.rsa;

import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.databinding.FragmentRsaBinding;

import java.util.List;

public class MarketNameListener implements SingleSelectDialog.SelectListener {
    private final List items;
    private final RsaFragment fragment;

    public MarketNameListener(RsaFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        RsaFragment.setProductIndex(fragment, position);
        fragment.showLoading();
        ((FragmentRsaBinding) RsaFragment.getBindingForProduct(fragment)).rvModelInfo.setVisibility(View.VISIBLE);
        RsaFragment.getViewModel(fragment).setModelListVisible(true);
        // Clearing both lists first leaves the market name as the only entry, which
        // onModelNameResult requires (size exactly 1) before it acts on the model names.
        RsaFragment.getViewModel(fragment).getModelInfoList().clear();
        RsaFragment.getViewModel(fragment).getParams().clear();
        RsaFragment.getViewModel(fragment).putModelInfo(fragment.getActivity().getResources().getString(R.string.str_rsa_marketing_name), (String) items.get(position));
        RsaFragment.getModelAdapter(fragment).setNewData(RsaFragment.getViewModel(fragment).getModelInfoList());
        RsaFragment.getViewModel(fragment).loadModelNames((String) items.get(position));
        RsaFragment.getViewModel(fragment).setModelNameDialog(null);
        RsaFragment.getViewModel(fragment).setMarketNameDialog(null);
        RsaFragment.getViewModel(fragment).setParamDialog(null);
        RsaFragment.getViewModel(fragment).setMarketNameDialogShowing(false);
    }

    @Override
    public void onCancel() {
        RsaFragment.getViewModel(fragment).setMarketNameDialogShowing(false);
    }


}
