/*
 * Lists solutions (contentType 0) or videos (any other value) for the user's saved product, with
 * pull-to-refresh, search, category filter and sort menus. initData creates the ContentPresenter
 * and builds the list. ensureProduct then either sends the user to product selection and finishes
 * the host, or loads content cached in preferences, falling back to a presenter request through
 * loadContent. The presenter answers through the ContentView callbacks onDataLoaded and showError,
 * which both read or replace the shared items field before touching the adapter or the dialogs.
 * Filter choices come back through onFilterApplied or as an activity result with request code 0,
 * and are written into the adapter's categories in place.
 */
package com.lenovo.serviceit.ui.selfhelp.content.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayActivity;
import com.lenovo.serviceit.ui.selfhelp.content.adapter.ContentListAdapter;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExceptionDialogHelper;
import unnamed.ApiError;
import unnamed.CustomDialog;
import unnamed.ContentPresenter;
import unnamed.ContentView;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import unnamed.ExtraKeys;
import unnamed.FilterDialog;
import unnamed.SortField;

import unnamed.ServiceNavigator;
import unnamed.PageType;
import unnamed.SimplePageType;
import unnamed.PreferenceHelper;
import unnamed.SavedProduct;
import unnamed.SolutionListResponse;
import unnamed.RetryDialog;
import unnamed.Content;

/**
 * contentType and diagnoseCode are read once from the fragment arguments in initViews; items is
 * the list that every empty-state check and dialog handler looks at.
 */
public class ContentFragment extends HelpMvpBaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, ContentView, FilterDialog.FilterListener {

    private Toolbar toolbar;

