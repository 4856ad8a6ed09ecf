package com.lenovo.serviceit.lid.utils;

import com.google.gson.Gson;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * Helpers of the account screens: input checks, the verification word and JSON request bodies.
 */
public class Utils {
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    // 8 to 20 characters with at least one letter and one digit.
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$");
    // Letters and digits that are not easily mistaken for each other.
    private static final String WORD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean checkMailFormat(String mail) {
        return mail != null && MAIL.matcher(mail).matches();
    }

    public static boolean checkPasswordFormat(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** A four-character verification word. */
    public static String generateWord() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(WORD_CHARS.charAt(RANDOM.nextInt(WORD_CHARS.length())));
        }
        return sb.toString();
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
