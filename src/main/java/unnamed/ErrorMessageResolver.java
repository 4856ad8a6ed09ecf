/*
 * Turns server result codes into user-facing strings from the app's resources, and flags two codes
 * through isSpecialCode.
 */
package unnamed;

import android.content.Context;

import com.lenovo.serviceit.R;

public class ErrorMessageResolver {
    public static String resolve(Context context, String errorCode) {
        // A null code gets the lid_undefined_error text instead of a server error, and the
        // switch below never sees null.
        if (errorCode == null) {
            return context.getString(R.string.lid_undefined_error);
        }
        context.getString(R.string.lid_undefined_error);
        String message;
        // Each listed code maps to one message. 0135, 0998, 0999 and any unlisted code, such as
        // 0102, all give server_error, so a non-null code always yields a message.
        switch (errorCode) {
            case "0100":
                message = context.getString(R.string.lid_login_email_invalid);
                break;
            case "0101":
                message = context.getString(R.string.lid_login_pwd_invalid);
                break;
            case "0103":
                message = context.getString(R.string.lid_login_email_not_exists);
                break;
            case "0104":
                message = context.getString(R.string.lid_create_email_exists);
                break;
            case "0105":
                message = context.getString(R.string.lid_login_not_verification);
                break;
            case "0135":
                message = context.getString(R.string.server_error);
                break;
            case "0140":
                message = context.getString(R.string.lid_create_verification_error);
                break;
            case "0151":
                message = context.getString(R.string.lid_account_locked_error);
                break;
            case "0170":
                message = context.getString(R.string.lid_invalid_password_format);
                break;
            case "0180":
                message = context.getString(R.string.lid_login_has_verified);
                break;
            case "0701":
                message = context.getString(R.string.lid_product_already_exist);
                break;
            case "0708":
                message = context.getString(R.string.lid_invalid_mtm);
                break;
            case "0709":
                message = context.getString(R.string.lid_product_nick_name_exist);
                break;
            case "0998":
                message = context.getString(R.string.server_error);
                break;
            case "0999":
                message = context.getString(R.string.server_error);
                break;
            default:
                message = context.getString(R.string.server_error);
                break;
        }
        return message;
    }

    /**
     * True only for 0540 and 0171. Calling equals on the literal means a null code gives false
     * rather than throwing.
     */
    public static boolean isSpecialCode(String resultCode) {
        return "0540".equals(resultCode) || "0171".equals(resultCode);
    }
}
