package com.lenovo.serviceit.support.chat.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentXWebHtmlBinding;
import com.lenovo.serviceit.supportweb.core.CommonWebFragment;

import java.nio.charset.StandardCharsets;

import unnamed.StatusBarUtils;

/**
 * The live chat page. The form of ChatLandingFragment arrives as arguments and is posted to the
 * chat address (PostURLForMobile) of the chat settings.
 */
public class ChatFragment extends CommonWebFragment<FragmentXWebHtmlBinding> {

    /** The argument keys that the chat page reads, in the order they are posted. */
    public static final String[] FORM_KEYS = {"firstName", "lastName", "phoneNumber", "email", "imei", "issue",
            "inquiry", "transcript"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_x_web_html;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        Bundle args = getArguments();
        rootUrl = args == null ? null : args.getString("PostURLForMobile");
        if (TextUtils.isEmpty(rootUrl)) {
            getEmptyStateView().setLayoutType(2);
            return;
        }
        webView.postUrl(rootUrl, buildPostData(args).getBytes(StandardCharsets.UTF_8));
    }

    /** The form values as an application/x-www-form-urlencoded body; missing values are sent empty. */
    public static String buildPostData(Bundle args) {
        StringBuilder body = new StringBuilder();
        for (String key : FORM_KEYS) {
            String value = args.getString(key);
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(key).append('=').append(Uri.encode(value == null ? "" : value));
        }
        return body.toString();
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyStub;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().progressBar;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().flWebView;
    }
}
