package unnamed;

/**
 * View of ChatPresenter: the chat landing page.
 */
public interface ChatView extends MvpView {
    /** key is the error code as text, value the message. */
    void showError(LabelledValue error);

    /** null when the answer carried no settings. */
    void onChatSettingsLoaded(ChatSettings chatSettings);
}
