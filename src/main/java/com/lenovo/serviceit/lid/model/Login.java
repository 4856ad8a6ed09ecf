package com.lenovo.serviceit.lid.model;

/**
 * @description: Response model of login.
 */
public class Login extends ResponseParam {

    /**
     * Adds these two to the StatusCode and Message inherited from ResponseParam.
     */
    public String AccountId;
    public String Token;
}
