/*
 * Reads stored account values (email, shop cookie, password, user profile) off the calling thread.
 * Each read runs inside a FutureTask on a cached thread pool, and the getters wait up to three
 * seconds for it, returning an empty string on timeout, interruption or failure. A task must be
 * submitted, through submitAllTasks or a start method, before its getter is called, or the getter
 * waits the full three seconds and returns empty. One shared instance comes from the holder class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class UserDataPrefetcher {
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public FutureTask<String> emailTask;
    public FutureTask<String> cookieTask;
    public FutureTask<String> passwordTask;
    public FutureTask<String> profileTask;

    public static UserDataPrefetcher getInstance() {
        return UserDataPrefetcher.InstanceHolder.getInstance();
    }

    public UserDataPrefetcher() {
        emailTask = new FutureTask<>(this::readEmail);
        cookieTask = new FutureTask<>(this::readShopCookie);
        passwordTask = new FutureTask<>(this::readPassword);
        profileTask = new FutureTask<>(this::readUserProfile);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which class initialization makes happen
         * once even under concurrent getInstance calls.
         */
        public static final UserDataPrefetcher INSTANCE = new UserDataPrefetcher();

        public static UserDataPrefetcher getInstance() {
            return INSTANCE;
        }
    }

    public final String readShopCookie() {
        return HelpPreferences.getDecryptedString("SHARED_PREFERENCES_SHOP_COOKIE", "");
    }

    public final String readEmail() {
        return HelpPreferences.getDecryptedString("email_address", "");
    }

    public final String readPassword() {
        return HelpPreferences.getDecryptedString("user_password", "");
    }

    /**
     * Calls getEmail, so it blocks on emailTask; if that task was never submitted it waits three
     * seconds and then reads with an empty email key.
     */
    public final String readUserProfile() {
        return HelpPreferences.getDecryptedStringInFile("user_profile", getEmail(), "");
    }

    public String getCookie() {
        try {
            String cookie = cookieTask.get(3, TimeUnit.SECONDS);
            return cookie;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getEmail() {
        try {
            String email = emailTask.get(3, TimeUnit.SECONDS);
            return email;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getProfile() {
        try {
            String profile = profileTask.get(3, TimeUnit.SECONDS);
            return profile;
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * Submits the tasks the fields currently hold; a FutureTask that has already run does nothing
     * when run again, so repeated calls do not re-read.
     */
    public void submitAllTasks() {
        executor.submit(emailTask);
        executor.submit(cookieTask);
        executor.submit(passwordTask);
        executor.submit(profileTask);
    }

    public void startEmailTasks(boolean managedRemotely) {
        // A FutureTask runs only once, so a fresh task replaces the field to force a new read;
        // getters then wait on the new one.
        emailTask = new FutureTask<>(this::readEmail);
        executor.submit(emailTask);
        if (managedRemotely) {
            passwordTask = new FutureTask<>(this::readPassword);
            executor.submit(passwordTask);
        }
    }

    public void startCookieTask() {
        cookieTask = new FutureTask<>(this::readShopCookie);
        executor.submit(cookieTask);
    }

    public void startTasks() {
        startCookieTask();
        // The password is re-read only when AccountUtils.shouldLoadPassword returns true;
        // otherwise the earlier passwordTask stays.
        startEmailTasks(AccountUtils.shouldLoadPassword());
    }

    public void startProfileTask() {
        profileTask = new FutureTask<>(this::readUserProfile);
        executor.submit(profileTask);
    }

}
