/*
 * Plain holder of the values sent with a login request: device id and its type, email and
 * password, language, realm, source, client IP and an auto-login flag.
 */
package com.lenovo.serviceit.lid.model;

/**
 * @description: Request model of login.
 */
public class LoginReqParam {
    public String deviceid;
    public String deviceidtype;
    public String email;
    public String password;
    public String lang;
    public String realm;
    public String source;
    /**
     * A boxed Boolean, so it is null until set rather than false.
     */
    public Boolean AutoLogin;
    public String ClientIp;
}
