/*
 * A serializable event that carries a success flag and the scanned result text.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public class QrEvent implements Serializable {

    public boolean success;

    public String result;

    /**
     * Returns an empty string when result is null or empty, so callers never receive null.
     */
    public String getQrSn(){
        if (TextUtils.isEmpty(result)) {
            return  "";
        }
        return  result;
    }

    @Override
    public String toString() {
        return "QrEvent{" +
                "success=" + success +
                ", result='" + result + '\'' +
                '}';
    }
}
