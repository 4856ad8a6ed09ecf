/*
 * Finishes the held activity whether used as a dialog button handler, a dialog cancel handler or a
 * posted Runnable; the dialog and button arguments are ignored in each case.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener
    implements DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener,
        Runnable {
  public final Activity activity;

  public FinishActivityListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    this.activity.finish();
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
  }

  @Override
  public void run() {
    this.activity.finish();
  }
}
