/*
 * A presenter for a SolutionListView that also receives plain string messages.
 */
package unnamed;

public interface MessageCallback extends Presenter<SolutionListView> {

    void onMessage(String message);
}
