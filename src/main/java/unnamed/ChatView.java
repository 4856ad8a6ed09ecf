package unnamed;

/**
 * View of ChatPresenter: the chat landing page.
 */
public interface ChatView extends MvpView {
    /** null when the answer carried no settings. */
    void onChatSettingsLoaded(ChatSettings chatSettings);
}
