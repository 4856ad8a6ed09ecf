package unnamed;

/**
 * Base class for Observables with a Source.
 *
 * @param <T> the source value type
 * @param <U> the result value type
 */
public abstract class AbstractUpstreamObservable<T, U> extends BaseObservable<U> {

	/** The source consumable Observable. */
	public final ObservableSource<T> source;

	/**
	 * Constructor that stores the source Observable.
	 * @param source the source Observable instance
	 */
	public AbstractUpstreamObservable(ObservableSource<T> source) {
		this.source = source;
	}
}
