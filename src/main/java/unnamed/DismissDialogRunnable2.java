/*
 * When run, dismisses whatever dialog the holder references at that moment.
 */
package unnamed;

public class DismissDialogRunnable2 implements Runnable {
    public final DialogHolder dialogHolder;

    public DismissDialogRunnable2(DialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void run() {
        dialogHolder.dialog.dismiss();
    }
}
