/*
 * Response to adding a product, holding a status code, a message and a ProductInfo.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class AddProductResult implements Serializable {
    private static final long serialVersionUID = 6839886306638629665L;

    public String StatusCode;
    public String Message;
    public ProductInfo Product;
}
