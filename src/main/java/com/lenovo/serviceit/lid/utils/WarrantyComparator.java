/*
 * Orders WarrantyInfo by WarrantyQueryDateTime ascending through String.compareTo, which is
 * character order, and places records with a null time after all others, the reverse of
 * ProductComparator.
 */
package com.lenovo.serviceit.lid.utils;

import com.lenovo.serviceit.lid.model.WarrantyInfo;

import java.util.Comparator;

public class WarrantyComparator implements Comparator<WarrantyInfo> {

    @Override
    public int compare(WarrantyInfo lhs, WarrantyInfo rhs) {
        if (lhs.WarrantyQueryDateTime == null) {
            if (rhs.WarrantyQueryDateTime == null) {
                return 0;
            }
            return 1;
        }

        if (rhs.WarrantyQueryDateTime == null) {
            return -1;
        }
        return lhs.WarrantyQueryDateTime.compareTo(rhs.WarrantyQueryDateTime);
    }

}
