/*
 * Gathers device, user, screen and app details into one snapshot and turns them into a link. The
 * constructor reads every value from HelpApp, DeviceInfoProvider, AccountUtils, ScreenUtils and
 * HelpPreferences. toBase64 joins the fields as key=value pairs and Base64-encodes the text, and
 * getLenaLinkUrl builds a fresh instance and appends that data to a host and locale query. The
 * setters change only the email and device fields, which toBase64 reads directly, so they must be
 * called before encoding to take effect.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.db.FeatureConfig;

import java.io.Serializable;

public class LenaParam implements Serializable {


    /**
     * Values passed as sourcePage to the constructor or to getLenaLinkUrl, and sent unchanged as
     * the sourcePage field.
     */
    public static final String SOURCE_PAGE_DIAGNOSE_CONTACT_US = "diagnose_contact_us";
    public static final String SOURCE_PAGE_SERVICE_SHORT_CUT = "service_shortcut";
    public static final String SOURCE_PAGE_HOME_SHORT_CUT = "home_shortcut";
    public static final String SOURCE_PAGE_SERVICE_CONTACT_US = "service_contact_us";

    //DeviceInfo
    private String email;
    private String productId;
    private String brand;
    private String serialNumber;

    //CommonInfo
    private String channel = "ExampleChannel";
    private String device;
    private String screenWidth;
    private String screenHeight;

    //UserInfo
    private String userId;

    //App Info
    private String os;
    private String appVersion;
    private String sourcePage;
    private String darkMode;
    private String lastName;
    private String firstName;
    private String phoneNumber;

    /**
     * Every value is read here, so the object is a snapshot taken at construction. It needs
     * HelpApp.getInstance() to return a live context.
     */
    public LenaParam(String sourcePage) {
        this.sourcePage = sourcePage;

        //CommonInfo
        device = HelpApp.getInstance().getResources().getBoolean(R.bool.is_tablet) ? "Tablet" : "Mobile";

        //UserInfo
        email = AccountUtils.getEmail();

        //DeviceInfo
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(HelpApp.getInstance());
        productId = deviceInfoProvider.getProductId();
        brand = deviceInfoProvider.getBrand();
        serialNumber = deviceInfoProvider.getSerialNumber();

        //CommonInfo
        screenWidth = String.valueOf(ScreenUtils.getScreenWidth(HelpApp.getInstance()));
        screenHeight = String.valueOf(ScreenUtils.getScreenHeight(HelpApp.getInstance()));

        //UserInfo
        userId = HelpPreferences.getString2("SP_LENOVO_ID_KEY");

        //UserInfo
        phoneNumber = "";
        firstName = "";
        lastName = "";

        //App Info
        os = "Android " + Build.VERSION.RELEASE;
        // The version code, not the version name, converted to its decimal text.
        appVersion = String.valueOf(AppUtils.getVersionCode(HelpApp.getInstance()));
        darkMode = HelpApp.getInstance().getResources().getBoolean(R.bool.dark_mode) ? "yes" : "no";

    }

    /**
     * Query order is country, language, data. The data value is the output of toBase64, placed as
     * it is with no further encoding.
     */
    public static String getLenaLinkUrl(String openFrom) {
        LenaParam lenaParam = new LenaParam(openFrom);
        Logger.wtf("lenaParam:" + lenaParam);
        return FeatureConfig.getInstance().getLenaHost(LocaleStorage.getSavedCountry()) +
                "?country=" + LocaleStorage.getCountryNameEn() +
                "&language=" + LocaleStorage.getLanguageNameEn() +
                "&data=" + lenaParam.toBase64();
    }

    /**
     * The getters turn null or empty into "". toBase64 does not use them, so a null field is
     * encoded as the text null.
     */
    public String getBrand() {
        return TextUtils.isEmpty(brand) ? "" : brand;
    }

    public String getEmail() {
        return TextUtils.isEmpty(email) ? "" : email;
    }

    public String getProductId() {
        return TextUtils.isEmpty(productId) ? "" : productId;
    }

    public String getSerialNumber() {
        return TextUtils.isEmpty(serialNumber) ? "" : serialNumber;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String toBase64() {
        StringBuilder data = new StringBuilder();
        data.append("email=" + email);
        data.append("&productId=" + productId);
        data.append("&brand=" + brand);
        data.append("&serialNumber=" + serialNumber);
        data.append("&channel=" + channel);
        data.append("&device=" + device);
        data.append("&screenWidth=" + screenWidth);
        data.append("&screenHeight=" + screenHeight);
        data.append("&userId=" + userId);
        data.append("&phoneNumber=" + phoneNumber);
        data.append("&firstName=" + firstName);
        data.append("&lastName=" + lastName);
        data.append("&os=" + os);
        data.append("&appVersion=" + appVersion);
        data.append("&sourcePage=" + sourcePage);
        data.append("&darkMode=" + darkMode);

        Logger.wtf("data:" + data);
        String base64 = Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP);

        return base64;
    }

    @Override
    public String toString() {
        return "LenaParam{" +
                "email='" + email + '\'' +
                ", productId='" + productId + '\'' +
                ", brand='" + brand + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", channel='" + channel + '\'' +
                ", device='" + device + '\'' +
                ", screenWidth='" + screenWidth + '\'' +
                ", screenHeight='" + screenHeight + '\'' +
                ", userId='" + userId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", os='" + os + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sourcePage='" + sourcePage + '\'' +
                ", darkMode='" + darkMode + '\'' +
                '}';
    }
}
