/*
 * Delivers an outcome either as a success value of type V or as the Throwable that caused failure.
 */
package unnamed;

public interface ResultCallback<V> {

    void onSuccess(V result);

    void onFailure(Throwable t);

}
