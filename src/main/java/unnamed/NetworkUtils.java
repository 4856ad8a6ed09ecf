package unnamed;

import android.content.Context;

/**
 * ConnectivityHelper under the name most callers use.
 */
public class NetworkUtils extends ConnectivityHelper {

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }
}
