/*
 * Inflates a layout holding a WebView and renders the out-of-working-time HTML carried by
 * ChatInfo; showOutOfWorkingTime needs a ChatInfo whose OutOfWorkingTime is non-null.
 */
package com.lenovo.serviceit.ui.service.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lenovo.serviceit.R;

import unnamed.ChatInfo;

import java.nio.charset.StandardCharsets;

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

    public void showOutOfWorkingTime(ChatInfo chatInfo) {
        // The HTML is passed as Base64 of its UTF-8 bytes with the "base64" encoding flag, so
        // loadData does not read characters such as '#' or '%' in the markup as URL syntax, and
        // non-ASCII text matches the declared charset.
        webView.loadData(Base64.encodeToString(chatInfo.OutOfWorkingTime.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
    }
}