    private ContentListAdapter contentAdapter;
    private RecyclerView recyclerView;
    private ContentPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private ImageView backToTopView;
    private EmptyViewStub emptyView;
    /**
     * Captured in onAttach; used to finish the screen from the toolbar and the dialogs, and as the
     * menu inflater.
     */
    private Activity activity;
    private int contentType;//Solution or Video
    /**
     * Optional; when empty, filterByDiagnosis leaves items untouched and every item is shown.
     */
    private String diagnoseCode;
    /**
     * Replaced by the loaded list rather than refilled, so the adapter only sees new data through
     * updateAdapter. A null or empty list means nothing is shown, and the dialogs use that to
     * decide whether to close the screen.
     */
    private List<Content> items = new ArrayList<>();
    /**
     * Kept in a field so that its own negative button handler can dismiss it before navigating
     * away.
     */
    private CustomDialog productDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        // A missing key defaults to 0, which means solutions; every other value is treated as
        // video content throughout the fragment.
        contentType = bundle.getInt("EXTRA_CONTENT_TYPE", 0);
        diagnoseCode = bundle.getString("diagnoseCode");
        toolbar = (Toolbar) findView(R.id.title_bar);
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("");
        TextView tvTitle = (TextView) findView(R.id.tvTitle);
        tvTitle.setText(contentType == 0 ? R.string.left_menu_solutions : R.string.left_menu_videos);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true);

        backToTopView = (ImageView) findView(R.id.back_to_top);
        emptyView = (EmptyViewStub) findView(R.id.empty_view);
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyTitle(R.string.search_no_result);
        emptyView.setEmptyContent(R.string.solution_empty_content);
    }

    @Override
    public void initListener() {
        setClickListener(backToTopView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    public void initData() {

        // The guard keeps a single presenter across repeated initData calls; onDestroy detaches it
        // and sets it back to null.
        if (null == presenter) {
            presenter = new ContentPresenter();
            presenter.attachView(this);
        }
        // Must run before ensureProduct, because loadProductData uses refreshLayout and
        // contentAdapter, which are only assigned in setupRecyclerView.
        initRecyclerView();
        ensureProduct();
    }

    private void ensureProduct() {

        SavedProduct productInfo = new DeviceInfoProvider(context).getCurrentProduct();

        // With no saved product, the screen opens product selection with the same content type and
        // origin markers, then finishes the host instead of loading anything.
        if (productInfo == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_CONTENT_TYPE", contentType);
            bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
            bundle.putInt(ExtraKeys.FROM_PAGE,  PageType.SOLUTION.getValue());
            ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.SELECT_PRODUCT, bundle);
            activity.finish();
            return;
        }
        loadProductData(productInfo);
    }

    private void initRecyclerView() {
        setupRecyclerView();
    }

    private void filterByDiagnosis() {
        List<Content> filterSolutionList = new ArrayList<>();
        // Returning early leaves items unchanged, so an empty code shows the whole list.
        if (TextUtils.isEmpty(diagnoseCode)) return;
        // Keeps only items whose diagnosis contains diagnoseCode. For example, with code "E1", an
        // item whose diagnosis contains "E1" stays and every other item is dropped.
        for (Content item : items) {
            if (item.diagnosis.contains(diagnoseCode)) {
                filterSolutionList.add(item);
            }
        }
        // Clears and refills the same list object, so the list held by the response or the cached
        // content is changed as well.
        items.clear();
        items.addAll(filterSolutionList);
    }

    private void loadContent() {
        SavedProduct productInfo = new DeviceInfoProvider(context).getCurrentProduct();
        // The saved product's id takes precedence, and the device default id is used only when no
        // product is saved. The id only decides whether a request is made: the presenter is passed
        // contentType and diagnoseCode, not the id.
        String sn = productInfo != null ? productInfo.getTopThreeLevelProductId() : DeviceUtils.getDefaultProductId();
        // With an empty id, no request is sent and the product-not-found dialog takes over.
        if (TextUtils.isEmpty(sn)) {
            showProductNotFound();
            return;
        }
        fetchContent();
    }

    private void setupRecyclerView() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.srlRefresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        recyclerView = (RecyclerView) findView(R.id.rvList);

        // The adapter starts on the initial empty items list, and its row layout depends on
        // contentType.
        contentAdapter = new ContentListAdapter(context, items,
                (contentType == 0 ? R.layout.content_solution_list_item : R.layout.video_list_item));
        recyclerView.setAdapter(contentAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A solution opens the detail page, titled with the item's title and carrying the
                // item as EXTRA_SOLUTION. A video launches VideoPlayActivity with the item as
                // EXTRA_VIDEO.
                if (contentType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_SOLUTION", contentAdapter.getItem(position));
                    ServiceNavigator.startSimplePageWithTitleArgs(context,
                            contentAdapter.getItem(position).title, SimplePageType.SOLUTION_DETAIL, bundle);
                } else {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("EXTRA_VIDEO", contentAdapter.getItem(position));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts a new load and shows the spinner; onDataLoaded or showError hides the spinner
        // again.
        loadContent();
        showRefreshing();
    }

    private void fetchContent() {
        presenter.requestContent(contentType, diagnoseCode);
    }

    private void updateAdapter(List<Content> data) {
        contentAdapter.setData(data);
    }

    private void loadProductData(SavedProduct productInfo) {
        // Cached content is looked up by product id and content type. A null result means no
        // cache, and the else branch fetches the content instead.
        SolutionListResponse productContent = PreferenceHelper.getProductContent(productInfo.ProductId, contentType);

        if (productContent != null) {
            // The type decides which of the response's two lists becomes items.
            if (contentType == 0) {
                items = productContent.solutionlist;
            } else {
                items = productContent.videoslist;
            }
            if (items != null) {
                filterByDiagnosis();
            }
            // A missing or empty list hides the refresh layout and shows the empty view with a
            // message that matches the content type.
            if (items == null || items.size() == 0) {
                if (contentType == 0) {
                    emptyView.setEmptyContent(R.string.solution_empty_content);
                } else {
                    emptyView.setEmptyContent(R.string.video_empty_content);
                }
                emptyView.setLayoutType(0);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setLayoutType(3);
                refreshLayout.setVisibility(View.VISIBLE);
                // Filtering runs before the emptiness check here, as in onDataLoaded.
                updateAdapter(items);
            }
        } else {
            // Nothing is cached for this product, so the content is requested through loadContent.
            loadContent();
        }
    }

    public void showRefreshing() {
        // refreshLayout is only assigned in setupRecyclerView, so calls made before that point are
        // ignored instead of failing.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showWaitDailog() {
        showRefreshing();
    }

    @Override
    public void hideWaitDailog() {
        hideRefreshing();
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        hideRefreshing();
        // When a list is already on screen, a failure only stops the spinner; the blocking network
        // dialog appears only when there is nothing to show.
        if (items == null || items.size() == 0) {
            showNetworkError();
        }
    }

    private void showNetworkError() {
        // The back key finishes the screen. The first click listener finishes it only while items
        // is still empty, and the second retries through loadContent. onKey returns false, so the
        // dialog still handles the key itself.
        new ExceptionDialogHelper(context).showDialog(getString(R.string.network_error),
                getString(R.string.network_error_content),
                new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            activity.finish();
                        }
                        return false;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (items == null || items.size() == 0) {
                            activity.finish();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadContent();
                    }
                });
    }

    private void showRetryDialog() {
        // The back key or a click finishes the screen only when nothing is listed; otherwise the
        // current list stays on screen.
        new RetryDialog(context).showDialog(true, 0, new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (items == null || items.size() == 0) {
                        activity.finish();
                    }
                }
                return false;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items == null || items.size() == 0) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // back_to_top is the only view registered through setClickListener in initListener.
        switch (view.getId()) {
            case R.id.back_to_top:
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDataLoaded(List<Content> data) {
        // Unlike loadProductData, this method updates the adapter in both branches, so an empty
        // result also clears any rows that were displayed.
        hideRefreshing();
        items = data;
        // Filtering runs on the fresh data before the emptiness check, so a diagnosis code that
        // matches nothing leads to the empty view.
        filterByDiagnosis();
        if (items == null || items.size() == 0) {
            if (contentType == 0) {
                emptyView.setEmptyContent(R.string.solution_empty_content);
            } else {
                emptyView.setEmptyContent(R.string.video_empty_content);
            }
            emptyView.setLayoutType(0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setLayoutType(3);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        updateAdapter(items);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showProductNotFound() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setTitle2(getString(R.string.product_not_found));
        builder.setMessage(getString(R.string.product_select_dialog_content));
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                activity.finish();
                return false;
            }
        });
        // The positive button leads on to the retry dialog.
        builder.setPositiveButton(getString(R.string.product_not_found_feedback), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRetryDialog();
            }
        });
        // The negative button opens product selection with the same bundle as ensureProduct, then
        // finishes this screen.
        builder.setNegativeButton(getString(R.string.product_not_found_search), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到select_product
                if (productDialog != null && productDialog.isShowing()) {
                    productDialog.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_CONTENT_TYPE", contentType);
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
                bundle.putInt(ExtraKeys.FROM_PAGE,  PageType.SOLUTION.getValue());
                ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.SELECT_PRODUCT, bundle);
                activity.finish();
            }
        });
        productDialog = builder.create();
        productDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that entries already added by the host or by an earlier
        // call are not duplicated.
        menu.clear();
        activity.getMenuInflater().inflate(R.menu.content_toolbar_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Bundle bundle = new Bundle();
                // Solutions search the "KB,TS,PS" scope and videos search the "Video" scope.
                bundle.putString("PARAMS_SEARCH_TYPE", contentType == 0 ? "KB,TS,PS" : "Video");
                ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.SEARCH_FORUM, bundle);
                break;
            case R.id.actionFilter:
                // The filter needs categories from the adapter; without any, the user only sees a
                // toast.
                if (contentAdapter.getCategories() == null ||
                        contentAdapter.getCategories().size() == 0) {
                    Toast.makeText(context, R.string.search_no_result, Toast.LENGTH_SHORT).show();
                    break;
                }
                FilterDialog dialog = new FilterDialog(context, R.style.AwakenDialog);
                dialog.setCategories(contentAdapter.getCategories());
                // The user's choice comes back through onFilterApplied.
                dialog.setFilterListener(this);
                dialog.show();
                break;
            case R.id.actionVideos:
                ServiceNavigator.openSolutionsTab(context);
                break;
            case R.id.actionSort:
                showSortDialog();
                break;
        }
        // The superclass result is returned for every item, whether or not it was handled here.
        return super.onOptionsItemSelected(item);
    }

    private void showSortDialog() {
        // Each row sets the adapter's sort field and closes the dialog. The row for the current
        // field is marked with the checked icon.
        final CustomDialog dialog = new CustomDialog(context);
        View rootView = View.inflate(context, R.layout.filter_sort_view, null);
        rootView.findViewById(R.id.popular_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentAdapter.setSortField(SortField.Popularity);
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.title_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentAdapter.setSortField(SortField.Title);
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.date_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentAdapter.setSortField(SortField.ReleaseDate);
                dialog.dismiss();
            }
        });

        // Popularity and Title each mark their own row; any other value, including ReleaseDate,
        // marks the date row.
        if (contentAdapter.getSortField() == SortField.Popularity) {
            ((ImageView) rootView.findViewById(R.id.popular_icon)).setImageResource(R.mipmap.ic_radio_checked);
        } else if (contentAdapter.getSortField() == SortField.Title) {
            ((ImageView) rootView.findViewById(R.id.title_icon)).setImageResource(R.mipmap.ic_radio_checked);
        } else {
            ((ImageView) rootView.findViewById(R.id.date_icon)).setImageResource(R.mipmap.ic_radio_checked);
        }

        dialog.setContentView(rootView);
        dialog.show();
    }

    private void hideVideosMenuItem(Menu menu) {
        menu.findItem(R.id.actionVideos).setVisible(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The video shortcut is hidden each time the menu is prepared on this screen.
        hideVideosMenuItem(menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onFilterApplied(ArrayList<ArrayList<Boolean>> checkList) {
        // Copies inner list i into category i's CheckList in place. For example,
        // [[true,false],[false]] updates categories 0 and 1. checkList must not be longer than the
        // adapter's category list, or get(i) fails.
        for (int i = 0; i < checkList.size(); i++) {
            contentAdapter.getCategories().get(i).CheckList.clear();
            contentAdapter.getCategories().get(i).CheckList.addAll(checkList.get(i));
        }
        // The same, now modified, category list is passed back so that the adapter picks up the
        // changed checks.
        contentAdapter.setCategories(contentAdapter.getCategories());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a fragment whose initData never ran. Detaching breaks the presenter's
        // link to this view, and nulling the field lets a later initData create a fresh presenter.
        if(null != presenter){
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // product selection
            case 1:
                switch (resultCode) {
                    // After a product is chosen, content is loaded for the newly saved product. A
                    // cancelled selection closes the screen, since there is no product to list
                    // content for.
                    case Activity.RESULT_OK:
                        SavedProduct productInfo = new DeviceInfoProvider(context).getCurrentProduct();
                        loadProductData(productInfo);
                        break;
                    case Activity.RESULT_CANCELED:
                        activity.finish();
                        break;
                }
                break;
            // filter check list
            case 0:
                // Applies the EXTRA_CHECK_LIST result from the filter screen, using the same
                // in-place copy as onFilterApplied.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<ArrayList<Boolean>> checkList = (ArrayList) data.getSerializableExtra("EXTRA_CHECK_LIST");
                    for (int i = 0; i < checkList.size(); i++) {
                        contentAdapter.getCategories().get(i).CheckList.clear();
                        contentAdapter.getCategories().get(i).CheckList.addAll(checkList.get(i));
                    }
                    contentAdapter.setCategories(contentAdapter.getCategories());
                }
        }
    }

}
