/*
 * Shows one help document in a WebView within a list and detail screen. The fragment observes the
 * selected Content in the shared IwsViewModel, and each non-null selection reveals the scroll view
 * and calls loadDocument. loadDocument tries a JSON copy in the disk cache first and otherwise
 * asks HelpfulDetailPresenter to fetch the document. Either way the result reaches onDetailLoaded,
 * which renders the body as HTML, updates the feedback view and title, and writes the document to
 * the cache. Cache reads and writes need storage permissions; a missing write permission is
 * requested, and once it is granted the save is retried with currentDoc.
 */
package com.lenovo.serviceit.support.iws;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentHelpfulDetailBinding;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

import java.io.File;

import unnamed.AppConfig;
import unnamed.Content;
import unnamed.CustomDialog;
import unnamed.DiskCache;
import unnamed.FileUtils;
import unnamed.HelpfulDetail;
import unnamed.HelpfulDetailPresenter;
import unnamed.HelpfulDetailView;
import unnamed.HtmlUtils;
import unnamed.JsonUtils;
import unnamed.LabelledValue;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.PermissionUtils;
import unnamed.ProductNavigator;
import unnamed.StatusBarUtils;

public class HelpfulDetailFragment extends CommonMultiWebFragment<FragmentHelpfulDetailBinding>
        implements HelpfulDetailView {
    /**
     * Compared in showError with the numeric key of an error response; 401 is the HTTP
     * Unauthorized status.
     */
    public static int unauthorizedCode = 401;
    /**
     * Last document with a non-empty body, kept so the save can be retried after the write
     * permission is granted.
     */
    public HelpfulDetail currentDoc;
    public IwsViewModel  viewModel;
    public Content       detail;

    public HelpfulDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_helpful_detail;
    }

    @Override
    public boolean shouldCreateNewWindow() {
        return true;
    }

    /**
     * Mixes the runtime class name, the saved language and the docId, so the same document in
     * another language is cached separately. For example, this class with language en and docId 42
     * gives the key HelpfulDetailFragment_en_42.
     */
    public final String getCacheKey(String docId) {
        return getClass().getSimpleName() + "_" + LocaleStorage.getSavedLanguage() + "_" + docId;
    }

    /**
     * An empty docId shows empty-state type 0 and loads nothing. A cache hit skips the network
     * call entirely.
     */
    public final void loadDocument() {
        if (TextUtils.isEmpty(detail.docId)) {
            getBinding().emptyStub.setLayoutType(0);
            return;
        }
        //load from cache first
        HelpfulDetail cacheHelpfulDetail = loadFromCache(detail.docId);
        if (cacheHelpfulDetail == null) {
            fetchFromNetwork();
        } else {
            onDetailLoaded(cacheHelpfulDetail);
        }
    }

    /**
     * A null selection hides the document and brings back the split placeholder. A non-null one
     * replaces detail before loadDocument, which reads detail.docId.
     */
    public final void onDetailChanged(Content content) {
        if (content != null) {
            getBinding().scrollView.setVisibility(View.VISIBLE);
            getBinding().splitContentBinding.getRoot().setVisibility(View.GONE);
            detail = content;
            getBinding().feedbackView.setContent(detail);
            loadDocument();
        } else {
            getBinding().scrollView.setVisibility(View.GONE);
            getBinding().splitContentBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initObservers() {
        getBinding().emptyStub.setEmptyClickListener(this::onEmptyClick);
    }

    private void onEmptyClick(View view) {
        loadDocument();
    }

    /**
     * Returns null both on a cache miss and when the read permission is missing. In the second
     * case it also requests the permission with code 1, and loadDocument falls back to the
     * network. The size limit of 2,097,152 (2 * 1024 * 1024) matches the one in saveToCache.
     */
    public final HelpfulDetail loadFromCache(String docId) {
        if (PermissionUtils.hasPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
            String cacheDir = FileUtils.HTML_DIR;
            //define cache configuration
            String cacheKey = getCacheKey(docId);
            DiskCache cacheService = new DiskCache(getActivity(), new File(cacheDir),
                                                                    2 * 1024 * 1024);
            String cached = cacheService.getString(cacheKey);
            if (TextUtils.isEmpty(cached)) {
                return null;
            }
            Logger.debug("Load data from cache--> " + cacheDir + cached);
            return JsonUtils.getGson().fromJson(cached, HelpfulDetail.class);
        } else {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            return null;
        }
    }

    /**
     * The presenter is created and attached only on first use and is reused for later documents;
     * onDestroy detaches it and clears it.
     */
    public void fetchFromNetwork() {
        if (presenter == null) {
            presenter = new HelpfulDetailPresenter();
            presenter.attachView(this);
        }
        presenter.loadDetail(detail.docId);
    }

    @Override
    public void initData() {
        // LiveData observed with this fragment as lifecycle owner, so selections are delivered
        // only while the fragment is started.
        viewModel.getSelectedDoc().observe(this, this::onDetailChanged);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewModel = getActivityViewModel(IwsViewModel.class);
        getBinding().emptyStub.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyStub.setEmptyTitle(R.string.search_no_result);
        getBinding().emptyStub.setEmptyContentVisible(false);
        // Until a document is selected, the scroll view stays hidden and the split placeholder is
        // shown.
        getBinding().scrollView.setVisibility(View.GONE);
        getBinding().splitContentBinding.getRoot().setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A link that starts with '#', or whose part before '#' equals the base URL the HTML was
        // loaded with, is an in-page anchor and is left to the WebView (false). Every other URL is
        // opened through ProductNavigator, including the bare base URL with no '#', and returning
        // true stops the WebView from loading it.
        String url = request.getUrl().toString();
        int hash = url.indexOf('#');
        if (url.startsWith("#") || (hash > 0 && url.substring(0, hash).equals(AppConfig.getBaseUrl()))) {
            return false;
        } else {
            ProductNavigator.openUrl(requireActivity(), url);
            return true;
        }
    }

    // HelpfulDetailView callbacks
    @Override
    public void showWaitDailog() {
        getBinding().emptyStub.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        getBinding().emptyStub.setLayoutType(3);
    }

    @Override
    public void onDetailLoaded(HelpfulDetail detail) {
        // A null result shows empty-state type 2, the same type showError uses.
        if (detail == null) {
            getBinding().emptyStub.setLayoutType(2);
            return;
        }
        // A document without a body shows type 0 and is neither rendered nor cached.
        if (TextUtils.isEmpty(detail.Body)) {
            getBinding().emptyStub.setLayoutType(0);
        } else {
            currentDoc = detail;
            // Builds a new Content from the loaded document so the feedback view uses the server's
            // ID and fields.
            Content content = new Content();
            content.type = "KB";
            content.docId = detail.ID;
            content.BusinessUnit = detail.BusinessUnit;
            content.body = detail.Body;
            content.title = detail.Title;
            content.releasedate = detail.Released;
            getBinding().feedbackView.setContent(content);

            // The body is wrapped into an HTML page and adapted for mobile before loading. The
            // base URL lets relative links resolve, and shouldOverrideUrlLoading compares anchors
            // against it.
            String htmlContent = HtmlUtils.wrapInHtml(content.body);
            htmlContent = HtmlUtils.adaptForMobile(htmlContent);
            Logger.debug(htmlContent);
            // webView comes from the base class and may be null; then nothing is rendered, but the
            // title and cache still update.
            if (webView != null) {
                webView.loadDataWithBaseURL(AppConfig.getBaseUrl(), htmlContent, "text/html", "UTF-8"
                        , null);
            }
            if (getActivity() instanceof SimpleActivity) {
                ((SimpleActivity) getActivity()).setTitleText(detail.Title);
            }
            //cache content
            saveToCache(detail);
        }
    }

    /**
     * Needs the write permission. Without it, the permission is requested with code 0 and nothing
     * is stored yet, so onRequestPermissionsResult retries with currentDoc.
     */
    public final void saveToCache(HelpfulDetail detail) {
        if (detail == null) {
            return;
        }
        if (PermissionUtils.hasPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            String cacheDir = FileUtils.HTML_DIR;
            //define cache configuration
            String cacheKey = getCacheKey(detail.ID);
            DiskCache cacheService = new DiskCache(getActivity(), new File(cacheDir), 2 * 1024 * 1024);
            cacheService.put(cacheKey, detail);
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final @NonNull String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array carries no decision, so nothing is done.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToCache(currentDoc);
            }
        } else if (requestCode == 1) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:

                    break;
                case PackageManager.PERMISSION_DENIED:

                    break;
            }
        }
    }

    @Override
    public void showError(LabelledValue response) {
        getBinding().emptyStub.setLayoutType(2);
        // The response key is parsed as an integer, so it must hold a numeric status code.
        if (unauthorizedCode == Integer.parseInt(response.getKey())) {
            showTokenExpiredDialog();
        }
    }

    /**
     * Reuses the exception layout with its image hidden and a token-expiration message. Pressing
     * OK kills the app's own process rather than only closing the dialog.
     */
    public final void showTokenExpiredDialog() {
        Activity context = requireActivity();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_exception, null);
        TextView solutionExceptionTv = view.findViewById(R.id.solution_exception_tv);
        solutionExceptionTv.setText(getString(R.string.search_token_expiration));
        ImageView solutionExceptionIv = view.findViewById(R.id.solution_exception_iv);
        solutionExceptionIv.setVisibility(View.GONE);
        final Dialog dialog =
                new CustomDialog.DialogBuilder(context).setNegativeButton(R.string.ok,
                                                                                             new DialogInterface.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(DialogInterface dialog
                                                                                                         , int which) {
                                                                                                     Process.killProcess(Process
                                                                                                                                 .myPid());
                                                                                                 }
                                                                                             }).setTitle3(R.string.client_id_error)
                              .setView(view).create();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * This getter and the next two give the base web fragment its empty-state view, the container
     * for the WebView and its progress bar.
     */
    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyStub;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().contentFrame;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().progressBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed view; nulling it makes
        // fetchFromNetwork create a fresh one if it runs again.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        getBinding().feedbackView.cleanup();
    }
}
