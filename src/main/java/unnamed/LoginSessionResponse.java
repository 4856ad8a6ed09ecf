/*
 * Holds a login response mapped by Gson: cookies, an id, a message code and description, and a
 * status flag. The getters supply fallbacks: an empty id is filled from the LSESSION cookie, and a
 * missing message code reads as -1.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class LoginSessionResponse implements Serializable {

    /**
     * Gson fills this map from any of the JSON keys cookies, cookie or value.
     */
    @SerializedName(value = "cookies", alternate = {"cookie", "value"})
    private HashMap<String, String> cookies;

    private String id;

    private Integer messageCode;

    private String messageDescription;

    private boolean status;

    public HashMap<String, String> getCookies() {
        return cookies;
    }

    public String getId() {
        // The cookie value is stored into id, so later calls return it even if the cookies change.
        if (TextUtils.isEmpty(id) && cookies != null) {
            // fall back to the session cookie
            id = cookies.get("LSESSION");
        }
        return id;
    }

    public Integer getMessageCode() {
        if (this.messageCode == null) {
            return -1;
        }
        return this.messageCode;
    }

    public String getMessageDescription() {
        return this.messageDescription;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setCookies(HashMap<String, String> cookies) {
        this.cookies = cookies;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setValueNull() {
        // Blanks every value to the empty string but keeps the keys; replacing values of existing
        // keys is not a structural change, so iterating the key set meanwhile does not throw.
        if (this.cookies != null) {
            if (this.cookies.isEmpty()) return;
            Iterator iterator = this.cookies.keySet().iterator();
            while (true) {
                if (iterator.hasNext() != true) return;
                String key = (String) iterator.next();
                this.cookies.put(key, "");
            }
        }
    }
}
