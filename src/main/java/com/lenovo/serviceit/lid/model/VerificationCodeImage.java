package com.lenovo.serviceit.lid.model;

/**
 * A model of verification code image.
 */
public class VerificationCodeImage extends ResponseParam {

    /**
     * Image data arrives as a String; StatusCode and Message are inherited.
     */
    public String ImageByte;
}
