package unnamed;

/**
 * Posted on the event bus when a password sign-in succeeded or the user signed out.
 */
public class LoginStateEvent {
    public final boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
