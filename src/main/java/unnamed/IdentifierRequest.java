package unnamed;

/**
 * The body of the RSA token request: the identifier the server handed out before.
 */
public class IdentifierRequest {
    public String identifier;
}
