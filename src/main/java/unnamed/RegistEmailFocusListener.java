/*
 * Focus listener for RegistByEmailThirdActivity that acts on the view and container given at
 * construction, ignoring the view passed to onFocusChange. On gaining focus it requests the soft
 * keyboard for that view and gives the container a focus background. On losing focus it restores
 * the plain background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailThirdActivity;

public class RegistEmailFocusListener implements View.OnFocusChangeListener {

	public final View view;
	public final RegistByEmailThirdActivity activity;
	public final ViewGroup container;

	public RegistEmailFocusListener(RegistByEmailThirdActivity activity, View view, ViewGroup container) {
		this.activity = activity;
		this.view = view;
		this.container = container;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The view may be any View; the cursor is moved to the end only when it is an
            // EditText, e.g. text "abc" gives offset 3.
            if (view instanceof EditText) {
                int offset = ((EditText) view).getText().length();
                ((EditText) view).setSelection(offset);
            }
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            container.setBackgroundResource(UssUtils.getLsfResourceId(activity,
                    "drawable", "edite_background_focus"));
        } else {
            container.setBackgroundResource(UssUtils.getLsfResourceId(activity,
                    "drawable", "edite_background"));
        }
	}
}
