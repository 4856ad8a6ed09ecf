package unnamed;

import java.io.Serializable;

/**
 * Session of a password sign-in: the signed-in account and the token the web API issued for it.
 */
public class LoginInfo implements Serializable {
    public String account;
    public String userId;
    public String accessToken;
}
