/*
 * Displays one help solution article in a WebView, with a feedback view and an empty-state view
 * around it. initViews reads the SolutionInfo argument and installs the WebView clients.
 * onViewCreatedExtra, the empty view's click and onRetry each run loadSolution, which first tries
 * a version-keyed file cache for the doc id and otherwise has a lazily created presenter fetch it.
 * The presenter answers through showSolution or showError. showSolution renders the body HTML,
 * updates the feedback content and the activity title, then writes the detail back to the cache.
 * Cache reads and writes need storage permissions, and a granted write request replays the save
 * with the last shown detail.
 */
package com.lenovo.serviceit.ui.selfhelp.content.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.SimpleActivity;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.selfhelp.content.view.FeedbackView;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.io.File;

import unnamed.AlertDialog2;
import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.BrowserUtils;
import unnamed.FileCache;
import unnamed.HtmlUtils;
import unnamed.ItemUrlBuilder;
import unnamed.JsonHelper;
import unnamed.Logger;
import unnamed.PermissionChecker;
import unnamed.PolicyWebViewClient;
import unnamed.SolutionDetail;
import unnamed.SolutionDetailPresenter;
import unnamed.SolutionDetailView;
import unnamed.SolutionInfo;
import unnamed.StorageConfig;
import unnamed.WebViewSetup;

public class SolutionDetailFragment extends HelpMvpBaseFragment implements SolutionDetailView {
    public FeedbackView feedbackView;
    public EmptyViewStub emptyView;
    public ProgressBar progressBar;
    public WebView webView;

    public SolutionInfo solution;

    public SolutionDetailPresenter presenter;
    /**
     * Last detail accepted by showSolution, so it stays null until a non-empty body has been
     * displayed; onRequestPermissionsResult saves it again once write permission is granted.
     */
    public SolutionDetail detail;

