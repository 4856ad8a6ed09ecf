package unnamed;

public final class RequestBuilderFactory implements EntryFactory2 {

    /**
     * Returns a fresh RequestBuilder on every call. Nothing is cached or shared.
     */
    public static RequestBuilder createRequestBuilder() {
        return new RequestBuilder();
    }
}
