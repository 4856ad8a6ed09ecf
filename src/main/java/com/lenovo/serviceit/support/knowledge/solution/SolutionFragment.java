/*
 * Shows a list of solution articles or support videos for the current product, with search, sort,
 * filter and, in wider layouts, a side detail panel that can be toggled full screen. initData
 * binds an activity-scoped view model into a static field and reads the arguments. It then either
 * sends the user to product selection or starts a load. Load results arrive through the view
 * model's solutions live data in onResultChanged, while the separate filteredList live data drives
 * onListUpdated and the adapter rows. EventBus events trigger reloads and refreshes, and a reset
 * event is posted after each panel toggle. The static viewModel is used by every handler, so
 * initData must run before any of them fire.
 */
package com.lenovo.serviceit.support.knowledge.solution;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentSolutionBinding;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.Content;
import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.ExceptionDialogHelper;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.NavigationHelper;
import unnamed.NetworkUtils;
import unnamed.NextPageParams;
import unnamed.PageType;
import unnamed.SimplePageType;
import unnamed.ProductEvent;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.SolutionEvent;
import unnamed.SortField;
import unnamed.SortOrder;
import unnamed.StatusBarUtils;

public class SolutionFragment extends CommonFragment<FragmentSolutionBinding> {
    /**
     * Static, so it outlives this instance; onDestroy nulls it only while it still points to this
     * instance's boundViewModel, so a newer fragment's model is not cleared.
     */
    public static SolutionViewModel viewModel;
    /**
     * Instance copy kept only for the identity check in onDestroy.
     */
    private SolutionViewModel boundViewModel;
    public String searchKeyword;
    public SolutionListAdapter adapter;
    /**
     * 0 selects solution layouts, strings and sources; any other value selects the video variants,
     * though showDetailFragment checks for exactly 1 to pick the video player.
     */
    public int contentType;
    /**
     * True while fullScreenConstraints are applied; onBackPressed uses it to leave full screen
     * before navigating back.
     */
    public boolean isScreenMode;
    public ConstraintSet defaultConstraints;
    public ConstraintSet fullScreenConstraints;

    /**
     * A tap on the empty-result layout (type 0) is ignored while the view model blocks retries.
     * Otherwise it switches to layout 1, the type set before every load, and reloads.
     */
    private void onEmptyClick(View ignored) {
        if (getBinding().emptyView.getLayoutType() == 0 && viewModel.isRetryBlocked()) {
            return;
        }
        getBinding().emptyView.setLayoutType(1);
        loadSolutions();
    }

    private void onPanelToggleClick(View ignored) {
        togglePanel();
    }

    private void onClearSearchClick(View view) {
        getBinding().searchBar.searchInput.setText("");
    }

    private void onSearchCloseClick(View view) {
        hideSearch();
    }

    private void onNavigateUpClick(View view) {
        onBackPressed();
    }

    public static void clearCheck(Content item) {
        item.isCheck = false;
    }

    /**
     * Matches on docId or on title, so two documents with equal titles count as the same, and two
     * items with null docIds also match, since Objects.equals(null, null) is true.
     */
    public static boolean isSameDocument(Content existing, Content updated) {
        return Objects.equals(updated.docId, existing.docId) || Objects.equals(updated.title, existing.title);
    }

    /**
     * Type 3 is not handled by this fragment's own onEventMainThread; it goes to other
     * subscribers.
     */
    public static void postResetEvent() {
        EventBus.getDefault().post(new SolutionEvent(3));
    }

    /**
     * True when nothing has loaded yet (null) or the last load failed; initData uses it to skip
     * reloading when the activity-scoped model already holds a successful result.
     */
    private boolean isDataUnavailable() {
        Resource<List<Content>> resource = viewModel.getSolutionsLiveData().getValue();
        return resource == null || !resource.isSuccess();
    }

