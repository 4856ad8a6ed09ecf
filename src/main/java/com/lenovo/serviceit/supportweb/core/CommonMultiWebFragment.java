/*
 * Keeps a stack of WebViews so a page that opens a new window gets its own WebView layered in the
 * same container, and treats the top of webViewStack as the current page. initViews seeds the
 * stack with the base class's webView. onCreateWindow pushes a fresh WebView through
 * pushWebWindow, and onCloseWindow, or a back press with no history left, pops it through
 * popWebWindow. The page-level hooks from the base class (load, reload, back, pause, resume,
 * title, URL) are redirected to the top entry, and pauseBackgroundWebViews and resumeTopWebView
 * keep only that entry running.
 */
package com.lenovo.serviceit.supportweb.core;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;

import java.util.Stack;

import unnamed.Logger;
import unnamed.WindowEventListener;

public abstract class CommonMultiWebFragment<T extends ViewDataBinding> extends CommonWebFragment<T> implements WindowEventListener {

    /**
     * Index 0 is the root WebView pushed in initViews and higher indexes are child windows.
     * Children are added to getWebContainer() in push order, so the newest is drawn over the rest.
     */
    public final Stack<WebView> webViewStack = new Stack<>();

    /**
     * Reads the title from the top WebView's back/forward history copy. An empty stack, a null
     * history copy or no current entry each yield an empty string.
     */
    public String getPageTitle() {
        if (!webViewStack.isEmpty()) {
            WebView webView = webViewStack.peek();
            WebBackForwardList historyList = webView.copyBackForwardList();
            if (historyList != null) {
                WebHistoryItem currentItem = historyList.getCurrentItem();
                return currentItem != null ? currentItem.getTitle() : "";
            }
        }
        return "";
    }

    public String getCurrentUrl() {
        if (!webViewStack.isEmpty()) {
            WebView topWebView = webViewStack.peek();
            Logger.debug(logTag2 + "currentUrl:" + topWebView.getUrl());
            return topWebView.getUrl();
        }
        return "";
    }

    /**
     * Returns true when the press was consumed. With two or more windows it always consumes the
     * press. For example, with a stack of 2 whose top has no history, popWebWindow leaves 1 window
     * and resumes the root. With one window or none, only history navigation is consumed, and
     * false leaves the press to the caller.
     */
    public boolean handleBackPress() {

        int stackSize = webViewStack.size();
        Logger.debug(logTag2 + "webViewStack.size():" + stackSize);
        if (stackSize > 1) {
            // 多窗口模式：根据当前 WebView 状态决定后退或关闭窗口
            WebView currentWebView = webViewStack.peek();
            if (currentWebView.canGoBack()) {
                Logger.debug(logTag2 + "goBack()");
                currentWebView.goBack();
            } else {
                Logger.debug(logTag2  + "popWebWindow");
                popWebWindow(); // 关闭当前子窗口
            }
            return true;
        } else {
            // 单窗口模式：先尝试当前 WebView 后退，否则返回 false
            if (!webViewStack.isEmpty()) {
                WebView currentWebView = webViewStack.peek();
                if (currentWebView.canGoBack()) {
                    Logger.debug(logTag2 + "goBack()");
                    currentWebView.goBack();
                    return true;
                }
            }
            return false;
        }
    }

    public boolean shouldCreateNewWindow() {
        return false;
    }


    /**
     * 暂停所有后台 WebView（除栈顶）
     */
    public final void pauseBackgroundWebViews() {
        // The bound is size() - 1 so the top entry keeps running. With a single WebView the loop
        // body never runs.
        for (int i = 0; i < webViewStack.size() - 1; i++) {
            webViewStack.get(i).onPause();
        }
    }

