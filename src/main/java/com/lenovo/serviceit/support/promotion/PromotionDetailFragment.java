/*
 * Web fragment for a promotion page that adds only a status bar theme matching the card background
 * after its base view setup.
 */
package com.lenovo.serviceit.support.promotion;

import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.supportweb.LoadOnceWebFragment;

import unnamed.StatusBarUtils;

public class PromotionDetailFragment extends LoadOnceWebFragment {

    @Override
    public void initViews(View view) {
        super.initViews(view);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

}
