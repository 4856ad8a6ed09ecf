/*
 * Counts the apps AppCollector lists for each of four sources in turn off the main thread, handing
 * each count through publishProgress to the main thread, which posts it on EventBus.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import de.greenrobot.event.EventBus;

/**
 * Counts the apps of each source in the background and posts one AppsCountEvent a source.
 */
public class AppsTask extends AsyncTask<String, AppsCountEvent, Void> {
    public Context context;

    public AppsTask(Context context) {
        // The application context keeps the task from holding an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Void doInBackground(String... params) {
        DiagnoseHardware.InfoSource[] sources = {DiagnoseHardware.InfoSource.Provided, DiagnoseHardware.InfoSource.Downloaded,
                DiagnoseHardware.InfoSource.OnStart, DiagnoseHardware.InfoSource.Running};
        for (DiagnoseHardware.InfoSource source : sources) {
            // Checked between sources, so cancelling lets the current count finish but skips the
            // rest.
            if (isCancelled()) {
                break;
            }
            publishProgress(new AppsCountEvent(source, AppCollector.listApps(context, source).size()));
        }
        return null;
    }

    @Override
    public void onProgressUpdate(AppsCountEvent... events) {
        for (AppsCountEvent event : events) {
            EventBus.getDefault().post(event);
        }
    }
}
