/*
 * Plain data holder for a serializable list of address-book edit entries, each carrying three
 * string fields, with toString methods that print the list and every entry's fields.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressBookEditConfig implements Serializable {
    /**
     * Starts as an empty list rather than null, so callers can iterate it even when nothing has
     * been added.
     */
    public ArrayList<AddressBookEditItem> items = new ArrayList<>();

    @Override
    public String toString() {
        return "AddressBookEditConfig{" +
                "items=" + items +
                '}';
    }

    public static class AddressBookEditItem {
        public String fieldId;
        public String dataKey;
        public String stringId;

        @Override
        public String toString() {
            return "AddressBookEditItem{" +
                    "fieldId='" + fieldId + '\'' +
                    ", dataKey='" + dataKey + '\'' +
                    ", stringId='" + stringId + '\'' +
                    '}';
        }
    }
}
