/*
 * Callback for the pre-binding task. A result stores the returned token and user name on the
 * activity and finishes binding; a cancel clears both and dismisses the activity's dialog.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.PreAccountBindingActivity;

public class PreAccountBindingListener implements AccountNameCallback {
    public final PreAccountBindingTask presenter;

    public PreAccountBindingListener(PreAccountBindingTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String token, String userName) {
        // The token and user name are stored before finishBinding runs, so they are in place when
        // it starts.
        PreAccountBindingActivity.setTgtToken(this.presenter.activity, token);
        PreAccountBindingActivity
                .setUserName(this.presenter.activity, userName);
        PreAccountBindingActivity.finishBinding(this.presenter.activity);
    }

    @Override
    public void onCancel() {
        PreAccountBindingActivity.setTgtToken(this.presenter.activity, null);
        PreAccountBindingActivity.setUserName(this.presenter.activity, null);
        PreAccountBindingActivity.getDialog(this.presenter.activity).dismiss();
    }
}
