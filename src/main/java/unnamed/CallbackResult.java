package unnamed;

/**
 * What the login screen hands back to its caller: whether the login worked and its ticket.
 */
public class CallbackResult {
    public boolean success;
    public String st;
    public String ttl;
    public String errorCode;
}
