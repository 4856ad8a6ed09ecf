package unnamed;

/**
 * Operator base that holds its upstream source (the same as {@link AbstractUpstreamObservable}).
 */
public abstract class SourceWrapper<T, U> extends AbstractUpstreamObservable<T, U> {
    public SourceWrapper(ObservableSource<T> source) {
        super(source);
    }
}
