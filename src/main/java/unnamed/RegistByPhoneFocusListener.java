/*
 * Swaps the activity's input-field background between a focused and an unfocused drawable as focus
 * changes.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;

public class RegistByPhoneFocusListener implements View.OnFocusChangeListener {
    public final RegistByPhoneActivity activity;

    public RegistByPhoneFocusListener(RegistByPhoneActivity registByPhoneActivity) {
        this.activity = registByPhoneActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // Acts on the activity's input view, not on the view passed in, and looks up each drawable
        // by name on every call.
        if (hasFocus) {
            RegistByPhoneActivity.getInputView(this.activity).setBackgroundResource(UssUtils.getLsfResourceId(this.activity, "drawable", "edite_background_focus"));
        } else {
            RegistByPhoneActivity.getInputView(this.activity).setBackgroundResource(UssUtils.getLsfResourceId(this.activity, "drawable", "edite_background"));
        }
    }
}
