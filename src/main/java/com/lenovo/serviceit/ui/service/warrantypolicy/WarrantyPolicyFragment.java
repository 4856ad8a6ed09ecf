/*
 * Shows, for the stored current product, either a warranty policy PDF in a web view (loadType 1)
 * or a list of user guide documents (any other value). loadData picks the query from the product
 * and sends it to one of two lazily created presenters, each attached to this fragment as its view
 * and detached in onDestroy. The result callbacks rebuild the shared policyItems list, then
 * refreshView either loads the PDF that best matches the app language and country or binds the
 * list adapter. emptyStub carries the loading (1), error (2), empty (0) and hidden (3) states.
 * With no stored product the screen forwards to product selection and closes.
 */
package com.lenovo.serviceit.ui.service.warrantypolicy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.ArrayUtils;
import unnamed.CurrentProductReader;
import unnamed.ExtraKeys;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.PolicyItem;
import unnamed.PolicyListAdapter;
import unnamed.PolicyListView;
import unnamed.PolicyPopupWindow;
import unnamed.PolicyResponse;
import unnamed.PolicySearchPresenter;
import unnamed.PolicyWebViewClient;
import unnamed.ProductInfo;
import unnamed.ProductWarrantyPresenter;
import unnamed.ProgressChromeClient;
import unnamed.WarrantyItem;
import unnamed.WarrantyResponse;
import unnamed.WarrantyResultView;
import unnamed.WebViewSetup;

