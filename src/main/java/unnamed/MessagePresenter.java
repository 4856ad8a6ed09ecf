/*
 * Presenter bound to a MessageView that receives a message together with a bnkAccId string.
 */
package unnamed;

public interface MessagePresenter extends Presenter<MessageView> {
    void onMessage(String bnkAccId, String message);
}
