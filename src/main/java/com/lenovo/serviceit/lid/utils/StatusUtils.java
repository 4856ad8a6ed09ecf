package com.lenovo.serviceit.lid.utils;

import android.content.Context;

import com.lenovo.serviceit.R;

public class StatusUtils {

    //*********************New**********************   

    /**
     * Sucess
     */
    public static final String RESP_SUCCESS = "0";

    /**
     * return null or parameter is null
     */
    public static final String INVALID_REQ_PARAMS = "0135";

    /**
     * Login Email is illegal
     */
    public static final String LID_LOGIN_EMAIL_INVALID = "0100";

    /**
     * Login PWD is error
     */
    public static final String LOGIN_PWD_INVALID = "0101";

    /**
     * token is invalid
     */
    public static final String LID_INVALID_TOKEN = "0540";

    /**
     * Locked for LogIn
     */
    public static final String LID_ACCOUNT_LOCKED_ERROR = "0151";

    //*********************Register**********************   

    /**
     * The email is used already.
     */
    public static final String LID_CREATE_EMAIL_EXSISTS = "0104";

    /**
     * create account but no verification email to the email inbox
     */
    public static final String LID_EMAIL_NOT_VERIFICATION = "0105";

    /**
     * the email for you send verification has been verified
     */
    public static final String LID_EMAIL_ALREADY_VERIFIED = "0180";

    /**
     * send verification failed
     */
    public static final String LID_CREATE_VERIFICATION_ERROR = "0140";

    //*********************Forget PWD**********************   

    /**
     * Email is not registered
     */
    public static final String LOGIN_EMAIL_NOT_EXSISTS = "0103";

    //*********************Other**********************   

    /**
     * Network error
     */
    public static final String SERVER_ERROR = "0999";


    /**
     * Get the message that corresponds to error code.
     */
    public static String getErrorMsg(Context context, String errorCode) {
        if (errorCode == null) {
            return context.getString(R.string.lid_undefined_error);
        }
        String errorMsg = context.getString(R.string.lid_undefined_error);
        switch (errorCode) {

            case LID_LOGIN_EMAIL_INVALID:
                errorMsg = context.getString(R.string.lid_login_email_invalid);
                break;

            case LOGIN_PWD_INVALID:
                errorMsg = context.getString(R.string.lid_login_pwd_invalid);
                break;

            case LOGIN_EMAIL_NOT_EXSISTS:
                errorMsg = context.getString(R.string.lid_login_email_not_exsists);
                break;

            case LID_CREATE_EMAIL_EXSISTS:
                errorMsg = context.getString(R.string.lid_create_email_exsists);
                break;

            case LID_EMAIL_NOT_VERIFICATION:
                errorMsg = context.getString(R.string.lid_login_not_verifiction);
                break;

            case LID_EMAIL_ALREADY_VERIFIED:
                errorMsg = context.getString(R.string.lid_login_has_verified);
                break;

            //-------------------------------------------------------
            // Server Error
            //-------------------------------------------------------
            case SERVER_ERROR:
                errorMsg = context.getString(R.string.server_error);
                break;

            case LID_ACCOUNT_LOCKED_ERROR:
                errorMsg = context.getString(R.string.lid_account_locked_error);
                break;

            case INVALID_REQ_PARAMS:
                errorMsg = context.getString(R.string.server_error);
                break;

            case LID_CREATE_VERIFICATION_ERROR:
                errorMsg = context.getString(R.string.lid_create_verification_error);
                break;

            default:
                errorMsg = context.getString(R.string.server_error);
                break;
        }
        return errorMsg;
    }

    /**
     * Checks the response is success or not
     */
    public static boolean isSuccess(String code) {

        if (RESP_SUCCESS.equals(code)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Check if token is invalid
     */
    public static boolean isInvalidToken(String code) {
        if (LID_INVALID_TOKEN.equals(code)) {
            return true;
        } else {
            return false;
        }
    }

}
