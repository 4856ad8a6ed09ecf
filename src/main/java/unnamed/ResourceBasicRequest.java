/*
 * Serializable request body that captures, at construction time, the client version, a language
 * tag built from saved settings, and the stored rsa_token and rsa_guid preferences.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

import java.io.Serializable;

public class ResourceBasicRequest implements Serializable {

    public ClientInfo client = new ClientInfo();
    /**
     * Joins the lower-cased language and the upper-cased country with a hyphen. For example, saved
     * "EN" and "us" give "en-US".
     */
    public String language = LocaleStorage.getSavedLanguage().toLowerCase() + '-' + LocaleStorage.getSavedCountry().toUpperCase();
    public String token = HelpPreferences.getString("rsa_token");
    public String guid = HelpPreferences.getString("rsa_guid");


    @Override
    public String toString() {
        return "GetResourceBasicRequest{" +
                "client=" + client +
                ", language='" + language + '\'' +
                ", token='" + token + '\'' +
                ", guid='" + guid + '\'' +
                '}';
    }

    public static class ClientInfo implements Serializable {
        public String version = AppUtils.getVersionName(HelpApp.getAppContext());


        @Override
        public String toString() {
            return "Client{" +
                    "version='" + version + '\'' +
                    '}';
        }
    }


}
