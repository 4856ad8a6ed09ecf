/*
 * Maps the single value of a source through a function before handing it on. Subscribing wraps the
 * downstream observer in MapSingleObserver, which forwards subscription and errors untouched and
 * transforms only the success value.
 */
package unnamed;

public final class SingleMapSingle<T, R> extends ObservableBase<R> {

	public final SingleSource<? extends T> source;

	public final ThrowingFunction<? super T, ? extends R> mapper;

	public SingleMapSingle(SingleSource<? extends T> source, ThrowingFunction<? super T, ? extends R> mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override public void subscribeActual(SingleObserver<? super R> subscriber) {
		source.subscribe(new MapSingleObserver<T, R>(subscriber, mapper));
	}

	public static final class MapSingleObserver<T, R> implements SingleObserver<T> {

		public final SingleObserver<? super R> downstream;

		public final ThrowingFunction<? super T, ? extends R> mapper;

		public MapSingleObserver(SingleObserver<? super R> subscriber, ThrowingFunction<? super T, ? extends R> mapper) {
			this.downstream = subscriber;
			this.mapper = mapper;
		}

		@Override public void onError(Throwable throwable) {
			downstream.onError(throwable);
		}

		@Override public void onSubscribe(Disposable disposable) {
			downstream.onSubscribe(disposable);
		}

		@Override public void onSuccess(T value) {
			R v;
			try {
				// A throw from the mapper, or a null it returns, passes through throwIfFatal and
				// is then delivered through onError. downstream.onSuccess is skipped in that case.
				v = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
			} catch (Throwable ex) {
				ExceptionHelper.throwIfFatal(ex);
				onError(ex);
				return;
			}

			downstream.onSuccess(v);
		}
	}
}
