package unnamed;

/**
 * A URI with the server's signature applied, ready to open.
 */
public class SignedUriInfo {
    public String uri;

    public String getUri() {
        return uri;
    }
}
