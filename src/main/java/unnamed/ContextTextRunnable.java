/*
 * When run, shows the captured text as a toast in the captured context through
 * AccountApi2.showToast.
 */
package unnamed;

import android.content.Context;

public final class ContextTextRunnable implements Runnable {
    public final Context context;
    public final String text;

    public ContextTextRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        AccountApi2.showToast(this.context, this.text);
    }
}
