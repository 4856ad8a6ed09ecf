/*
 * Runnable that moves focus to the login screen's country field when run.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class RequestFocusRunnable implements Runnable {
    public final PsLoginActivity activity;
    public RequestFocusRunnable(PsLoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        PsLoginActivity.getCountryEdit(activity).requestFocus();
    }
}
