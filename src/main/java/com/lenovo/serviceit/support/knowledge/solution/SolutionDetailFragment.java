/*
 * Shows one knowledge-base solution in a WebView, taken from the activity-scoped
 * SolutionViewModel. When solutionData changes, loadSolution first tries the disk cache, keyed by
 * class name, saved language and doc id. On a miss it asks the presenter to fetch the document.
 * showSolutionDetail wraps the body in HTML, loads it against the app base URL, sets the activity
 * title and writes the detail back to the cache. After each page load, JavaScript reports the body
 * height through App.resize, and the WebView is resized to that height so the outer scroll view
 * scrolls the whole article. Cache access needs a storage permission. Without it, the permission
 * is requested and the read or write is skipped, and a granted write request retries the write.
 */
package com.lenovo.serviceit.support.knowledge.solution;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentSolutionDetailV2Binding;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

import java.io.File;

import unnamed.AppConfig;
import unnamed.Content;
import unnamed.CustomDialog;
import unnamed.DiskCache;
import unnamed.EventMessage;
import unnamed.FileUtils;
import unnamed.HtmlUtils;
import unnamed.JsonUtils;
import unnamed.LabelledValue;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.PermissionUtils;
import unnamed.ProductNavigator;
import unnamed.SolutionDetail;
import unnamed.SolutionDetailPresenter;
import unnamed.SolutionDetailView;
import unnamed.StatusBarUtils;

public class SolutionDetailFragment extends CommonMultiWebFragment<FragmentSolutionDetailV2Binding> implements SolutionDetailView {

    /**
     * Compared with the numeric key of errors passed to showError.
     */
    public static int TOKEN_EXPIRED_CODE = 401;
    public SolutionDetailPresenter presenter;
    public SolutionViewModel viewModel;
    public Content solution;
    public SolutionDetail detail;
    public DiskCache cache;

    @Override
    public boolean shouldCreateNewWindow() {
        return true;
    }

    @Override
    public void initObservers() {
        // Retrying from the empty state runs the whole cache-or-fetch sequence again for the
        // current solution.
        getBinding().emptyView.setEmptyClickListener(this::onEmptyRetry);
    }


