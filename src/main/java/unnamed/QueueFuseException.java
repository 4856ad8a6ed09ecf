package unnamed;

/**
 * The checked error of the observable copy's callbacks; it carries a code for the request
 * callbacks (the HTTP status for an HTTP error, otherwise -1).
 */
public class QueueFuseException extends Exception {
    private final int code;

    public QueueFuseException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public QueueFuseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Wraps any error; an HTTP error keeps its status code. */
    public static QueueFuseException handle(Throwable e) {
        if (e instanceof QueueFuseException) {
            return (QueueFuseException) e;
        }
        if (e instanceof retrofit2.HttpException) {
            return new QueueFuseException(e, ((retrofit2.HttpException) e).code());
        }
        return new QueueFuseException(e, -1);
    }
}
