/*
 * An account-name callback that writes the name and password it receives into the activity held by
 * the given SafemailBindTask, then resumes binding. On cancel it clears both fields and cancels
 * that activity's binding controller. The activity is read from the task on every call, so it must
 * be set before either callback fires.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumActivity;

public class SafemailCallback implements AccountNameCallback {

    public final SafemailBindTask activityHolder;

    public SafemailCallback(SafemailBindTask activity) {
        activityHolder = activity;
    }

    @Override
    public void onResult(String name, String password) {
        SetSafemailOrBindPhoneNumActivity activity = activityHolder.activity;
        activity.accountName = name;
        activity.password = password;
        SetSafemailOrBindPhoneNumActivity.continueBinding(activity);
    }

    @Override
    public void onCancel() {
        SetSafemailOrBindPhoneNumActivity activity = activityHolder.activity;
        activity.accountName = null;
        activity.password = null;
        SetSafemailOrBindPhoneNumActivity.getBindingController(activity).cancel();
    }

}
