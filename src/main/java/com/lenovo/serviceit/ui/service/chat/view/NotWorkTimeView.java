package com.lenovo.serviceit.ui.service.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lenovo.serviceit.R;

import unnamed.ChatInfo;

public class NotWorkTimeView extends RelativeLayout {
    public WebView webView;

    public NotWorkTimeView(Context context) {
        this(context, null);
    }

    public NotWorkTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.not_worktime_view_layout, this);
        webView = (WebView) findViewById(R.id.web_view);
    }

    /**
     * Renders OutOfWorkingTime as HTML in the web view, passed as given without a base URL.
     */
    public void showOutOfWorkingTime(ChatInfo chatInfo) {
        webView.loadData(chatInfo.OutOfWorkingTime, "text/html", "charset=UTF-8");
    }
}
