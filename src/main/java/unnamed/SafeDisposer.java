package unnamed;

/**
 * Runs the wrapped action when disposed, rethrowing any failure as an unchecked exception.
 */
public final class SafeDisposer extends DisposingCallback<Action> {

    private static final long serialVersionUID = -8219729196779211169L;

    public SafeDisposer(Action action) {
        super(action);
    }

    @Override
    public void onDisposed(Action action) {
        try {
            action.run();
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

}
