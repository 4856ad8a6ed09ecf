package unnamed;

public interface MessageCallback extends BaseView<MessagePresenter> {

    /**
     * Delivers one message text to the view.
     */
    void onMessage(String message);
}