    // Error code reported when the access token has expired
    public static int tokenErrorCode = 401;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solution_detail;
    }

    /**
     * Expects the fragment arguments to hold a SolutionInfo under EXTRA_SOLUTION. The feedback
     * view gets that object now and is handed a rebuilt one later by showSolution. The WebView
     * clients are installed here, before onViewCreatedExtra triggers the first load.
     */
    @Override
    public void initViews(View view) {
        solution = (SolutionInfo) getArguments().getSerializable("EXTRA_SOLUTION");

        progressBar = (ProgressBar) findView(R.id.progressbar);
        webView = (WebView) findView(R.id.web_view);

        emptyView = (EmptyViewStub) findView(R.id.empty_view);
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyTitle(R.string.search_no_result);
        emptyView.setEmptyContentVisible(false);

        feedbackView = (FeedbackView) findView(R.id.feedback);
        feedbackView.setContent(solution);

        setupWebView();
    }

    @Override
    public void onViewCreatedExtra(View view) {
        loadSolution();
    }

    @Override
    public void initListener() {
        // Tapping the empty view reruns the whole load, cache first, so it also acts as a retry
        // after the error layout.
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadSolution();
            }
        });
    }

    @Override
    public void onRetry() {
        loadSolution();
    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        emptyView.setLayoutType(3);
    }

    /**
     * Writes the detail under cacheKey(ID) in the external cache directory. Without write
     * permission it asks for it with request code 0 and writes nothing now;
     * onRequestPermissionsResult repeats the save with the stored detail once permission is
     * granted.
     */
    public final void saveToCache(SolutionDetail solution) {
        if (solution == null) {
            return;
        }

        if (!PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return;
        }

        File dir = new File(StorageConfig.cacheDir);
        // 2 * 1024 * 1024 = 2097152 is passed as the third FileCache argument, the same value
        // loadFromCache uses, so both sides build the cache identically.
        FileCache fileCache = new FileCache(getActivity(), dir, 2 * 1024 * 1024);
        fileCache.put(cacheKey(solution.ID), solution);
    }

    /**
     * Returns null, which sends loadSolution to the network, when read permission is missing (a
     * request with code 1 is made), when no entry exists, or when the stored string is empty.
     * Otherwise the JSON is parsed back into a SolutionDetail with the shared Gson instance.
     */
    public final SolutionDetail loadFromCache(String docId) {
        if (!PermissionChecker.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            return null;
        }
        File dir = new File(StorageConfig.cacheDir);
        FileCache fileCache = new FileCache(getActivity(), dir, 2 * 1024 * 1024);
        String cacheJson = fileCache.get(cacheKey(docId));

        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }

        Logger.log("Load data from cache--> "+StorageConfig.cacheDir+cacheJson);

        return JsonHelper.getGson().fromJson(cacheJson, SolutionDetail.class);
    }

    /**
     * The key joins the class's simple name, the app version and the id with underscores, so for
     * id abc it ends in _abc. Because the version is part of the key, entries written under a
     * different app version are not found.
     */
    public final String cacheKey(String id) {
        return SolutionDetailFragment.class.getSimpleName() + "_" + AppConfig.getAppVersion() + "_" + id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and nulling lets a later fetchSolution build a fresh presenter instead of
        // reusing a detached one.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }

        if (feedbackView != null) {
            feedbackView.detachPresenter();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array is delivered when the request is cancelled; returning early avoids
        // indexing into it.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        // Request code 0 comes from saveToCache. Only the first result is checked, because a
        // single permission was requested.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToCache(detail);
            }
        } else if (requestCode == 1) {
            int readResult = grantResults[0];
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void loadSolution() {
        // Without a doc id there is nothing to look up, so the layout type 0 also used for an
        // empty body is shown and no request is made.
        if (TextUtils.isEmpty(solution.docId)) {
            emptyView.setLayoutType(0);
            return;
        }

        // A cache hit skips the presenter entirely; showSolution then rewrites the same cache
        // entry.
        SolutionDetail cache = loadFromCache(solution.docId);

        if (cache == null) {
            fetchSolution();
        } else {
            showSolution(cache);
        }
    }

    public final void setupWebView() {
        WebViewSetup.setup(webView);

        // In-page anchor links (a "#" fragment on the page's base URL, with or without a trailing
        // "/") are left to the parent client so they stay on the page. Every other URL opens
        // through BrowserUtils, and returning true keeps the WebView from navigating.
        webView.setWebViewClient(new PolicyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For base + "/#intro", page is base + "/" and the link stays on the page. For a
                // URL with no "#", page is null, so it goes to BrowserUtils.
                int hash = url.indexOf('#');
                String page = hash >= 0 ? url.substring(0, hash) : null;
                String base = ItemUrlBuilder.getBaseUrl();
                if (url.startsWith("#") || (page != null && (page.equals(base) || page.equals(base + "/")))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                BrowserUtils.open(context, url);

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100. Any lower value shows the bar with that progress and
                // also makes the WebView visible.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    webView.setVisibility(View.VISIBLE);
                }

                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Creates and attaches the presenter on first use and reuses it afterwards; the result comes
     * back through showSolution or showError.
     */
    public void fetchSolution() {
        if (presenter == null) {
            presenter = new SolutionDetailPresenter();
            presenter.attachView(this);
        }

        presenter.fetchDetail(solution.docId);
    }

    public final void showTokenExpiredDialog() {
        // Uses the exception layout as the dialog's custom view, with its image hidden and the
        // token-expiration text, alongside the client-id error message.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_exception, null);
        TextView tv = (TextView) view.findViewById(R.id.solution_exception_tv);
        tv.setText(context.getString(R.string.search_token_expiration));
        ImageView iv = (ImageView) view.findViewById(R.id.solution_exception_iv);
        iv.setVisibility(View.GONE);

        AlertDialog2.Builder builder = new AlertDialog2.Builder(context);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit the app
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.setMessage(R.string.client_id_error);
        builder.setView(view);
        Dialog dialog = builder.create();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void showError(ApiError error) {
        emptyView.setLayoutType(2);
        // Any error switches to layout type 2. A code equal to tokenErrorCode, 401 unless
        // reassigned, also raises the dialog whose OK button ends the process.
        if (tokenErrorCode == Integer.valueOf(error.getCode())) {
            showTokenExpiredDialog();
        }
    }

    @Override
    public void showSolution(SolutionDetail solution) {
        // A null detail gets the same layout type 2 as showError, while a detail with an empty
        // Body gets type 0 and leaves the previous detail in place.
        if (solution == null) {
            emptyView.setLayoutType(2);
            return;
        }

        if (TextUtils.isEmpty(solution.Body)) {
            emptyView.setLayoutType(0);
            return;
        }

        this.detail = solution;

        // Feedback gets a fresh SolutionInfo typed KB and filled from the fetched detail,
        // replacing the one taken from the arguments.
        SolutionInfo info = new SolutionInfo();
        info.type = "KB";
        info.docId = solution.ID;
        info.BusinessUnit = solution.BusinessUnit;
        info.body = solution.Body;
        info.title = solution.Title;
        info.releasedate = solution.Released;
        feedbackView.setContent(info);

        // The body is wrapped and then formatted before loading. The base URL passed to
        // loadDataWithBaseURL is the same one shouldOverrideUrlLoading compares against, which is
        // what lets in-page anchors resolve.
        String html = HtmlUtils.wrap(info.body);
        html = HtmlUtils.format(html);

        Logger.log(html);

        webView.loadDataWithBaseURL(ItemUrlBuilder.getBaseUrl(), html, "text/html", "UTF-8", null);

        if (getActivity() instanceof SimpleActivity) {
            SimpleActivity pageActivity = (SimpleActivity) getActivity();
            pageActivity.setTitleText(solution.Title);
        }

        // The detail is cached only after it is displayed, so a denied permission or a skipped
        // write does not change what is shown.
        saveToCache(solution);
    }
}
