/*
 * Callback for an operation that yields either a ProductCategory or an error message.
 */
package unnamed;

public interface CallbackListener {

    void onResult(ProductCategory result);

    void onFailure(String error);
}
