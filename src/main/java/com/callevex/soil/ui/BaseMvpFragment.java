/*
 * Gives MVP fragments empty showError and hideWaitDailog handlers, so subclasses override only
 * those they need.
 */
package com.callevex.soil.ui;

import unnamed.LabelledValue;
import unnamed.MvpView;

public abstract class BaseMvpFragment extends BaseFragment implements MvpView {
    @Override
    public void showError(LabelledValue error) {

    }

    @Override
    public void hideWaitDailog() {

    }
}
