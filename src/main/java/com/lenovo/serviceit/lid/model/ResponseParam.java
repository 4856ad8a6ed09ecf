package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

/**
 * @description: Response model, a base class of all response parameters.
 */
public class ResponseParam implements Serializable {
    private static final long serialVersionUID = -1144477077729986383L;

    /**
     * Base for Login and VerificationCodeImage, which inherit these two fields.
     */
    public String StatusCode;

    public String Message;
}
