package unnamed;

/**
 * The user's avatar as the account server describes it: its address and version, or an error code.
 */
public class PortraitInfo {
    private final String errorCode;
    private final String url;
    private final String version;

    public PortraitInfo(String errorCode, String url, String version) {
        this.errorCode = errorCode;
        this.url = url;
        this.version = version;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
