package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Facts about this device: its form (tablet, large screen, foldable, orientation), whether it is
 * one of the maker's own devices (which enables detection, diagnostics and system updates), and
 * its serial number.
 */
public class DeviceUtils {
    /** The maker's name as devices report it: the second part of this app's package name. */
    public static final String MAKER = "com.lenovo.serviceit".split("\\.")[1];

    static Context context() {
        return HelpApp.getAppContext();
    }

    public static boolean isTablet() {
        return isTablet(context());
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    public static boolean isPhone(Context context) {
        return !isTablet(context);
    }

    public static boolean isLandscape() {
        return isLandscape(context());
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTabletLandscape(Context context) {
        return isTablet(context) && isLandscape(context);
    }

    public static boolean isLargeScreen() {
        return isLargeScreen(context());
    }

    /** At least 600 dp on the shorter side. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isFoldable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    public static boolean isFoldableScreen() {
        return isFoldable();
    }

    /** A screen of xxhdpi density or more. */
    public static boolean isHighResolution() {
        return context().getResources().getDisplayMetrics().densityDpi >= 480;
    }

    /** Onboarding guides use their short card layout on tablets. */
    public static boolean isConciseMode() {
        return isTablet();
    }

    /** Tablets have one more guide step (the side panel). */
    public static boolean hasExtraStep() {
        return isTablet();
    }

    public static boolean isFullStepFlow() {
        return hasExtraStep();
    }

    /** Touch-drag views use a smaller slop on tablets. */
    public static boolean useReducedTouchSlop() {
        return isTablet();
    }

    /** One of the maker's own devices. */
    public static boolean isSupportedDevice() {
        return MAKER.equalsIgnoreCase(Build.MANUFACTURER) || MAKER.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isDetectionSupported() {
        return isSupportedDevice();
    }

    public static boolean isDiagnoseSupported() {
        return isSupportedDevice();
    }

    public static boolean isTroubleshootingAvailable() {
        return isSupportedDevice();
    }

    public static boolean supportsSystemUpdate() {
        return isSupportedDevice();
    }

    /** Phones name themselves by model; other devices by their hardware SKU. */
    public static boolean useBuildModel() {
        return !isTablet();
    }

    public static boolean isDeveloperMode() {
        return Settings.Global.getInt(context().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The device serial, or "" when the system does not give it. */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        String serial = systemProperty("ro.serialno");
        if (serial.isEmpty() && Build.SERIAL != null && !Build.UNKNOWN.equals(Build.SERIAL)) {
            serial = Build.SERIAL;
        }
        return serial.toUpperCase(Locale.ROOT);
    }

    /** The machine type that prefixes a serial in product searches (the hardware SKU). */
    public static String getSerialPrefix(Context context) {
        String sku = systemProperty("ro.boot.hardware.sku");
        return sku.isEmpty() ? Build.MODEL : sku;
    }

    /** The product search category for phones. */
    public static String getPhoneCategory() {
        return "phones";
    }

    /** The product scope used when no product is chosen: none. */
    public static String getDefaultProductId() {
        return "";
    }
}
