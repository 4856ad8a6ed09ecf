/*
 * Gson-mapped list of per-host pinning entries read from the JSON key pins. Each entry holds a
 * host, a support flag and a list of certificate hash strings.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PinCertListConfig implements Serializable {

    @SerializedName("pins")
    public ArrayList<PinCertListItem> items = new ArrayList<>();

    @Override
    public String toString() {
        return "PinCertListConfig{" +
                "items=" + items +
                '}';
    }

    public static class PinCertListItem {
        public String host;/*域名*/
        /**
         * A Boolean object rather than a primitive, so it stays null when the key is absent, and
         * unboxing it unchecked would throw.
         */
        public Boolean support;/*是否支持 配置证书认证*/
        /**
         * Starts empty, so a host entry without hashes still gives an iterable list.
         */
        public List<String> hashes = new ArrayList<>();/*证书hash*/

        @Override
        public String toString() {
            return "PinCertListItem{" +
                    "host='" + host + '\'' +
                    ", support=" + support +
                    ", hashes=" + hashes +
                    '}';
        }
    }
}
