/*
 * Gson-mapped list of gaming forum entries read from country_info, each entry pairing a country
 * string with a url string.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GamingForumConfig implements Serializable {
    @SerializedName("country_info")
    public ArrayList<GamingConfigItem> items = new ArrayList<>();

    @Override
    public String toString() {
        // Prints the label LenaConfig rather than this class's name, so only the GamingConfigItem
        // names inside tell these lines apart.
        return "LenaConfig{" +
                "items=" + items +
                '}';
    }

    public static class GamingConfigItem {
        public String country;
        public String url;

        /**
         * Both fields are plain strings, filled by name from the JSON entry.
         */
        public GamingConfigItem(String country, String url) {
            this.country = country;
            this.url = url;
        }

        @Override
        public String toString() {
            return "GamingConfigItem{" +
                    "country='" + country + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
