/*
 * Decides which diagnose items each category offers on this device, and provides lookups over that
 * table. A static initializer probes the application context for sensors, a vibrator, a camera
 * flash, GPS and a mobile network, then fills categoryItems in a fixed order. The remaining static
 * methods are those probes, readable names for items and results, and lookups between items and
 * categories. Because the table is built when the class loads, a later hardware or network change
 * does not alter it unless categoryItems itself is rewritten.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiagnoseHardware {

    /**
     * Insertion order is kept, so iteration yields Audio, Imaging, Sensors, Hardware, Network,
     * Battery, the order the initializer puts them in; categoryOf relies on this order when it
     * searches.
     */
    public static Map<DiagnoseCategory, DiagnoseItem[]> categoryItems = new LinkedHashMap<>();

    /**
     * Both flags are set only by detectSensors, which can turn them true but never back to false.
     */
    public static boolean hasGravitySensor = false;
    public static boolean hasProximitySensor = false;

    // Names of the telephony network types, indexed by type.
    public static String[] networkTypeNames;

    static {
        // Sensors must be probed first, because the Sensors category below reads the two flags
        // this call sets.
        detectSensors(HelpApp.getInstance());

        // Receiver is listed only when a mobile network is available, and within each branch
        // Vibration is added only when the device reports a vibrator; for example, a device with
        // neither gets Speaker, Microphone, AudioJack, VolumeButton.
        if (isNetworkAvailable(HelpApp.getInstance())){
            if (DiagnoseHardware.hasVibrator2(HelpApp.getInstance())){
                categoryItems.put(DiagnoseCategory.Audio, new DiagnoseItem[]{
                        DiagnoseItem.Speaker, DiagnoseItem.Receiver, DiagnoseItem.Microphone,
                        DiagnoseItem.AudioJack, DiagnoseItem.Vibration, DiagnoseItem.VolumeButton
                });
            }else {
                categoryItems.put(DiagnoseCategory.Audio, new DiagnoseItem[]{
                        DiagnoseItem.Speaker, DiagnoseItem.Receiver, DiagnoseItem.Microphone,
                        DiagnoseItem.AudioJack, DiagnoseItem.VolumeButton
                });
            }
        }else {
            if (DiagnoseHardware.hasVibrator2(HelpApp.getInstance())){
                categoryItems.put(DiagnoseCategory.Audio, new DiagnoseItem[]{
                        DiagnoseItem.Speaker, DiagnoseItem.Microphone,
                        DiagnoseItem.AudioJack, DiagnoseItem.Vibration, DiagnoseItem.VolumeButton
                });
            }else {
                categoryItems.put(DiagnoseCategory.Audio, new DiagnoseItem[]{
                        DiagnoseItem.Speaker, DiagnoseItem.Microphone,
                        DiagnoseItem.AudioJack, DiagnoseItem.VolumeButton
                });
            }
        }


        // Flash leads the Imaging list only when the package manager reports the camera flash
        // feature.
        if (DiagnoseHardware.hasFlash(HelpApp.getInstance())) {
            categoryItems.put(DiagnoseCategory.Imaging, new DiagnoseItem[]{
                    DiagnoseItem.Flash, DiagnoseItem.FrontCamera, DiagnoseItem.RearCamera
            });
        } else {
            categoryItems.put(DiagnoseCategory.Imaging, new DiagnoseItem[]{
                    DiagnoseItem.FrontCamera, DiagnoseItem.RearCamera
            });
        }

        // The four branches cover every combination of the two flags; with neither sensor the
        // category is still present but maps to an empty array.
        if (hasProximitySensor && hasGravitySensor) {
            categoryItems.put(DiagnoseCategory.Sensors, new DiagnoseItem[]{
                    DiagnoseItem.GravitySensor, DiagnoseItem.ProximitySensor
            });
        } else if (hasProximitySensor && !hasGravitySensor) {
            categoryItems.put(DiagnoseCategory.Sensors, new DiagnoseItem[]{DiagnoseItem.ProximitySensor});
        } else if (!hasProximitySensor && hasGravitySensor) {
            categoryItems.put(DiagnoseCategory.Sensors, new DiagnoseItem[]{DiagnoseItem.GravitySensor});
        } else if (!hasProximitySensor && !hasGravitySensor) {
            categoryItems.put(DiagnoseCategory.Sensors, new DiagnoseItem[]{});
        }

        // Hardware and Battery items are listed unconditionally.
        categoryItems.put(DiagnoseCategory.Hardware, new DiagnoseItem[]{
                DiagnoseItem.Display, DiagnoseItem.BackLight, DiagnoseItem.TouchScreen, DiagnoseItem.MultiTouch
        });

        // CellularNetwork depends on the same mobile network check as Receiver, and Gps on hasGps;
        // for example, no mobile network but a GPS provider yields Wifi, Gps, Bluetooth.
        if (isNetworkAvailable(HelpApp.getInstance())){
            if (DiagnoseHardware.hasGps(HelpApp.getInstance())) {
                categoryItems.put(DiagnoseCategory.Network, new DiagnoseItem[]{
                        DiagnoseItem.Wifi, DiagnoseItem.CellularNetwork, DiagnoseItem.Gps, DiagnoseItem.Bluetooth
                });
            }else {
                categoryItems.put(DiagnoseCategory.Network, new DiagnoseItem[]{
                        DiagnoseItem.Wifi, DiagnoseItem.CellularNetwork, DiagnoseItem.Bluetooth
                });
            }
        }else {
            if (DiagnoseHardware.hasGps(HelpApp.getInstance())) {
                categoryItems.put(DiagnoseCategory.Network, new DiagnoseItem[]{
                        DiagnoseItem.Wifi, DiagnoseItem.Gps, DiagnoseItem.Bluetooth
                });
            }else {
                categoryItems.put(DiagnoseCategory.Network, new DiagnoseItem[]{
                        DiagnoseItem.Wifi, DiagnoseItem.Bluetooth
                });
            }
        }


        categoryItems.put(DiagnoseCategory.Battery, new DiagnoseItem[]{DiagnoseItem.Battery});

        networkTypeNames = new String[]{"unknown", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO revision 0", "EVDO revision A", "1xRTT",
                "HSDPA", "HSUPA", "HSPA", "iDen", "EVDO revision B", "LTE", "eHRPD", "HSPA+"};
    }

    public static Map<DiagnoseCategory, DiagnoseItem[]> getCategoryItems() {
        return categoryItems;
    }

    /**
     * Returns false when the location service or its provider list is absent; otherwise true only
     * if the GPS provider name is among all providers, whether enabled or not.
     */
    public static boolean hasGps(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (lm == null) {
            return false;
        }
        List<String> providers = lm.getAllProviders();
        if (providers == null) {
            return false;
        }
        return providers.contains(LocationManager.GPS_PROVIDER);

    }

    /**
     * Records whether the device has an accelerometer and a proximity sensor.
     *
     */
    public static void detectSensors(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Scans every sensor the manager lists and flags the accelerometer and proximity types;
        // other types fall through the switch without effect.
        List<Sensor> list = manager.getSensorList(Sensor.TYPE_ALL);

        Sensor sensor;
        for (int i = 0; i < list.size(); i++) {
            sensor = list.get(i);
            switch (sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    hasGravitySensor = true;
                    break;
                case Sensor.TYPE_PROXIMITY:
                    hasProximitySensor = true;
                    break;
            }
        }
    }

    /**
     * Maps each item to a display label with spaces between words, e.g. RearCamera becomes "Rear
     * Camera" and Gps becomes "GPS"; the empty string comes only from the default path.
     */
    public static String describeItem(DiagnoseItem item) {
        switch (item) {
            case Speaker:
                return "Speaker";
            case Receiver:
                return "Receiver";
            case Microphone:
                return "Microphone";
            case Vibration:
                return "Vibration";
            case RearCamera:
                return "Rear Camera";
            case FrontCamera:
                return "Front Camera";
            case Display:
                return "Display";
            case BackLight:
                return "Back Light";
            case TouchScreen:
                return "Touch Screen";
            case MultiTouch:
                return "Multi Touch";
            case Battery:
                return "Battery";
            case ProximitySensor:
                return "Proximity Sensor";
            case GravitySensor:
                return "Gravity Sensor";
            case Wifi:
                return "Wifi";
            case CellularNetwork:
                return "Cellular Network";
            case Gps:
                return "GPS";
            case Bluetooth:
                return "Bluetooth";
            case AudioJack:
                return "Audio Jack";
            case VolumeButton:
                return "Volume Button";
            case Flash:
                return "Flash";
            case PING:
                return "PING";
            case NFC:
                return "NFC";
            default:
                break;
        }

        return "";
    }

    /**
     * Returns the constant's name as written, or the empty string on the default path.
     */
    public static String describeResult(CheckResult result) {
        switch (result) {
            case None:
                return "None";
            case Success:
                return "Success";
            case Failure:
                return "Failure";
            case Forbidden:
                return "Forbidden";
            default:
                return "";
        }
    }

    /**
     * For a known category this returns the stored array itself, so changing it changes the table;
     * an absent category gets a new empty array.
     */
    public static DiagnoseItem[] itemsOf(@NonNull DiagnoseCategory category) {
        DiagnoseItem[] items = {};
        return categoryItems.keySet().contains(category) ? categoryItems.get(category) : items;
    }

    /**
     * Searches categories in insertion order and returns the first whose array holds the item,
     * comparing by identity as enum constants allow. Returns null when no list holds it, e.g.
     * Receiver when no mobile network was available at class load, or PING and NFC, which no
     * branch of the initializer adds.
     */
    public static DiagnoseCategory categoryOf(DiagnoseItem item) {
        for (Map.Entry<DiagnoseCategory, DiagnoseItem[]> entry : categoryItems.entrySet()) {
            for (DiagnoseItem current : entry.getValue()) {
                if (current == item) {
                    return entry.getKey();
                }
            }
        }

        return null;
    }

    public static boolean hasVibrator2(Context context){
        Vibrator mVibrator;
        mVibrator=(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

        return mVibrator.hasVibrator();
    }

    /**
     * Reads the package manager's camera flash feature flag.
     */
    public static boolean hasFlash(Context context)
    {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    /**
     * Checks whether a mobile network is available.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        // Only the mobile network type is consulted, so Wi-Fi alone never makes this true; a null
        // context or missing mobile network info yields false, otherwise the result is that
        // network's availability rather than whether it is connected.
        boolean tAvailable = false;
        if (ctx!= null) {
            ConnectivityManager connMgr = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null) {
                tAvailable = info.isAvailable();
            } else {
                tAvailable = false;
            }
        }
        return tAvailable;
    }

    /**
     * The categories of diagnose
     */
    public enum DiagnoseCategory {
        Audio,
        Imaging,
        Sensors,
        Hardware,
        Network,
        Battery
    }

    public enum DiagnoseItem {
        Speaker,
        Receiver,
        Microphone,
        Vibration,
        RearCamera,
        FrontCamera,
        Display,
        BackLight,
        TouchScreen,
        MultiTouch,
        Battery,
        ProximitySensor,
        GravitySensor,
        Wifi,
        CellularNetwork,
        Gps,
        Bluetooth,
        AudioJack,
        VolumeButton,
        Flash,

        PING,
        NFC,
    }

    /**
     * Outcome of a check, which describeResult turns into its label.
     */
    public enum CheckResult {
        None,

        Success,

        Failure,

        Forbidden,
    }

    /**
     * Status a check item reports; BackLightCheckItem always reports Normal.
     */
    public enum ItemStatus {
        None,

        Normal,

        Disabled,

        Unavailable,

        Forbidden,
    }

    public static enum InfoSource {

        Sensor,

        Provided,

        Downloaded,

        OnStart,

        Running,

        CpuInfo;
    }
}
