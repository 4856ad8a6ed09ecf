package com.lenovo.serviceit.common.widget.span;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import unnamed.Logger;

/**
 * A link in support texts: "tel:" links open the dialer, any other link the matching app or the
 * browser.
 */
public class LeSchemUrlSpan extends URLSpan {

    public LeSchemUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Uri uri = Uri.parse(getURL());
        Intent intent = new Intent("tel".equalsIgnoreCase(uri.getScheme()) ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, uri);
        try {
            widget.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }
    }

    /**
     * The text (which may be HTML) with its links, and any phone numbers in it, as clickable
     * LeSchemUrlSpans. Null gives "".
     */
    public static CharSequence toSpannable(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(Html.fromHtml(text));
        if (spannable.getSpans(0, spannable.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(spannable, Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
        }
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new LeSchemUrlSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The phone number as one "tel:" link. Null gives "". */
    public static CharSequence buildPhoneLink(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        String plain = Html.fromHtml(phone).toString().trim();
        SpannableString spannable = new SpannableString(plain);
        spannable.setSpan(new LeSchemUrlSpan("tel:" + plain.replaceAll("[^0-9+]", "")), 0, plain.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