    /**
     * Setting the text after focusing fires the TextWatcher, so the list is filtered by the
     * initial keyword before the keyboard opens.
     */
    public final void showSearch(String intentKeyword) {
        getBinding().searchBar.getRoot().setVisibility(View.VISIBLE);
        getBinding().searchBar.searchInput.requestFocus();
        getBinding().searchBar.searchInput.setText(intentKeyword);
        KeyboardUtils.showKeyboard(getBinding().searchBar.searchInput);
        viewModel.setSearchVisible(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solution;
    }

    @Override
    public void initData() {
        // Activity-scoped, so the same model survives this fragment being recreated; it is stored
        // in both fields for the check in onDestroy.
        viewModel = boundViewModel = getActivityViewModel(SolutionViewModel.class);
        viewModel.setNavController(Navigation.findNavController(getBinding().getRoot()));
        Bundle args = getArguments();
        if (args != null) {
            viewModel.parseArguments(args);
        }
        contentType = viewModel.getContentType();
        showDetailFragment();
        // Content type 0 gets solution title and sources, anything else the video ones.
        getBinding().toolbar.setTitle(contentType == 0 ? R.string.left_menu_solutions : R.string.left_menu_videos);
        getBinding().sortView.setSource(contentType == 0 ? "solution" : "support_video");
        getBinding().filterView.setSource(contentType == 0 ? "solution" : "support_video");
        getBinding().toolbar.inflateMenu(R.menu.menu_toolbar);
        searchKeyword = viewModel.getSearchKeyword();
        viewModel.getSolutionsLiveData().observe(this, this::onResultChanged);
        viewModel.filteredList.observe(this, this::onListUpdated);
        boolean isSolutionType = contentType == 0;
        // The layout id also chooses which branch of SolutionListAdapter.convertContent binds each
        // row.
        adapter = new SolutionListAdapter(isSolutionType ? R.layout.solution_list_item : R.layout.video_list_item);
        getBinding().rvList.setAdapter(adapter);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        RecyclerView.ItemAnimator animator = getBinding().rvList.getItemAnimator();
        // With change animations off, the notifyItemRangeChanged run on every selection rebinds
        // rows without cross-fading all of them.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // No product selected yet: go to product selection first
        if (super.viewModel.getCurrentProduct() == 0) {
            // Product 0 means none is chosen. Selection opens with this page as its next
            // destination, and this activity finishes, so no load starts here.
            Bundle params = new Bundle();
            params.putInt("EXTRA_CONTENT_TYPE", contentType);
            params.putInt("SELECT_PRODUCT_COME_FROM", 1);
            params.putInt(NextPageParams.nextPageIdKey, PageType.SOLUTION.getValue());
            ServiceNavigator.startSimplePageWithArgs(requireActivity(), SimplePageType.SELECT_PRODUCT, params);
            requireActivity().finish();
        } else if (isDataUnavailable()) {
            adapter.enableShimmer();
            loadSolutions();
        }
        // Sort state is restored whether or not a load started.
        getBinding().sortView.loadSortState(viewModel);
        if (viewModel.shouldShowSearch()) {
            showSearch(viewModel.getInitialKeyword());
        }
    }

    public final void onErrorDialogFinish(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    public final void onErrorDialogRetry(DialogInterface dialog, int which) {
        getBinding().emptyView.setLayoutType(1);
        loadSolutions();
    }

    /**
     * Back key-up pops the nav back stack; returning false leaves the dialog's own key handling in
     * place.
     */
    public final boolean onErrorDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            NavController navController = Navigation.findNavController(getBinding().getRoot());
            navController.popBackStack();
        }
        return false;
    }

