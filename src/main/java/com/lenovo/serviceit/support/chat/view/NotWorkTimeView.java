/*
 * Shows the out-of-working-hours HTML from the chat settings in a WebView inflated from its own
 * layout.
 */
package com.lenovo.serviceit.support.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lenovo.serviceit.R;

import unnamed.ChatSettings;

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
        inflate(getContext(), R.layout.view_not_work_time, this);
        webView = findViewById(R.id.web_view);
    }

    public void showContent(ChatSettings chatSettings) {
        // Encoding the UTF-8 bytes as Base64 and naming "base64" as the encoding makes loadData
        // take the HTML unchanged, with no percent-escaping needed for characters such as '#' or
        // '%'.
        webView.loadData(Base64.encodeToString(chatSettings.OutOfWorkingTime.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),"text/html; charset=utf-8","base64");
    }

}
