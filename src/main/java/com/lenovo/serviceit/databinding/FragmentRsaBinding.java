/*
 * Gives typed access to the fragment_rsa views and the static entry points that create a binding
 * for them. The two inflate methods build a fresh view tree and its binding through
 * DataBindingUtil, while bind attaches a binding to a tree that was inflated elsewhere. In each
 * case the concrete subclass passes its views to the constructor, and callers then read the public
 * fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lenovo.serviceit.R;

/**
 * Views of fragment_rsa: the query options, the picked model info, the query button (id
 * check_update) and the result block (id con) with a label and a value view per line.
 */
public abstract class FragmentRsaBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnQuery;
    @NonNull
    public final ConstraintLayout layoutResult;
    /**
     * Three ImageView slots of the same type. Which view lands in which field depends only on the
     * order the subclass passes them.
     */
    @NonNull
    public final ImageView ima;
    @NonNull
    public final ImageView ima2;
    @NonNull
    public final ImageView ima3;
    @NonNull
    public final RecyclerView rvQueryOptions;
    @NonNull
    public final RecyclerView rvModelInfo;
    @NonNull
    public final TextView tvAvailTimeLabel;
    @NonNull
    public final TextView tvAvailTime;
    @NonNull
    public final TextView tvCurrentTimeLabel;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvModelNameLabel;
    @NonNull
    public final TextView tvModelName;
    @NonNull
    public final TextView tvSnLabel;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final TextView tvAndroidVersionLabel;
    @NonNull
    public final TextView tvAndroidVersion;
    @NonNull
    public final TextView tvWarningLabel;
    @NonNull
    public final TextView tvWarning;

    /**
     * Stores each view argument in the field of the same name, after the base constructor has
     * taken the component, root and local field count. Most of the 19 view parameters are
     * TextViews, and they are matched only by position. A subclass that swaps two of them, such as
     * tvSn and tvSnLabel, still compiles but fills both fields with the wrong views.
     */
    public FragmentRsaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnQuery, ConstraintLayout layoutResult, ImageView ima, ImageView ima2, ImageView ima3, RecyclerView rvQueryOptions, RecyclerView rvModelInfo, TextView tvAvailTimeLabel, TextView tvAvailTime, TextView tvCurrentTimeLabel, TextView tvCurrentTime, TextView tvModelNameLabel, TextView tvModelName, TextView tvSnLabel, TextView tvSn, TextView tvAndroidVersionLabel, TextView tvAndroidVersion, TextView tvWarningLabel, TextView tvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQuery = btnQuery;
        this.layoutResult = layoutResult;
        this.ima = ima;
        this.ima2 = ima2;
        this.ima3 = ima3;
        this.rvQueryOptions = rvQueryOptions;
        this.rvModelInfo = rvModelInfo;
        this.tvAvailTimeLabel = tvAvailTimeLabel;
        this.tvAvailTime = tvAvailTime;
        this.tvCurrentTimeLabel = tvCurrentTimeLabel;
        this.tvCurrentTime = tvCurrentTime;
        this.tvModelNameLabel = tvModelNameLabel;
        this.tvModelName = tvModelName;
        this.tvSnLabel = tvSnLabel;
        this.tvSn = tvSn;
        this.tvAndroidVersionLabel = tvAndroidVersionLabel;
        this.tvAndroidVersion = tvAndroidVersion;
        this.tvWarningLabel = tvWarningLabel;
        this.tvWarning = tvWarning;
    }

    /**
     * Inflates fragment_rsa through DataBindingUtil, which creates the binding for that layout and
     * returns it already cast. When attachToRoot is true the new tree is added to root. Otherwise
     * root only supplies the layout params, and it may be null.
     */
    @NonNull
    public static FragmentRsaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rsa, root, attachToRoot);
    }

    /**
     * Behaves like the three-argument form with no parent and no attaching. The root view's layout
     * params from the XML are therefore not applied until the caller adds the view to a parent.
     */
    @NonNull
    public static FragmentRsaBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rsa, null, false);
    }

    /**
     * Wraps a view tree that was inflated elsewhere, using DataBindingUtil's default binding
     * component. The cast holds only when view is the root of a fragment_rsa layout.
     */
    public static FragmentRsaBinding bind(@NonNull View view) {
        return (FragmentRsaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rsa);
    }
}
