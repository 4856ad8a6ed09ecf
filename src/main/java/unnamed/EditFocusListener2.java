package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;

public class EditFocusListener2 implements View.OnFocusChangeListener {
    public final RegistByPhoneActivity activity;

    public EditFocusListener2(RegistByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            RegistByPhoneActivity.getPhoneEditView(activity).setBackgroundResource(UssUtils.getLsfResourceId
                    (activity, "drawable", "edite_background_focus"));
        } else {
            RegistByPhoneActivity.getPhoneEditView(activity).setBackgroundResource(UssUtils.getLsfResourceId
                    (activity, "drawable", "edite_background"));
        }
    }

}
