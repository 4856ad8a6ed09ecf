/*
 * Callback that receives a StatusInfo per named document through onStatus, then a no-argument
 * onComplete.
 */
package unnamed;

public interface StatusCallback {
    void onStatus(String docName, StatusInfo status);
    void onComplete();
}
