package unnamed;

/**
 * Receives the outcome of a request on the main thread: the body parsed into T, or an HTTP or
 * transport failure (code -1 when no response came).
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String message);
}
