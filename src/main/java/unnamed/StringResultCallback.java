/*
 * Callback that receives a LabelledValue result together with the string key of its request.
 */
package unnamed;

public interface StringResultCallback {
    void onResult(String requestKey, LabelledValue value);
}
