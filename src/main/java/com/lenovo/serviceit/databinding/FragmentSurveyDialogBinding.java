/*
 * Exposes the survey dialog's ViewPager2 and EmptyViewStub as final fields. A concrete subclass
 * finds both views and hands them in, and the constructor passes the remaining arguments up to
 * ViewDataBinding unchanged.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentSurveyDialogBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyView;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentSurveyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewStub emptyView
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.viewPager = viewPager;
    }
}
