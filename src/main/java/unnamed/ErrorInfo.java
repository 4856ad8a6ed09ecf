package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public class ErrorInfo implements Serializable {
    private int code;
    /**
     * Defaults to empty, so getCodeStr returns the numeric code until a string is set.
     */
    private String codeStr = "";
    private String msg = "";

    public int getCode() {
        return this.code;
    }

    /**
     * Falls back to the number when codeStr is null or empty, e.g. code 404 with no codeStr gives
     * "404".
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

    public void setCode(int i) {
        this.code = i;
    }

    public void setCodeStr(String str) {
        this.codeStr = str;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    public String toString() {
        return "ErrorInfo{code=" + this.code + ", codeStr='" + this.codeStr + '\'' + ", msg='" + this.msg + '\'' + '}';
    }
}
