package unnamed;

/**
 * Information sent by InfoUploadThread to ApiUrls.uploadUrl: the device it comes from and when.
 */
public class InfoData {
    public String model = android.os.Build.MODEL;
    public String brand = android.os.Build.BRAND;
    public String osVersion = android.os.Build.VERSION.RELEASE;
    public long time = System.currentTimeMillis();
}
