/*
 * Opens the phone dialer with one number from a list: a single number is dialed at once, and
 * several are first offered in a list dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Opens the dialer with a number; with several numbers the user picks one first.
 */
public class PhoneDialer {

    public static void dial(final Activity activity, final List<String> numbers) {
        // A null activity, or a null or empty list, does nothing.
        if (activity == null || numbers == null || numbers.isEmpty()) {
            return;
        }
        if (numbers.size() == 1) {
            call(activity, numbers.get(0));
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(numbers.toArray(new String[0]), (dialog, which) -> call(activity, numbers.get(which)))
                .show();
    }

    public static void call(Activity activity, String number) {
        // Spaces are removed, so "010 1234" becomes "tel:0101234"; ACTION_DIAL only fills in the
        // dialer, and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", "")));
        IntentUtils.safeStartActivity(activity, intent);
    }
}
