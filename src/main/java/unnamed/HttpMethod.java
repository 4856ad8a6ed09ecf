package unnamed;

/**
 * HTTP methods of the account SDK's requests.
 */
public enum HttpMethod {
    GET, POST
}
