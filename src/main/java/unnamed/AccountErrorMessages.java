/*
 * Turns an account or login error code into a localized, user-facing message. A switch picks a
 * string resource id for each known code and falls back to a generic one. The id is then resolved
 * against a locale context built from the application instance, so the static method needs neither
 * an instance nor a Context from its caller.
 */
package unnamed;

import android.content.Context;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

/**
 * Maps account and login error codes to localized message strings.
 */
public interface AccountErrorMessages {
    /**
     * For example, "0101" yields the text of lid_login_pwd_invalid, while "101", which has no
     * entry, yields the unknown-error text. The result is always the resolved string, never the
     * resource id.
     */
    static String getErrorMessage(String errorCode) {
        // Every branch, the default included, assigns strId, so it is always set before it is read
        // below.
        int strId;
        // Matching is on exact strings, so "103" does not match "0103", and a null code throws
        // NullPointerException. Paired three- and four-digit codes share one message.
        switch (errorCode) {
            case "401":
            case "0103":
                strId = R.string.lid_login_email_not_exists;
                break;
            case "402":
            case "0111":
                strId = R.string.lenovo_id_account_disabled;
                break;
            case "403":
            case "0151":
                strId = R.string.lid_account_locked_error;
                break;
            case "405":
            case "0105":
                strId = R.string.account_not_verified;
                break;
            case "406":
            case "0100":
                strId = R.string.lid_login_email_invalid;
                break;
            // From here on each code maps alone; only the five pairs above share a message.
            case "0101":
                strId = R.string.lid_login_pwd_invalid;
                break;
            case "0104":
                strId = R.string.lid_create_email_exists;
                break;
            case "0123":
                strId = R.string.lenovo_id_service_unavalable_id;
                break;
            case "0124":
                strId = R.string.lenovo_id_service_unavalable_esuppport_side;
                break;
            case "0135":
                strId = R.string.lenovo_id_invalid_request_parameter;
                break;
            case "0170":
                strId = R.string.lid_invalid_password_format;
                break;
            case "0171":
                strId = R.string.session_id_expired;
                break;
            case "0172":
                strId = R.string.lenovo_id_product_invalid_add;
                break;
            case "0173":
                strId = R.string.lid_product_already_exist;
                break;
            case "0174":
                strId = R.string.lenovo_id_product_no_updated;
                break;
            case "0175":
                strId = R.string.lenovo_id_product_no_delete;
                break;
            case "0404":
                strId = R.string.lenovo_id_function_deprecated;
                break;
            case "0540":
                strId = R.string.lenovo_id_invalid_client_id;
                break;
            case "0607":
                strId = R.string.lenovo_id_lithium_account_not_exist;
                break;
            case "0614":
                strId = R.string.lenovo_id_Lithium_account_banned;
                break;
            case "1002":
                strId = R.string.login_too_frequent_hint;
                break;
            case "1003":
                strId = R.string.recaptcha_verification_failed;
                break;
            // The 2400 and 2500 codes use general network messages rather than the lid_ or
            // lenovo_id_ strings used above.
            case "2400":
                strId = R.string.network_error_content;
                break;
            case "2500":
                strId = R.string.str_connection_failure_tips;
                break;
            default:
                // Any code not listed, including an empty one, gets the generic unknown-error
                // message.
                strId = R.string.lenovo_id_error_unknown_error;
                break;
        }
        // Strings are resolved against a context built from the application instance, so callers
        // need not supply a Context.
        Context context = LocaleContextUtils.createDefaultContext(HelpApp.getInstance());
        return context.getResources().getString(strId);
    }

}
