package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;

/**
 * 网络诊断的实用工具类
 * <p>
 */
public class ConnectivityHelper {
    /**
     *
     * @param context The application context.
     * @return The {@link android.net.ConnectivityManager} instance.
     */
    public static ConnectivityManager getConnectivityManager(final Context context) {
        // context must not be null.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     *
     * @param context The application context.
     * @return {@code true} if network is available, {@code false} otherwise.
     */
    public static boolean isNetworkAvailable(final Context context) {
        // && binds tighter than ||. Wi-Fi alone is enough; otherwise the mobile network must be
        // available and mobile data enabled.
        return isWifiAvailable(context) || isMobileAvailable(context) && isMobileDataEnabled(context);
    }

    /**
     *
     * @param context The application context.
     * @return {@code true} if connected, {@code false} otherwise.
     */
    public static boolean isConnected(final Context context) {
        final ConnectivityManager connectivityManager = getConnectivityManager(context);
        // getActiveNetworkInfo() returns null when there is no default network, which counts as
        // not connected.
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * 判断移动网络是否可用
     *
     * @param context The application context.
     * @return {@code true} if the mobile network is available, {@code false} otherwise.
     */
    public static boolean isMobileAvailable(final Context context) {
        final ConnectivityManager connectivityManager = getConnectivityManager(context);
        final NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
        if (null != infos) {
            for (NetworkInfo info : infos) {
                // Only the first mobile entry decides the result; later mobile entries are
                // ignored.
                if (ConnectivityManager.TYPE_MOBILE == info.getType()) {
                    return info.isAvailable();
                }
            }
        }
        return false;
    }

    /**
     * 判断移动数据是否启用
     *
     * @param context The application context.
     * @return {@code true} if mobile data is enabled or cannot be determined, {@code false} otherwise.
     */
    public static boolean isMobileDataEnabled(final Context context) {
        // Defaults to true, so a failed reflective lookup does not mark the network as
        // unavailable.
        boolean mobileData = true;
        try {
            // The method is looked up by name at runtime. Any exception, including unboxing a null
            // result, is logged and leaves the result true.
            final Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            mobileData = (Boolean) method.invoke(getConnectivityManager(context));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(e);
        }
        return mobileData;
    }

    /**
     * 判断WiFi是否可用.
     *
     * @param context The application context.
     * @return {@code true} if available, {@code false} otherwise.
     */
    public static boolean isWifiAvailable(final Context context) {
        final ConnectivityManager connectivityManager = getConnectivityManager(context);
        final NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
        if (null != infos) {
            for (NetworkInfo info : infos) {
                // Only the first Wi-Fi entry decides the result.
                if (ConnectivityManager.TYPE_WIFI == info.getType()) {
                    return info.isAvailable();
                }
            }
        }
        return false;
    }

}
