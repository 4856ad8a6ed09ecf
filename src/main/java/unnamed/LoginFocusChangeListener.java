/*
 * Focus listener for input rows in PsLoginActivity. On focus, it moves the caret to the end when
 * the watched view is an EditText, shows the soft keyboard for that view and gives its container
 * the focused background. On blur, it restores the normal background. The v argument is not used;
 * all actions target the view and layout given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class LoginFocusChangeListener implements View.OnFocusChangeListener {

    public final View view;

    public final PsLoginActivity activity;

    public final RelativeLayout layout;

    public LoginFocusChangeListener(PsLoginActivity activity, View view, RelativeLayout layout) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Views that are not an EditText skip the caret move but still get the keyboard
            // request and the background change.
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelection(editText.getText().length());
            }
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            layout.setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            layout.setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
