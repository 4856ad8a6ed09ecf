/*
 * Gson-mapped list of warranty promotion entries read from country_info. Each entry carries a
 * country, a start and an end time read from start_time and end_time, and a list of models that
 * each pair a displayName with a model string.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarrantyPromotionModelListConfig implements Serializable {
    @SerializedName("country_info")
    public ArrayList<WarrantyPromotionModelItem> items = new ArrayList<>();

    @Override
    public String toString() {
        return "WarrantyPromotionModelListConfig{" +
                "items=" + items +
                '}';
    }

    public static class WarrantyPromotionModelItem {
        public String country;
        /**
         * Kept as raw strings; no parsing or range check of the period happens in this class.
         */
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        /**
         * Bound to the JSON key models by field name, and empty when that key is absent.
         */
        public List<ModelItem> models = new ArrayList<>();

        public static class ModelItem {
            public String displayName;
            public String model;

            @Override
            public String toString() {
                return "ModelItem{" +
                        "displayName='" + displayName + '\'' +
                        ", model='" + model + '\'' +
                        '}';
            }
        }
    }
}
