/*
 * Supplies a fresh RequestBuilder on every createRequestBuilder call; nothing is cached.
 */
package unnamed;

public final class RequestBuilderFactory implements GeneratedFactory {

    public static RequestBuilder createRequestBuilder() {
        return new RequestBuilder();
    }
}
