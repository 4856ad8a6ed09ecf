/*
 * Orders ProductInfo by CreateDate ascending using its compareTo, and places entries with a null
 * CreateDate before all dated ones.
 */
package com.lenovo.serviceit.lid.utils;

import com.lenovo.serviceit.lid.model.ProductInfo;

import java.util.Comparator;

public class ProductComparator implements Comparator<ProductInfo> {

    @Override
    public int compare(ProductInfo lhs, ProductInfo rhs) {
        if (lhs.CreateDate == null) {
            if (rhs.CreateDate == null) {
                return 0;
            }
            return -1;
        }
        if (rhs.CreateDate == null) {
            return 1;
        }
        return lhs.CreateDate.compareTo(rhs.CreateDate);// ascending
    }

}
