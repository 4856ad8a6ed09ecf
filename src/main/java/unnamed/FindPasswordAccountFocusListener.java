/*
 * Focus listener for FindPasswordActivity's account field. When the field gains focus, it shows
 * the soft keyboard, moves the caret to the end of the text and gives the surrounding layout the
 * focused background. When focus is lost, it restores the normal background. Both drawables are
 * looked up by name through UssUtils.getLsfResourceId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.FindPasswordActivity;

public class FindPasswordAccountFocusListener implements View.OnFocusChangeListener {

    public final FindPasswordActivity activity;

    public FindPasswordAccountFocusListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(FindPasswordActivity.getAccountEdit(activity), InputMethodManager.SHOW_IMPLICIT);
            // Selecting at length() places the caret after the last character without selecting
            // any text; for example, a 5-character account gets offset 5.
            FindPasswordActivity.getAccountEdit(activity).setSelection(FindPasswordActivity.getAccountEdit(activity).length());
            FindPasswordActivity.getAccountLayout(activity).setBackgroundResource(UssUtils
                    .getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            FindPasswordActivity.getAccountLayout(activity).setBackgroundResource(UssUtils
                    .getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
