package unnamed;

/**
 * Event posted when the signed-in user's profile has been loaded; carries the profile.
 */
public class DelegateHolder {
    private final UserProfile delegate;

    public DelegateHolder(UserProfile delegate) {
        this.delegate = delegate;
    }

    public UserProfile getDelegate() {
        return delegate;
    }
}
