/*
 * Hands out one shared AccountStore, created on first use, whose account is read fresh from the
 * saved email on each call.
 */
package unnamed;

import android.content.Context;

/**
 * The account of the password sign-in page, as remembered from the last sign-in.
 */
public class AccountStore {
    private static AccountStore instance;

    /**
     * The context argument is unused; synchronized keeps two concurrent first calls from creating
     * two instances.
     */
    public static synchronized AccountStore getInstance(Context context) {
        if (instance == null) {
            instance = new AccountStore();
        }
        return instance;
    }

    public Account getAccount() {
        return new Account(UserPrefs.getSavedEmail());
    }

    public static class Account {
        private final String email;

        public Account(String email) {
            this.email = email;
        }

        public String getEmail() {
            // A missing saved email reads back as "", never null.
            return email == null ? "" : email;
        }
    }
}
