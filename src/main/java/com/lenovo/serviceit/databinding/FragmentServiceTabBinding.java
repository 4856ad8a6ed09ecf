/*
 * Holds typed references to the service tab views: ConstraintLayout helpers, two lists, a
 * pull-to-refresh container, and custom search, empty-state and warranty widgets. The constructor
 * only stores what a concrete subclass passes. Fields marked @Nullable may receive null, so code
 * reading clProduct, contentLayout, divider, rightArrow, ivGuideline, leftArrow, nameBarrier or
 * noProductScrollView has to null-check them. Every other field is declared @NonNull.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

/**
 * Views of fragment_service_tab, in the order of their layout ids (barrier .. viewWarrantyStatus).
 * Fields marked @Nullable exist only in some of the phone, sw600dp and sw600dp-land variants.
 */
public abstract class FragmentServiceTabBinding extends ViewDataBinding {
    /**
     * A Barrier draws nothing. It places itself at the outermost edge of the views it references,
     * so views constrained to it shift when any of those views grows or shrinks.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. The same holds
     * for lenaContainer, productInfoLayout and productHeaderLayout. A visibility set directly on a
     * referenced view is replaced by the group's on the next layout pass, so toggle the group
     * instead.
     */
    @NonNull
    public final Group noProductLayout;
    @NonNull
    public final TextView changeProductButton;
    @NonNull
    public final TextView changeToTabletButton;
    @NonNull
    public final TextView troubleshootingButton;
    @Nullable
    public final ConstraintLayout clProduct;
    @Nullable
    public final ConstraintLayout contentLayout;
    /**
     * A Guideline is never drawn. Changing its offset or percent moves every view constrained to
     * it.
     */
    @Nullable
    public final Guideline divider;
    @NonNull
    public final EmptyViewStub emptyLayout;
    @NonNull
    public final ImageView knowledgeGuideAnchor;
    @NonNull
    public final ImageView addSerialIcon;
    @NonNull
    public final ImageView selectProductLayout;
    @Nullable
    public final ImageView rightArrow;
    @Nullable
    public final Guideline ivGuideline;
    @NonNull
    public final ImageView lenaImage;
    @NonNull
    public final ImageView productImage;
    @Nullable
    public final ImageView leftArrow;
    /**
     * Typed as plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View lenaLayout;
    @NonNull
    public final Group lenaContainer;
    @NonNull
    public final LinearLayout addSerialHint;
    @Nullable
    public final Barrier nameBarrier;
    /**
     * A Space reserves room in the layout but draws nothing.
     */
    @NonNull
    public final Space overlaySpace;
    @NonNull
    public final Group productInfoLayout;
    @NonNull
    public final Group productHeaderLayout;
    /**
     * Two separate lists. Each shows rows only once it has an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView firstLevelRecyclerView;
    @NonNull
    public final RecyclerView secondLevelRecyclerView;
    @Nullable
    public final NestedScrollView noProductScrollView;
    @NonNull
    public final SearchHintView searchView;
    /**
     * A SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is
     * called.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvBlankTips;
    @NonNull
    public final TextView machineTypeText;
    @NonNull
    public final TextView tvMachineTypeLabel;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView selectProductButton;
    @NonNull
    public final TextView serialText;
    @NonNull
    public final TextView tvSerialNumberLabel;
    @NonNull
    public final WarrantyStatusView warrantyView;

    /**
     * Stores each argument in the field of the same name, in the same order as the field
     * declarations. Many neighbouring parameters share a type, such as the run of TextViews near
     * the end and the ImageViews and Groups earlier. A subclass that swaps two of them still
     * compiles but binds the wrong view.
     */
    public FragmentServiceTabBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, Group noProductLayout, TextView changeProductButton, TextView changeToTabletButton, TextView troubleshootingButton, ConstraintLayout clProduct, ConstraintLayout contentLayout, Guideline divider, EmptyViewStub emptyLayout, ImageView knowledgeGuideAnchor, ImageView addSerialIcon, ImageView selectProductLayout, ImageView rightArrow, Guideline ivGuideline, ImageView lenaImage, ImageView productImage, ImageView leftArrow, View lenaLayout, Group lenaContainer, LinearLayout addSerialHint, Barrier nameBarrier, Space overlaySpace, Group productInfoLayout, Group productHeaderLayout, RecyclerView firstLevelRecyclerView, RecyclerView secondLevelRecyclerView, NestedScrollView noProductScrollView, SearchHintView searchView, SwipeRefreshLayout swipeRefreshLayout, TextView tvBlankTips, TextView machineTypeText, TextView tvMachineTypeLabel, TextView introText, TextView productNameText, TextView selectProductButton, TextView serialText, TextView tvSerialNumberLabel, WarrantyStatusView warrantyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.noProductLayout = noProductLayout;
        this.changeProductButton = changeProductButton;
        this.changeToTabletButton = changeToTabletButton;
        this.troubleshootingButton = troubleshootingButton;
        this.clProduct = clProduct;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
        this.knowledgeGuideAnchor = knowledgeGuideAnchor;
        this.addSerialIcon = addSerialIcon;
        this.selectProductLayout = selectProductLayout;
        this.rightArrow = rightArrow;
        this.ivGuideline = ivGuideline;
        this.lenaImage = lenaImage;
        this.productImage = productImage;
        this.leftArrow = leftArrow;
        this.lenaLayout = lenaLayout;
        this.lenaContainer = lenaContainer;
        this.addSerialHint = addSerialHint;
        this.nameBarrier = nameBarrier;
        this.overlaySpace = overlaySpace;
        this.productInfoLayout = productInfoLayout;
        this.productHeaderLayout = productHeaderLayout;
        this.firstLevelRecyclerView = firstLevelRecyclerView;
        this.secondLevelRecyclerView = secondLevelRecyclerView;
        this.noProductScrollView = noProductScrollView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvBlankTips = tvBlankTips;
        this.machineTypeText = machineTypeText;
        this.tvMachineTypeLabel = tvMachineTypeLabel;
        this.introText = introText;
        this.productNameText = productNameText;
        this.selectProductButton = selectProductButton;
        this.serialText = serialText;
        this.tvSerialNumberLabel = tvSerialNumberLabel;
        this.warrantyView = warrantyView;
    }
}
