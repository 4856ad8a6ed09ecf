package unnamed;

/**
 * A NetworkException that carries a server response, a cause, or neither.
 */
public class WrappedException2 extends NetworkException {

    public WrappedException2() {
        super();
    }

    public WrappedException2(ServerResponse abortFlow) {
        super(abortFlow);
    }
    public WrappedException2(Throwable throwable) {
        super(throwable);
    }

}
