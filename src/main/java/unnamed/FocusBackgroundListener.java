/*
 * Keeps an input field's background drawable in step with its focus. On gaining focus it also
 * moves the caret to the end and asks for the soft keyboard. All state is fixed at construction,
 * and the activity supplies both the input-method service and the drawable lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lenovo.lsf.lenovoid.ui.AccountBindingActivity;

public class FocusBackgroundListener implements View.OnFocusChangeListener {

    public final AccountBindingActivity activity;

    /** 操作输入框 */
    public final View view;

    /**输入框背景 */
    public final RelativeLayout layout;

    public FocusBackgroundListener(AccountBindingActivity activity, View view, RelativeLayout layout) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only an EditText gets its caret moved. For text of length 5 the selection becomes 5,
            // just after the last character.
            if (view instanceof EditText) {
                EditText edit = (EditText) view;
                edit.setSelection(edit.getText().length());
            }

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            layout.setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background_focus"));
        } else {
            // Losing focus puts back the unfocused drawable, so the two branches alternate the
            // background.
            layout.setBackgroundResource(UssUtils.getLsfResourceId(activity, "drawable", "edite_background"));
        }
    }
}
