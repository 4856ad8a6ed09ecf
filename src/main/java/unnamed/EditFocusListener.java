/*
 * Focus listener for a field on the RegistByPhoneActivityThirdStep screen. On gaining focus it
 * moves the caret to the end, asks for the soft keyboard and switches the container to a focused
 * background. On losing focus it restores the plain background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivityThirdStep;

public class EditFocusListener implements View.OnFocusChangeListener {
    public final View view;
    public final ViewGroup container;
    public final RegistByPhoneActivityThirdStep step;

    public EditFocusListener(RegistByPhoneActivityThirdStep step, View view,
                       ViewGroup container) {
        this.step = step;
        this.view = view;
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts on the view passed to the constructor rather than the v argument; the keyboard is
        // not hidden when focus is lost.
        if (hasFocus) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Selecting at the text length puts the caret after the last character, e.g. at 5
                // for "hello".
                editText.setSelection(editText.getText()
                        .length());
            }
            InputMethodManager imm = (InputMethodManager) step
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            container
                    .setBackgroundResource(UssUtils.getLsfResourceId(step,
                            "drawable", "edite_background_focus"));
        } else {
            container.setBackgroundResource(UssUtils.getLsfResourceId(step,
                    "drawable", "edite_background"));
        }
    }
}