public class WarrantyPolicyFragment extends HelpMvpBaseFragment implements PolicyListView,
        WarrantyResultView, AdapterView.OnItemClickListener {

    public WebView webView;
    public LinearLayout webContainer;
    public ListView policyListView;

    public ImageView backButton, searchButton, refreshButton;
    public ProgressBar progressBar;
    public EmptyViewStub emptyStub;
    public TextView titleView;

    // 1: warranty policy, 2: user guide
    public int loadType = 1;
    /**
     * Kept so the empty-stub retry reruns the same query in the same mode.
     */
    public String currentQuery;
    public PolicyPopupWindow popupWindow;
    public PolicyListAdapter policyAdapter;
    /**
     * PDF currently shown in policy mode; the refresh button and the popup reload through this
     * field.
     */
    public String pdfUrl;
    /**
     * Shared by both result callbacks, which clear and refill it; the list click, the popup click
     * and findDefaultPdfIndex all index into it by position, so any adapter must be built from
     * this same list.
     */
    public List<PolicyItem> policyItems = new ArrayList<>();
    public List<WarrantyItem> warrantyList;
    public ProductWarrantyPresenter productPresenter;
    public PolicySearchPresenter searchPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_warranty_policy;
    }

    @Override
    public void setClickListeners() {
        bindClick(backButton);
        bindClick(searchButton);
        bindClick(refreshButton);
        policyListView.setOnItemClickListener(this);
        // In policy mode the retry passes false for stopWhenEmpty, whereas the first load from
        // loadData passes true.
        emptyStub.setEmptyClickListener(new EmptyViewStub.EmptyClickListener() {
            @Override
            public void onClick(View view) {
                if (loadType == 1) {
                    searchWarranty(currentQuery, false);
                } else {
                    loadByProduct(currentQuery);
                }
            }
        });
    }

    @Override
    public void initViews(View v) {
        progressBar = (ProgressBar) findView(R.id.pb);
        webView = (WebView) findView(R.id.webView);
        webContainer = (LinearLayout) findView(R.id.llWebView);
        policyListView = (ListView) findView(R.id.list_view);
        backButton = (ImageView) findView(R.id.ivBack);
        searchButton = (ImageView) findView(R.id.ivSearch);
        refreshButton = (ImageView) findView(R.id.ivRefresh);
        titleView = (TextView) findView(R.id.tvTitle);
        emptyStub = (EmptyViewStub) findView(R.id.emptyStub);
        emptyStub.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyStub.setEmptyTitle(R.string.search_no_result);
        /**
         * 判断选择的是查看用户手册还是查询保修政策
         */
        if (getArguments() != null) {
            // A missing key keeps the current default. The layout choice treats only 2 as
            // user-guide mode, while loadData and retry treat only 1 as policy mode.
            loadType = getArguments().getInt("PARAMS_LOAD_TYPE", loadType);
        }
        if (loadType == 2) {
            showUserManualLayout();
        } else {
            showWebLayout();
        }
    }

    @Override
    public void loadData() {
        // Policy mode queries by sub-series, guide mode by the top-three-level product id.
        ProductInfo product = new CurrentProductReader(getActivity()).readCurrent();
        if (product != null) {
            if (loadType == 1) {
                currentQuery = product.getSubSeries();
                searchWarranty(currentQuery, true);
            } else {
                currentQuery = product.getTopThreeLevelProductId();
                loadByProduct(currentQuery);
            }
        } else {
            // No stored product: product selection opens with this page type and the original
            // arguments passed along, and this activity finishes.
            Bundle bundle = new Bundle();
            bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
            bundle.putInt(ExtraKeys.KEY_PAGE_TYPE, PageType.WARRANTY_POLICY.getValue());
            bundle.putBundle(ExtraKeys.KEY_ARGUMENTS, getArguments());
            Navigator.navigate((Context) getActivity(), PageType.SELECT_PRODUCT, bundle);
            getActivity().finish();
        }
    }

    /**
     * The stub's layout type is the only loading indicator; the numbers match those used in
     * showError, showEmptyState and refreshView.
     */
    @Override
    public void showWaitDailog() {
        emptyStub.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        emptyStub.setLayoutType(3);
    }

    @Override
    public void showError(ApiError error) {
        emptyStub.setLayoutType(2);
        emptyStub.setEmptyContent(error.getMessage());
    }

    /**
     * Any cancelled result, whatever its request code, closes the host activity as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            getActivity().finish();
        }
    }

    /**
     * Each presenter may still be null if its mode never ran; both are detached and cleared before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (productPresenter != null) {
            productPresenter.detachView();
            productPresenter = null;
        }
        if (searchPresenter != null) {
            searchPresenter.detachView();
            searchPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ivBack:
            getActivity().finish();
            break;
        case R.id.ivSearch:
            openSearch();
            break;
        case R.id.ivRefresh:
            // Reloads the current pdfUrl. This button is made visible only in refreshView, after
            // pdfUrl has been set.
            loadPdf("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            break;
        }
    }

    @Override
    public void onPolicyListLoaded(List<PolicyResponse.Item> policies) {
        // Items with no PdfUrl are dropped; for example, three items with one empty URL give two
        // entries. A null or empty input leaves the list cleared and shows the empty state.
        policyItems.clear();
        if (policies == null || policies.size() == 0) {
            refreshView();
            return;
        }
        for (PolicyResponse.Item item : policies) {
            if (!TextUtils.isEmpty(item.PdfUrl)) {
                PolicyItem temp = new PolicyItem();
                temp.title = item.DisplayName;
                temp.url = item.PdfUrl;
                policyItems.add(temp);
            }
        }
        refreshView();
    }

    @Override
    public void onWarrantyResponse(WarrantyResponse data) {
        // Any exception while handling, such as a null warrantylist reaching the loop, becomes a
        // generic network error message in the stub.
        try {
            handleWarrantyResponse(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            emptyStub.setLayoutType(2);
            emptyStub.setEmptyContent(getResources().getString(R.string.network_error_msg));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no installed app can open a PDF, the fragment switches to its own web container and
        // loads the file through the embedded viewer prefix.
        final String url = policyItems.get(position).url;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            webContainer.setVisibility(View.VISIBLE);
            policyListView.setVisibility(View.GONE);
            loadPdf("https://docs.google.com/gview?embedded=true&url=" + url);
        }
    }

    /**
     * Web 栏目
     */
    public final void showWebLayout() {
        // Configures the web view with a chrome client that drives the progress bar. Search and
        // refresh stay hidden until refreshView finds items.
        searchButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        policyListView.setVisibility(View.GONE);
        titleView.setText(getString(R.string.left_menu_more_warranty));
        webContainer.setVisibility(View.VISIBLE);
        WebViewSetup.init(webView);
        WebViewSetup.setUserAgent(webView, WebViewSetup.getUserAgent());
        webView.setWebChromeClient(new ProgressChromeClient(progressBar));
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.clearHistory();
    }

    /**
     * 用户手册栏目
     */
    public final void showUserManualLayout() {
        // List mode: the web container stays hidden and rows open through onItemClick.
        titleView.setText(getString(R.string.self_help_user_manual));
        webContainer.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        policyListView.setVisibility(View.VISIBLE);
    }

    public final void loadPdf(String url) {
        // The stub is hidden before loading. Without a network it shows the error layout with
        // whatever content was last set.
        emptyStub.setLayoutType(3);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            Logger.debug("H5Tag--> mPdfUrl= " + url);
            webView.loadUrl(url);
        } else {
            emptyStub.setLayoutType(2);
        }
    }

    public final void searchWarranty(String keyword, boolean stopWhenEmpty) {
        if (!TextUtils.isEmpty(keyword)) {
            // Hyphens become spaces, e.g. "T14-Gen-2" becomes "T14 Gen 2"; null or empty keywords
            // pass through unchanged.
            keyword = keyword.replaceAll("-", " ");
        }
        if (searchPresenter == null) {
            searchPresenter = new PolicySearchPresenter();
            searchPresenter.attachView(this);
        }
        searchPresenter.search(keyword, stopWhenEmpty);
    }

    public final void loadByProduct(String bizSNFromProductInfo) {
        if (productPresenter == null) {
            productPresenter = new ProductWarrantyPresenter();
            productPresenter.attachView(this);
        }
        productPresenter.queryByProduct(bizSNFromProductInfo);
    }

    public final void handleWarrantyResponse(WarrantyResponse data) {
        // An empty or "0" error code counts as success; any other code shows the network_error
        // string through showError.
        String code = data.errorcode;
        if (TextUtils.isEmpty(code) || "0".equals(code)) {
            warrantyList = data.warrantylist;
            policyItems.clear();
            for (WarrantyItem item : warrantyList) {
                PolicyItem temp = new PolicyItem();
                temp.title = item.getLanguage();
                temp.url = item.getUrl();
                policyItems.add(temp);
            }
            refreshView();
        } else {
            ApiError error = new ApiError();
            error.setMessage(getString(R.string.network_error));
            showError(error);
        }
    }

    /**
     * With items, policy mode reveals search and refresh and loads the language-matched default
     * PDF, while guide mode binds a fresh adapter in non-popup mode.
     */
    public final void refreshView() {
        if (policyItems.size() == 0) {
            showEmptyState();
        } else {
            emptyStub.setLayoutType(3);
            if (loadType == 1) {
                searchButton.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
                int defaultIndex = findDefaultPdfIndex();
                pdfUrl = policyItems.get(defaultIndex).url;
                loadPdf("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
            } else {
                policyAdapter = new PolicyListAdapter(activity, policyItems);
                policyListView.setAdapter(policyAdapter);
                policyAdapter.setPopupMode(false);
            }
        }
    }

    /**
     * The empty message depends on the mode; layout type 0 shows it.
     */
    public final void showEmptyState() {
        if (loadType == 1) {
            emptyStub.setEmptyContent(R.string.warranty_policy_empty_content);
        } else {
            emptyStub.setEmptyContent(R.string.user_guide_empty_content);
        }
        emptyStub.setLayoutType(0);
    }

    /**
     * The popup is built once, on the first tap; later taps reuse it with its adapter and
     * selection.
     */
    public final void openSearch() {
        if (popupWindow == null) {
            showPopup(policyItems);
        }
        popupWindow.showAsDropDown(searchButton);
    }

    public final void showPopup(List<PolicyItem> policies) {
        policyAdapter = new PolicyListAdapter(activity, policies);
        policyAdapter.setPopupMode(true);
        popupWindow = new PolicyPopupWindow(activity, policyAdapter, () -> {
        });

        // The initial highlight uses the same index refreshView used to pick the PDF, so it marks
        // the document already shown.
        int defaultIndex = findDefaultPdfIndex();
        policyAdapter.setSelectedIndex(defaultIndex);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup position indexes policyItems directly, since the adapter was built
                // from that list.
                policyAdapter.setSelectedIndex(position);
                PolicyItem item = policyItems.get(position);
                pdfUrl = item.url;
                loadPdf("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Makes three passes, each returning the first match in list order. For example, language "EN"
     * and country "US" become "en" and "us": pass one looks for "_us-en", pass two for "-en" or
     * "_us", and pass three for "_en". If nothing matches, it returns 0.
     */
    public final int findDefaultPdfIndex() {
        String lang = AppConfig.getLanguage().toLowerCase();
        String country = AppConfig.getCountry().toLowerCase();

        // First attempt: match "_country-lang"
        for (int i = 0; i < policyItems.size(); i++) {
            String url = ArrayUtils.normalize(policyItems.get(i).url);
            if (url.contains("_" + country + "-" + lang)) {
                return i;
            }
        }

        // Second attempt: match language or country alone
        for (int i = 0; i < policyItems.size(); i++) {
            String url = ArrayUtils.normalize(policyItems.get(i).url);
            if (url.contains("-" + lang) || url.contains("_" + country)) {
                return i;
            }
        }

        // Third attempt: fallback to _en
        for (int i = 0; i < policyItems.size(); i++) {
            String url = ArrayUtils.normalize(policyItems.get(i).url);
            if (url.contains("_en")) {
                return i;
            }
        }

        // Final fallback: index 0
        return 0;
    }

}
