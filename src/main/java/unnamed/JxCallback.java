/*
 * Single-method callback that receives a ResponseObserver when it is called.
 */
package unnamed;

public interface JxCallback {
    void call(final ResponseObserver response);
}
