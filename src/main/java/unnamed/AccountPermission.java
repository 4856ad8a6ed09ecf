/*
 * A named java.security permission with no actions, built only from its name.
 */
package unnamed;

import java.security.BasicPermission;

public class AccountPermission extends BasicPermission {
    private static final long serialVersionUID = 1408944367355875472L;

    public AccountPermission(String name) {
        super(name);
    }
}
