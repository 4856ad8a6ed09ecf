/*
 * Swaps the background of the registration screen's phone field between a focused and a normal
 * drawable as focus enters or leaves it.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;

public class PhoneEditFocusListener implements View.OnFocusChangeListener {
    public final RegistByPhoneActivity activity;

    public PhoneEditFocusListener(RegistByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each drawable is looked up by name through UssUtils.getLsfResourceId on every focus
        // change.
        if (hasFocus) {
            RegistByPhoneActivity.getPhoneEditView(activity).setBackgroundResource(UssUtils.getLsfResourceId
                    (activity, "drawable", "edite_background_focus"));
        } else {
            RegistByPhoneActivity.getPhoneEditView(activity).setBackgroundResource(UssUtils.getLsfResourceId
                    (activity, "drawable", "edite_background"));
        }
    }

}
