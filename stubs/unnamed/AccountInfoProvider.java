// Stand-in for the query of the account app's settings (a sign-in service that is not served here): there is no account app to ask, so it gives null.
package unnamed;

import android.content.Context;

public final class AccountInfoProvider {
    private AccountInfoProvider() {
    }

    /** What the account app reports about its accounts. */
    public static final class Info {
        public boolean checkSignatures;
        public boolean accountAvailable;
    }

    public static Info getAccountInfo(Context context) {
        return null;
    }
}
