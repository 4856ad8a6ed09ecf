/*
 * Serializable holder of a single login flag, set in the constructor and changeable through its
 * setter.
 */
package unnamed;

import java.io.Serializable;

public class LoginStatusHolder implements Serializable {
    private boolean isLoginStatus;

    public LoginStatusHolder(boolean isLoginStatus) {
        this.isLoginStatus = isLoginStatus;
    }

    public boolean isLoginStatus() {
        return isLoginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.isLoginStatus = loginStatus;
    }
}
