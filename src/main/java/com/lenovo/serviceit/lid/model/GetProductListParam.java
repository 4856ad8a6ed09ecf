/*
 * Request parameters for listing products: a Token and a userid, both null until set.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class GetProductListParam implements Serializable {
    private static final long serialVersionUID = -6043064885098336333L;
    public String Token;
    public String userid;
}
