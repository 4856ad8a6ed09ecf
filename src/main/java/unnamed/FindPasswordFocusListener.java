/*
 * Focus listener for the password field of FindPasswordFinalActivity. When the field gains focus,
 * it asks the input method service to show the soft keyboard, puts the cursor after the last
 * character and switches the surrounding layout to a focus background. When focus is lost, it
 * switches that layout back to the normal background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.FindPasswordFinalActivity;

public class FindPasswordFocusListener implements View.OnFocusChangeListener {
    public final FindPasswordFinalActivity activity;

    public FindPasswordFocusListener(FindPasswordFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(FindPasswordFinalActivity.getPasswordEditText(activity),
                    InputMethodManager.SHOW_IMPLICIT);
            FindPasswordFinalActivity.getPasswordEditText(activity).setSelection(FindPasswordFinalActivity.getPasswordEditText(activity).length());
            // Drawables are looked up by name at run time through UssUtils rather than by a
            // compiled resource constant.
            FindPasswordFinalActivity.getPasswordLayout(activity).setBackgroundResource(UssUtils.getLsfResourceId(activity,
                    "drawable", "edite_background_focus"));
        } else {
            FindPasswordFinalActivity.getPasswordLayout(activity).setBackgroundResource(UssUtils.getLsfResourceId(activity,
                    "drawable", "edite_background"));
        }
    }
}
