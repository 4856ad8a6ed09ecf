package unnamed;

public final class ProviderFactory implements EntryFactory2 {

	/**
	 * Builds a new ServiceCallbackViewModel on every call, with no caching.
	 */
	public static ServiceCallbackViewModel create() {
		return new ServiceCallbackViewModel();
	}
}
