/*
 * Runnable that reports an error code on the binding activity. It closes the progress dialog and,
 * if the activity is still present, maps the code to a string resource and shows it. Most codes go
 * through the activity's showMessage, and two appear as a short toast. Codes are tested in a fixed
 * order, and any code without its own branch gets one fallback message.
 */
package unnamed;

import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.AccountBindingActivity;

public class ShowUssErrorTask implements Runnable {
    public final AccountBindingThread owner;
    /**
     * Must not be null, since every branch calls a method on it.
     */
    public final String errorCode;

    public ShowUssErrorTask(AccountBindingThread owner, String errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // Runs before the activity check, so the progress dialog is closed even when the activity
        // is gone and no message is shown.
        ProgressDialogUtil.dismiss();
        // Nothing is shown on an activity that isActivityGone reports as gone.
        if (!AccountBindingActivity.isActivityGone(this.owner.activity)) {
            // Most checks ignore case, so "uss-0100" matches this branch.
            if (this.errorCode.equalsIgnoreCase("USS-0100")) {
                // Messages are found by resource name through getLsfResourceId with type "string",
                // so each key here must match the name of a string resource.
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error7"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0101")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error2"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0103")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error1"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0151")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error6"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0111")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error8"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0105")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error3"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0135")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error10"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0110")) {
                // This code and USS-0999 show a short toast built from the string resource instead
                // of going through showMessage.
                Toast.makeText(this.owner.activity, this.owner.activity.getResources()
                        .getString(UssUtils.getLsfResourceId(
                                this.owner.activity,
                                "string",
                                "lenovouser_onekey_imeiinvalid")),
                        Toast.LENGTH_SHORT).show();
            } else if (this.errorCode.equalsIgnoreCase("USS-0999")) {
                Toast.makeText(this.owner.activity, this.owner.activity.getResources()
                        .getString(UssUtils.getLsfResourceId(
                                this.owner.activity,
                                "string",
                                "psauthen_text20")),
                        Toast.LENGTH_SHORT).show();
            } else if (this.errorCode.contains("USS-0191")) {
                // Unlike the other branches, this is a case-sensitive substring test. "USS-0191"
                // inside a longer code such as "E:USS-0191" matches, while a lower-case "uss-0191"
                // falls through to the later checks.
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "account_link_third_accout_timeout"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0193")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "account_binding_error"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0194")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "account_has_binding_antheor"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0195")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "thirdaccount_has_binding_antheor_lenovoid"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0170")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_register_error3"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0210")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error11"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0220")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error12"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0126")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "error_hadbind"));
            } else if (this.errorCode.equalsIgnoreCase("USS-0128")) {
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error23"));
            } else {
                // Fallback for any code not matched above.
                AccountBindingActivity.showMessage(this.owner.activity,
                        UssUtils.getLsfResourceId(this.owner.activity, "string", "lenovouser_login_error20"));
            }
        }

    }
}
