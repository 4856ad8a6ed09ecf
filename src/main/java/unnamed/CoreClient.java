package unnamed;

import android.content.Context;

/**
 * The application context the device readers share.
 */
public class CoreClient {
    public final Context context;

    public CoreClient(Context context) {
        this.context = context;
    }
}
