package unnamed;

import android.os.Build;

import com.lenovo.serviceit.HelpApp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The basic client info that signed requests carry in their basicInfo header: app, system and
 * device, installation id and locale.
 */
public final class BasicInfoFactory {

    public static Map<String, Object> create() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("platform", "android");
        info.put("appVersion", AppUtils.getVersionName(HelpApp.getAppContext()));
        info.put("appVersionCode", AppUtils.getVersionCode(HelpApp.getAppContext()));
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("deviceId", new DeviceInfoProvider(HelpApp.getAppContext()).getDeviceId());
        info.put("country", LocaleStorage.getSavedCountry());
        info.put("language", LocaleStorage.getSavedLanguage());
        return info;
    }

    private BasicInfoFactory() {
    }
}
