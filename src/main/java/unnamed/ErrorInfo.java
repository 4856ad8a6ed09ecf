/*
 * Serializable holder for an error's numeric code, optional string code and message.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public class ErrorInfo implements Serializable {
    private int code;
    private String codeStr = "";
    private String msg = "";

    public int getCode() {
        return this.code;
    }

    /**
     * Falls back to the numeric code when codeStr is null or empty: code 404 with codeStr ""
     * returns "404". toString still prints the raw codeStr.
     */
    public String getCodeStr() {
        if (TextUtils.isEmpty(this.codeStr)) {
            return String.valueOf(this.code);
        }
        return this.codeStr;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String toString() {
        return "ErrorInfo{code=" + this.code + ", codeStr='" + this.codeStr + '\'' + ", msg='" + this.msg + '\'' + '}';
    }
}
