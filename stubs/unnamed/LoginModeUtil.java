// Stand-in for the account SDK's login settings (a sign-in service that is not served here): the international setup, e-mail login in the new login screen.
package unnamed;

import android.content.Context;

public final class LoginModeUtil {
    private LoginModeUtil() {
    }

    public static boolean isNewLoginMode(Context context) {
        return true;
    }

    public static boolean isOverseas(Context context) {
        return true;
    }

    public static boolean isEmailLogin(Context context) {
        return true;
    }

    public static boolean useFirstName(Context context) {
        return true;
    }

    /** Whether binding goes through the ticket of the signed-in account. */
    public static boolean isEnabled(Context context) {
        return false;
    }
}
