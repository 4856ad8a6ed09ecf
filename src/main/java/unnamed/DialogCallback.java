package unnamed;

/**
 * Every outcome dismisses the shared dialog. Only finish also closes the held activity and logs.
 */
public class DialogCallback implements ActivityCallback {

    public final ActivityHolder activityHolder;

    public DialogCallback(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onStart() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onFinish() {
        DialogUtil.dismissDialog();
        activityHolder.activity.finish();
        NoopLogger.getInstance().log(false, "USS-C0256");
    }

    @Override
    public void onCancel() {
        DialogUtil.dismissDialog();
    }
}
