/*
 * Wraps a price string in a strikethrough span covering all of its characters, so the original
 * price reads as crossed out.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

/**
 * Formats the original price shown beside a discount: struck through.
 */
public class PriceFormatter {

    public static CharSequence format(String price) {
        // Null or empty input gives an empty string instead of a span.
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        SpannableString text = new SpannableString(price);
        text.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
