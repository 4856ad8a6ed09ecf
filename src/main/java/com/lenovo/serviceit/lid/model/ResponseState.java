/*
 * Holds just a status code and a message, both Strings, with no other fields or behaviour.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class ResponseState implements Serializable {
    private static final long serialVersionUID = -5024529897437388660L;

    public String StatusCode;
    public String Message;
}
