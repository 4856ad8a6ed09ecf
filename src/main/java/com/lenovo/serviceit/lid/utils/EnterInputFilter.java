/*
 * An InputFilter that strips every \n and \r from the text being inserted into a field, whether
 * typed or pasted.
 */
package com.lenovo.serviceit.lid.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops line breaks from typed or pasted text.
 */
public class EnterInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf('\n') < 0 && text.indexOf('\r') < 0) {
            // Returning null accepts the inserted text unchanged, including any spans on it.
            return null;
        }
        // For example, pasting "ab\r\ncd" inserts "abcd"; the returned plain String carries no
        // spans.
        return text.replace("\n", "").replace("\r", "");
    }
}
