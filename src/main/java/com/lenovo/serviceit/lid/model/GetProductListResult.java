/*
 * Response holding a status code and the product list; the list starts empty rather than null.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GetProductListResult implements Serializable {
    private static final long serialVersionUID = -8239208780970167273L;
    public String StatusCode;
    public ArrayList<ProductInfo> Product = new ArrayList<ProductInfo>();
}