    /**
     * Clients are detached before destroy so the discarded WebView stops calling into the clients
     * it shared with the other windows. Popping the last entry leaves the stack empty, and
     * resumeTopWebView then does nothing.
     */
    public void popWebWindow() {
        if (!webViewStack.isEmpty()) {
            WebView currentWebView = webViewStack.pop();

            currentWebView.setWebChromeClient(null);
            currentWebView.setWebViewClient(null);

            getWebContainer().removeView(currentWebView);
            currentWebView.destroy();
            //恢复上一个webView
            resumeTopWebView();
        }
    }

    /**
     * The new WebView gets the shared clients through configureWebView. When
     * shouldCreateNewWindow() returns true, the WebView is returned without being added to the
     * container or the stack. Otherwise it fills the container, becomes the top, and every WebView
     * beneath it is paused.
     */
    public WebView pushWebWindow() {
        boolean createNewFragment = shouldCreateNewWindow();
        WebView webView = createWebView();
        configureWebView(webView);
        if (!createNewFragment) {
            // 后台 WebView 暂停，只显示新 WebView
            webView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            getWebContainer().addView(webView);
            webViewStack.push(webView);
            pauseBackgroundWebViews();
        }
        return webView;
    }

    /**
     * 恢复栈顶的WebView
     */
    public final void resumeTopWebView() {
        if (!webViewStack.isEmpty()) {
            WebView newTop = webViewStack.peek();
            newTop.onResume();
        }
    }

    @Override
    public void onCloseWindow(WebView closedWebView) {
        // 多窗口模式下关闭窗口
        Logger.debug(logTag2 +" newWebView onCloseWindow ");
        if (!webViewStack.isEmpty()) {
            if (closedWebView == webViewStack.peek()) {
                popWebWindow();
                //栈已空时关闭页面
                if (webViewStack.isEmpty()) {
                    requireActivity().finish();
                }
            } else {
                Logger.error(logTag2 + " The closing webView is not the peek of stack!");
            }
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        getLifecycle().addObserver(new LifecycleObserver() {

        });

        // The base initViews has already created and configured webView, so the root becomes index
        // 0 before any child window can be pushed.
        webViewStack.push(webView);
    }

    @Override
    public boolean canGoBack2() {
        if (!webViewStack.isEmpty()) {
            return webViewStack.peek().canGoBack();
        }
        return false;
    }

    @Override
    public void configureWebView(WebView webView) {
        super.configureWebView(webView);
        //多窗口的回调处理
        webChromeClient.setWindowListener(this);
    }

    @Override
    public void loadUrlOrBlank(String url) {
        if (!webViewStack.isEmpty()) {
            WebView topWebView = webViewStack.peek();
            if (TextUtils.isEmpty(url)) {
                topWebView.loadUrl("about:blank");
            } else {
                topWebView.loadUrl(url);
            }
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Logger.debug(logTag2 + " onCreateWindow()");
        WebView newWebView = pushWebWindow();
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }


    @Override
    public void reload2() {
        if (!webViewStack.isEmpty()) {
            webViewStack.peek().reload();
        }
    }

    @Override
    public void destroyWebView() {
        if (!webViewStack.isEmpty()) {
            for (int i = 0; i < webViewStack.size(); i++) {
                WebView eachWebView = webViewStack.get(i);
                eachWebView.destroy();
            }
        }
    }

    @Override
    public void pauseWebView() {
        if (!webViewStack.isEmpty()) {
            webViewStack.peek().onPause();
        }
    }

    @Override
    public void resumeWebView() {
        if (!webViewStack.isEmpty()) {
            webViewStack.peek().onResume();
        }
    }

    /**
     * The size is read once up front because each popWebWindow shrinks the stack. For example, 3
     * windows give three pops and an empty stack, then one fresh WebView is pushed and loaded with
     * rootUrl, or about:blank if rootUrl is empty.
     */
    public void resetToRootPage() {
        int stackSize = webViewStack.size();
        for (int i = 0; i < stackSize; i++) {
            popWebWindow();
        }
        pushWebWindow();
        loadUrlOrBlank(rootUrl);
    }

}
