package unnamed;

public interface MessageCallback2 extends Presenter<MessageView> {
    /**
     * Delivers a message for the given bnkAccId to this MessageView presenter.
     */
    void onMessage(String bnkAccId, String message);
}