    public void updateWebHeight(float height) {
        // The height arrives in CSS pixels. Adding 50 and scaling by density gives device pixels:
        // a height of 800 at density 2.0 gives (800 + 50) × 2 = 1700.
        int webHeight = (int) ((height + 50) * getResources().getDisplayMetrics().density);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, webHeight));
        // Each resize also passes the current solution to the feedback view.
        getBinding().feedback.setContent(solution);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solution_detail_v2;
    }

    public void fetchSolution() {
        // Creates and attaches the presenter once, on first use. onDestroy detaches it and clears
        // the field.
        if (presenter == null) {
            presenter = new SolutionDetailPresenter();
            presenter.attachView(this);
        }
        presenter.fetchDetail(solution.docId);
    }

    private void onSolutionChanged(Content solution) {
        // A null solution shows the placeholder only in pane mode 2. In any other mode the view is
        // left as it is.
        if (solution != null) {
            getBinding().defaultBackground.getRoot().setVisibility(View.GONE);
            this.solution = solution;
            loadSolution();
        } else if (viewModel.getPaneMode(requireActivity()) == 2) {
            getBinding().defaultBackground.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void loadSolution() {
        // An empty doc id gets the same empty layout as an empty body in showSolutionDetail, and
        // no fetch is attempted.
        if (TextUtils.isEmpty(solution.docId)) {
            getBinding().emptyView.setLayoutType(0);
            return;
        }
        // The local variable named cache shadows the DiskCache field of the same name.
        SolutionDetail cache = readCache(solution.docId);
        if (cache == null) {
            fetchSolution();
        } else {
            showSolutionDetail(cache);
        }
    }


    private void onEmptyRetry(View view) {
        loadSolution();
    }

    @Override
    public void initData() {
        viewModel = getActivityViewModel(SolutionViewModel.class);
        viewModel.solutionData.observe(this, this::onSolutionChanged);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Content solution = (Content) bundle.getSerializable("EXTRA_SOLUTION");
            // The argument solution goes into the shared view model, so the observer above and any
            // other observer of solutionData receive it. It may be null.
            viewModel.solutionData.setValue(solution);
        }
        // 1024 * 1024 * 2 evaluates to 2,097,152.
        cache = new DiskCache(getActivity(), new File(FileUtils.htmlDir), 1024 * 1024 * 2);
        // Exposes this fragment's @JavascriptInterface methods to page scripts as the object App.
        webView.addJavascriptInterface(this, "App");
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The default background stays visible until onSolutionChanged receives a solution.
        getBinding().defaultBackground.getRoot().setVisibility(View.VISIBLE);
        getBinding().emptyView.setRootBackgroundRes(R.color.bg_card);
        getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyView.setEmptyTitle(R.string.search_no_result);
        getBinding().emptyView.setEmptyContentVisible(false);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    @Override
    public void onViewClicked(View v) {
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void hideWaitDailog() {
        getBinding().emptyView.setLayoutType(3);
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().progressbar;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().webContainer;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Asks the page to measure its body and pass the height back through App.resize, then
        // scrolls the outer view to the top.
        webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
        getBinding().scrollView.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter stops it from holding on to this destroyed view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        getBinding().feedback.cleanup();
    }

    public void onEventMainThread(EventMessage eventMessage) {
        // Code 3 makes the page measure itself again, the same way onPageFinished does.
        if (eventMessage.code == 3) {
            webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        // Code 0 comes from writeCache. Once granted, it writes the detail saved by
        // showSolutionDetail. Code 1 comes from readCache.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                writeCache(detail);
            }
        } else if (requestCode == 1) {
            int haveRead = grantResults[0];
        }
    }

    @JavascriptInterface
    public void resize(float height) {
        Logger.log("height:" + height);
        // Page scripts call this on a background thread, so the resize is moved to the UI thread,
        // and it is dropped once the fragment has no activity or context.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> updateWebHeight(height));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String url = uri.toString();
        Logger.log(logTag + url);
        // In-page anchor links (a fragment on the base URL the body was loaded with) stay in the
        // WebView. Every other link is consumed and handed to ProductNavigator.
        String page = uri.buildUpon().fragment(null).build().toString();
        String base = AppConfig.getBaseUrl();
        // "#top" stays in the WebView, and so does the base URL followed by "/#top", because
        // removing the fragment leaves base + "/". The base URL followed by "/page#top" goes to
        // ProductNavigator.
        if (url.startsWith("#") || (uri.getFragment() != null
                && (page.equals(base) || page.equals(base + "/")))) {
            return false;
        } else {
            ProductNavigator.navigate(requireActivity(), url);
            return true;
        }
    }

    @Override
    public void showError(LabelledValue error) {
        getBinding().emptyView.setLayoutType(2);
        // The error key must be a numeric string, or parseInt throws.
        if (TOKEN_EXPIRED_CODE == Integer.parseInt(error.getKey())) {
            showTokenExpiredDialog();
        }
    }

    private void showTokenExpiredDialog() {
        View view =
                LayoutInflater.from(requireActivity()).inflate(R.layout.activity_exception, null);
        ((TextView) view.findViewById(R.id.solution_exception_tv)).setText(
                getString(R.string.search_token_expiration));
        ImageView iv = view.findViewById(R.id.solution_exception_iv);
        iv.setVisibility(View.GONE);
        // Tapping the dialog's OK button ends the app's whole process.
        Dialog dialog = new CustomDialog.DialogBuilder(requireActivity()).setNegativeButton(
                        R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        })
                .setTitle3(R.string.client_id_error)
                .setView(view)
                .create();
        if (dialog != null) {
            dialog.show();
        }
    }
    @Override
    public void showWaitDailog() {
        getBinding().emptyView.setLayoutType(1);
    }

    /**
     * 检查缓存信息
     */
    private SolutionDetail readCache(String docId) {
        // Without read permission, the permission is requested with code 1 and the result is
        // treated as a cache miss, so loadSolution fetches from the network.
        if (!PermissionUtils.hasPermission(requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return null;
        }

        // The key joins the class's simple name, the saved language and the doc id, for example
        // "SolutionDetailFragment_en_ABC" for language "en" and doc id "ABC".
        String content = cache.getString(buildCacheKey(docId));

        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Logger.log("Load data from cache--> " + FileUtils.htmlDir + content);
        // The cached string is JSON that Gson turns back into a SolutionDetail.
        return JsonUtils.getGson().fromJson(content, SolutionDetail.class);
    }

    private void writeCache(SolutionDetail detail) {
        if (detail == null) {
            return;
        }
        if (!PermissionUtils.hasPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 0 makes onRequestPermissionsResult retry this write with the detail
            // saved in the field.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }

        // Keyed by detail.ID, so a later readCache with that id as docId finds this entry.
        cache.put(buildCacheKey(detail.ID), detail);
    }

    private String buildCacheKey(String docID) {
        return getClass().getSimpleName() + "_" + LocaleStorage.getSavedLanguage() + "_" + docID;
    }

    @Override
    public void showSolutionDetail(SolutionDetail detail) {
        // A null detail gets the same layout as showError. An empty body gets the same layout as
        // an empty doc id.
        if (detail == null) {
            getBinding().emptyView.setLayoutType(2);
            return;
        }

        if (TextUtils.isEmpty(detail.Body)) {
            getBinding().emptyView.setLayoutType(0);
            return;
        }

        // Kept so a write permission granted later can still cache this detail.
        this.detail = detail;

        Content solution = new Content();
        solution.type = "KB";
        solution.docId = detail.ID;
        solution.BusinessUnit = detail.BusinessUnit;
        solution.body = detail.Body;
        solution.title = detail.Title;
        solution.releasedate = detail.Released;

        // The raw body is first wrapped as an HTML document and then adapted for mobile display.
        String body = HtmlUtils.adaptForMobile(HtmlUtils.wrapInHtml(detail.Body));
        Logger.log(body);
        if (webView != null) {
            // Loading against the base URL lets shouldOverrideUrlLoading recognise in-page anchors
            // as links on that same base.
            webView.loadDataWithBaseURL(AppConfig.getBaseUrl(), body, "text/html", "UTF-8",
                    null);
        }
        if (getActivity() instanceof SimpleActivity) {
            ((SimpleActivity) getActivity()).setTitleText(detail.Title);
        }

        // Every detail that is shown is written, including one that was just read from the cache.
        writeCache(detail);
    }
}
