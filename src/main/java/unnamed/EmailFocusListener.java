/*
 * Reacts to focus changes on an input field of RegistByEmailActivity. On gaining focus it moves
 * the caret to the end of the text, asks for the soft keyboard and switches the surrounding
 * container to a focused background. On losing focus it restores the plain background. Both
 * drawables are resolved by name at runtime through UssUtils.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;

public class EmailFocusListener implements View.OnFocusChangeListener {

    public final RegistByEmailActivity activity;

    public final View inputView;

    public final ViewGroup container;

    public EmailFocusListener(RegistByEmailActivity registByEmailActivity, View inputView, ViewGroup container) {
        this.activity = registByEmailActivity;
        this.inputView = inputView;
        this.container = container;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            // Only an EditText has a text selection, so any other view skips the caret move and
            // still gets the keyboard and background.
            if (inputView instanceof EditText) {
                ((EditText) inputView).setSelection(((EditText) inputView).getText().length());
            }
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
            container.setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            container.setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
