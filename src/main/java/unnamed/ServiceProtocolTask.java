/*
 * Fetches the protocol URL for ServiceProtocolActivity on a background thread. On the main thread
 * it then clears the activity's load task, sets the web view's client and loads the URL. The
 * client is set before loadUrl so that it also handles this first load.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class ServiceProtocolTask extends AsyncTask<Void, Void, String> {

    public final ServiceProtocolActivity activity;

    public ServiceProtocolTask(ServiceProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... voids) {
        return ServiceProtocolActivity.getProtocolUrl(activity);
    }

    @Override
    public void onPostExecute(String url) {
        ServiceProtocolActivity.setLoadTask(activity, null);
        ServiceProtocolActivity.getWebView(activity).setWebViewClient(ServiceProtocolActivity.getWebViewClient(activity));
        ServiceProtocolActivity.getWebView(activity).loadUrl(url);
    }
}
