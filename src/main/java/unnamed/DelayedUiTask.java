/*
 * Waits 800 ms on the thread that runs it, then posts a DelayedUiCallback built from itself to the
 * activity's UI thread; run it off the main thread, since the sleep blocks its thread.
 */
package unnamed;

import android.os.SystemClock;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;

public class DelayedUiTask implements Runnable{
  public final RegistByPhoneActivity activity;
  public final CenteredToast callback;

  public DelayedUiTask (RegistByPhoneActivity activity, CenteredToast callback) {
    this.activity=activity;
    this.callback=callback;
  }

  @Override
  public void run () {
    SystemClock.sleep(800L);
    activity.runOnUiThread(new DelayedUiCallback(this));

  }
}
