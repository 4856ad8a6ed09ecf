/*
 * Focus listener for a code input on PsLoginPhoneCodeActivity that works on the EditText and
 * RelativeLayout handed to its constructor instead of the view passed to onFocusChange. Gaining
 * focus moves the cursor to the end, requests the soft keyboard and sets the layout's focus
 * background. Losing focus restores the normal background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

public class PhoneCodeFocusListener implements View.OnFocusChangeListener {
    public final PsLoginPhoneCodeActivity activity;
    public final EditText editText;
    public final RelativeLayout layout;
    public PhoneCodeFocusListener(PsLoginPhoneCodeActivity activity, EditText editText, RelativeLayout layout) {
        this.activity = activity;
        this.editText = editText;
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // instanceof is false when editText is null, so the cursor step is skipped then;
            // otherwise the check always holds.
            if (editText instanceof EditText) {
                int offset = editText.getText().length();
                editText.setSelection(offset);
            }
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            layout.setBackgroundResource(UssUtils.getLsfResourceId(activity,
                    "drawable", "edite_background_focus"));
        } else {
            layout.setBackgroundResource(UssUtils.getLsfResourceId(activity,
                    "drawable", "edite_background"));
        }
    }
}
