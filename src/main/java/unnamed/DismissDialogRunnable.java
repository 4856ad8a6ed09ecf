/*
 * Runnable that dismisses whatever dialog the given DialogHolder holds at the moment it runs.
 */
package unnamed;

public class DismissDialogRunnable implements Runnable {
    public final DialogHolder holder;

    public DismissDialogRunnable(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.dialog.dismiss();
    }
}
