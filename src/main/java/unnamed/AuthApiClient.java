/*
 * Builds the signed auth payload for requests from one process-wide SignedRequest. A server time
 * is saved together with the device's elapsed-since-boot clock, so refreshAuth can estimate the
 * current server time from that clock rather than the wall clock, then fill in timestamp, salt,
 * nonce and a native auth value. encryptAccessAuth and encodeActiveAuth both refresh first and
 * then serialize the shared payload to JSON; setIdentity supplies the fid the nonce is built from.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.common.cipher.AppSecurity;

public class AuthApiClient {

    public final SignedRequest authData = new SignedRequest();
    public String productCode;
    public String regionCode;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which JVM class initialization makes
         * happen once.
         */
        public static final AuthApiClient INSTANCE = new AuthApiClient();

        public static AuthApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static AuthApiClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public AuthApiClient() {}

    public final String computeNonce(long timestamp, String fid) {
        // The digest input is the fid followed by the timestamp's decimal digits, e.g. fid "abc"
        // and 123 give "abc123".
        return AppSecurity.getMsgDigest(fid + timestamp);
    }

    /**
     * synchronized so two callers don't interleave refreshing and serializing the shared authData.
     */
    public synchronized String encryptAccessAuth() {
        refreshAuth();
        String reqData = JsonUtils.getGson().toJson(authData);
        String nativeAuth = AppSecurity.getInstance().accessEncrypt(HelpApp.getAppContext(), reqData);
        return nativeAuth;
    }

    public synchronized String encodeActiveAuth() {
        refreshAuth();
        final String reqData = CryptoUtils.encode(JsonUtils.getGson().toJson(authData));
        return reqData;
    }


    public String getProductCode() {
        return productCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * 保存服务器时间戳及当前的本地开机时长
     *
     * @param serverTimestamp 服务器时间戳
     */
    public void saveServerTimestamp(long serverTimestamp) {

        Logger.info("syncTime-->serverTimestamp(init)" + serverTimestamp);

        // Stored as "server|elapsed", e.g. "1000000|5000"; readSyncTimestamps splits on the bar.
        HelpPreferences.putString2("sync_service_timestamp",
                String.join("|", String.valueOf(serverTimestamp), String.valueOf(SystemClock.elapsedRealtime())));
    }

    /**
     * 刷新授权信息
     */
    public final void refreshAuth() {

        long[] timestampArray = readSyncTimestamps();

        long serverTimestamp = timestampArray[0];
        long localTimestamp = timestampArray[1];
        long nowTimestamp = SystemClock.elapsedRealtime();


        // Estimated server time is the saved server time plus the time elapsed since saving: saved
        // 1,000,000 and 5,000 with now at 8,000 gives 1,003,000, and the salt becomes "3000".
        final long curTimestamp = serverTimestamp + (nowTimestamp - localTimestamp);
        final String nonce = computeNonce(curTimestamp, authData.getFid());
        final String salt = String.valueOf(nowTimestamp - localTimestamp);


        authData.setTimestamp(curTimestamp);
        authData.setSalt(salt);
        authData.setNonce(nonce);

        // Computed after the nonce and salt, since the native call takes all three together with
        // the timestamp as strings.
        String nativeAuth = AppSecurity.getInstance().getAccessAuth(HelpApp.getAppContext(), String.valueOf(curTimestamp), nonce, salt);

        Logger.info("curTimestamp:" + curTimestamp);
        Logger.info("salt:" + salt);
        Logger.info("nonce:" + nonce);

        authData.setAuth(nativeAuth);
    }

    /**
     * @return 第一个参数是服务器时间戳，第二个是客户端时间戳
     */
    public final long[] readSyncTimestamps() {
        long[] timestampArray = new long[2];

        String timestampJson = HelpPreferences.getString2("sync_service_timestamp");
        if (timestampJson.contains("|")) {
            String[] timestampJsonArray = timestampJson.split("\\|");
            if (timestampJsonArray.length == 2) {
                try {
                    long locTimestamp = Long.parseLong(timestampJsonArray[1]);
                    long nowTimestamp = SystemClock.elapsedRealtime();
                    // elapsedRealtime counts from boot, so a saved value above the current one
                    // means the device restarted since saving; the saved server time no longer
                    // lines up, so the wall clock is used with an offset of zero.
                    if (locTimestamp > nowTimestamp) {
                        timestampArray[0] = System.currentTimeMillis();
                        timestampArray[1] = SystemClock.elapsedRealtime();
                    } else {
                        timestampArray[0] = Long.parseLong(timestampJsonArray[0]);
                        timestampArray[1] = locTimestamp;
                    }
                    return timestampArray;
                } catch (Exception e) {
                    // A non-numeric part lands here and falls through to the defaults below.
                    Logger.error("Data parse error!");
                }
            }
        }
        //数据缺失或无法解析时使用当前时间
        Logger.debug("To use default timestamp");
        timestampArray[0] = System.currentTimeMillis();
        timestampArray[1] = SystemClock.elapsedRealtime();
        return timestampArray;
    }

    /**
     * 解析以点分隔的标识
     *
     * @param authString 待解析字符串
     */
    public void parseIdentifier(String authString) {
        if (!TextUtils.isEmpty(authString)) {
            // split takes a regex, so the dot is escaped; "A.B.C" yields product "A" and region
            // "B", while a string without a dot leaves both fields unchanged.
            String[] identifiers = authString.split("\\.");
            if (identifiers.length > 1) {
                productCode = identifiers[0];
                regionCode = identifiers[1];
            }
        }
    }

    public void setIdentity(String fid, String ft) {
        authData.setFid(fid);
        authData.setFt(ft);
    }

}
