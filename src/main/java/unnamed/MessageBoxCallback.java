package unnamed;

import com.lenovo.serviceit.support.inbox.InboxFragment;

/**
 * Entry point of the fragment component for the inbox.
 */
public interface MessageBoxCallback {
    void injectInboxFragment(InboxFragment fragment);
}