    @Override
    public void initObservers() {
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
        // ivFullScreen is null in layouts without the full-screen toggle, so the click handler is
        // attached only where it exists.
        if (getBinding().ivFullScreen != null) {
            getBinding().ivFullScreen.setOnClickListener(this::onPanelToggleClick);
        }
        getBinding().toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        getBinding().searchBar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit stores the trimmed keyword and filters at once; the clear icon shows
                // only while the trimmed text is non-empty.
                if (s != null) {
                    viewModel.setKeyword(s.toString().trim());
                    viewModel.filterSearch(s.toString().trim());
                }
                getBinding().searchBar.closeIcon.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().searchBar.closeIcon.setOnClickListener(this::onClearSearchClick);
        getBinding().searchBar.toolbar.setNavigationOnClickListener(this::onSearchCloseClick);
        getBinding().rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is reached through SolutionFragment.this because the callback's
                // adapter parameter shadows it.
                Content item = SolutionFragment.this.adapter.getItem(position);
                if (item != null) {
                    viewModel.selectItem(SolutionFragment.this.adapter.getData(), position);
                    // Every row is rebound so the previous selection's highlight is cleared along
                    // with the new one being drawn.
                    SolutionFragment.this.adapter.notifyItemRangeChanged(0, SolutionFragment.this.adapter.getItemCount());
                    // Without a side detail panel the detail opens as its own destination
                    if (SolutionFragment.super.viewModel.isScreenPortrait(requireActivity())) {
                        NavController navController = Navigation.findNavController(SolutionFragment.this.getBinding().getRoot());
                        Logger.log(SimpleClickListener.TAG + "Navigate to the detail");
                        NavigationHelper.navigateIfReachable(navController, R.id.solutionListToDetailTask, null);
                    }
                }
            }
        });
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigateUpClick);
        getBinding().sortView.setSortListener(this::onSortChanged);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Empty view defaults to the solution text; onResultChanged swaps in video text when
        // needed.
        getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyView.setEmptyTitle(R.string.search_no_result);
        getBinding().emptyView.setEmptyContent(R.string.solution_empty_content);
        getBinding().rvList.setHasFixedSize(true);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        getBinding().filterView.setOptionView(getBinding().filterOptionsView);
        // Must run after the views exist, since both constraint sets are cloned from the current
        // layout.
        initConstraintSets();
    }

    public final void onSortChanged(SortField field, SortOrder order) {
        // The view model sorts first; the sort view then reads back the resulting states from it.
        viewModel.applySort(field, order);
        getBinding().sortView.submitSortStates(viewModel);
    }

    public final void onListUpdated(List<Content> items) {
        // An empty list shows the empty view and clears the adapter rows.
        if (!items.isEmpty()) {
            getBinding().emptyView.setLayoutType(3);
            // Outside selection mode every check flag is cleared, so no row is drawn selected.
            if (!viewModel.isSelectionMode()) {
                items.forEach(SolutionFragment::clearCheck);
            }
            adapter.updateItems(items);
        } else {
            getBinding().emptyView.setLayoutType(0);
            adapter.updateItems(items);
        }
        // If the selected document is no longer in the list (matched by docId or title), for
        // example after search filters it out, the selection is dropped.
        Content selected = viewModel.selectedContent.getValue();
        if (selected != null) {
            boolean exists = items.stream().anyMatch(item -> isSameDocument(selected, item));
            if (!exists) {
                viewModel.clearSelection();
            }
        }
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears the shared static only if no newer fragment has replaced it.
        if (viewModel == boundViewModel) {
            viewModel = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public void onResultChanged(Resource<List<Content>> response) {
        // Layout 3 is set first and replaced by 0 only for an empty result. Example: keyword "fan"
        // keeps an item whose diagnosis is "fan noise" and drops one whose diagnosis is "battery";
        // if none are kept, the empty text matches the content type and the list is hidden.
        getBinding().emptyView.setLayoutType(3);
        if (response.isSuccess()) {
            List<Content> items = filterByKeyword(response.getRes());
            if (items == null || items.size() == 0) {
                if (contentType == 0) {
                    getBinding().emptyView.setEmptyContent(R.string.solution_empty_content);
                } else {
                    getBinding().emptyView.setEmptyContent(R.string.video_empty_content);
                }
                getBinding().emptyView.setLayoutType(0);
                getBinding().rvList.setVisibility(View.GONE);
            } else {
                getBinding().rvList.setVisibility(View.VISIBLE);
                viewModel.cacheResults(requireActivity(), items);
                getBinding().filterView.setCategories(viewModel.getFilterOptions(), viewModel.getSortOptions());
                getBinding().sortView.setVisibility(View.VISIBLE);
            }
        } else {
            // Any unsuccessful response opens the network error dialog, whatever the cause.
            showNetworkError();
        }
    }

    public final void showNetworkError() {
        // Dialog callbacks: back pops the nav stack, finish closes the activity, retry reloads.
        new ExceptionDialogHelper(requireActivity()).showDialog(
                getString(R.string.network_error),
                getString(R.string.network_error_content),
                this::onErrorDialogKey,
                this::onErrorDialogFinish,
                this::onErrorDialogRetry
        );
    }

    /**
     * Case-sensitive substring match on diagnosis, so "Fan" does not match "fan noise". A null
     * list or an empty keyword returns the input list itself, unfiltered.
     */
    public final List<Content> filterByKeyword(List<Content> items) {
        if (items == null || TextUtils.isEmpty(searchKeyword)) {
            return items;
        }
        List<Content> filtered = new ArrayList<>();
        for (Content item : items) {
            if (item.diagnosis.contains(searchKeyword)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    // Full-screen layout: side panels hidden, detail panel stretched below the toolbar
    public final void initConstraintSets() {
        // Both sets stay null in layouts without the toggle; togglePanel has the same guard, so
        // they are never applied there.
        if (getBinding().ivFullScreen == null) return;

        defaultConstraints = new ConstraintSet();
        fullScreenConstraints = new ConstraintSet();
        // Both start as copies of the inflated layout, so defaultConstraints records the initial
        // positions that togglePanel restores.
        defaultConstraints.clone(getBinding().rootLayout);
        fullScreenConstraints.clone(getBinding().rootLayout);
        fullScreenConstraints.setVisibility(R.id.startPanel, View.GONE);
        fullScreenConstraints.setVisibility(R.id.sort_view, View.GONE);
        fullScreenConstraints.setVisibility(R.id.filterView, View.GONE);
        fullScreenConstraints.setVisibility(R.id.ivFullScreen, View.VISIBLE);
        // Clearing removes every existing detailPanel constraint before it is pinned to the
        // parent's sides and bottom and to the toolbar's bottom.
        fullScreenConstraints.clear(R.id.detailPanel);
        fullScreenConstraints.connect(R.id.detailPanel, ConstraintSet.START, R.id.clRoot, ConstraintSet.START, 0);
        fullScreenConstraints.connect(R.id.detailPanel, ConstraintSet.END, R.id.clRoot, ConstraintSet.END, 0);
        fullScreenConstraints.connect(R.id.detailPanel, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM, 0);
        fullScreenConstraints.connect(R.id.detailPanel, ConstraintSet.BOTTOM, R.id.clRoot, ConstraintSet.BOTTOM, 0);
    }

    public final void togglePanel() {
        if (getBinding().ivFullScreen == null) return;
        // Must precede the constraint change so the layout switch animates.
        TransitionManager.beginDelayedTransition(getBinding().rootLayout);
        if (!isScreenMode) {
            getBinding().rvList.setVisibility(View.GONE);
            // Search is closed on entering full screen, which also clears the keyword and the
            // filter.
            if (getBinding().searchBar.getRoot().getVisibility() == View.VISIBLE) {
                hideSearch();
            }
            fullScreenConstraints.applyTo(getBinding().rootLayout);
            isScreenMode = true;
        } else {
            getBinding().rvList.setVisibility(View.VISIBLE);
            defaultConstraints.applyTo(getBinding().rootLayout);
            isScreenMode = false;
            if (getBinding().ivFullScreen != null) {
                getBinding().ivFullScreen.setVisibility(View.VISIBLE);
            }
            getBinding().sortView.setVisibility(View.VISIBLE);
        }
        // The first item of the inflated toolbar menu is hidden while in full screen.
        getBinding().toolbar.getMenu().getItem(0).setVisible(!isScreenMode);
        // A type-3 SolutionEvent is posted 1000 ms after each toggle.
        getBinding().getRoot().postDelayed(SolutionFragment::postResetEvent, 1000L);
        getBinding().ivFullScreen.setSelected(isScreenMode);
    }

    public final void hideSearch() {
        viewModel.setSearchVisible(false);
        getBinding().searchBar.searchInput.setText("");
        getBinding().searchBar.getRoot().setVisibility(View.GONE);
        viewModel.resetSearch();
        KeyboardUtils.hideKeyboard(getBinding().searchBar.searchInput);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen. Otherwise it pops the nav stack, and
        // finishes the activity when there is nothing to pop.
        super.onBackPressed();
        if (isScreenMode) {
            togglePanel();
        } else {
            if (!Navigation.findNavController(getBinding().getRoot()).popBackStack()) {
                requireActivity().finish();
            }
        }
    }

    public void onEventMainThread(ProductEvent event) {
        // A changed product is re-detected before reloading, so loadSolutions reads the new
        // product id.
        if (event.isSelectProductChange()) {
            super.viewModel.detectProduct(requireActivity());
            getBinding().emptyView.setLayoutType(1);
            loadSolutions();
        }
    }

    public void onEventMainThread(SolutionEvent event) {
        // Type 1 refreshes, type 2 applies the event's data, and any other type, including 3, is
        // ignored.
        switch (event.type) {
            case 1:
                viewModel.refresh();
                break;
            case 2:
                viewModel.applyEventData(event.data);
                break;
        }
    }

    public final void loadSolutions() {
        // Offline shows layout 2 and sends no request.
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            getBinding().emptyView.setLayoutType(2);
            return;
        }
        int product = super.viewModel.getCurrentProduct();
        DeviceInfoProvider deviceInfo = new DeviceInfoProvider(requireActivity());
        // Uses searchKeyword as read in initData, not the text typed in the search bar.
        viewModel.requestSolutions(product, contentType, searchKeyword, deviceInfo);
    }

    public final void showDetailFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FragmentFactory factory = getChildFragmentManager().getFragmentFactory();
        // The detailFragment container exists only in layouts with a side panel. Replacing it,
        // with the class name as tag, swaps out any earlier child instead of stacking another.
        if (getBinding().detailFragment != null) {
            String tag = contentType == 1 ? VideoPlayFragment.class.getName() : SolutionDetailFragment.class.getName();
            transaction.replace(R.id.detailFragment, factory.instantiate(requireActivity().getClassLoader(), tag), tag);
            transaction.commit();
        }
    }

    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            showSearch(viewModel.getInitialKeyword());
        }
        // Returns true for every item, so every menu click counts as handled.
        return true;
    }
}
