package com.lenovo.serviceit.lid.utils;

import com.google.gson.Gson;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.EmailValidator;

/**
 * Helpers of the account screens: input checks, the verification word and JSON request bodies.
 */
public class Utils {

    public static boolean checkMailFormat(String mail) {
        return mail != null && EmailValidator.isValidEmail(mail);
    }

    public static boolean checkPasswordFormat(String password) {
        return password != null && EmailValidator.isValidPassword(password);
    }

    /** The verification word the user retypes. */
    public static String generateWord() {
        return EmailValidator.generateVerificationCode();
    }

    /** The object as a UTF-8 JSON request body. */
    public static HttpEntity generateEntity(Object param) {
        try {
            StringEntity entity = new StringEntity(new Gson().toJson(param), "UTF-8");
            entity.setContentType("application/json");
            return entity;
        } catch (Exception e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    public static String toURLEncoded(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
