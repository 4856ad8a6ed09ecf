/*
 * Mutable holder for a login result: a session token, user identity fields, an error message and
 * an error flag. Each field has a getter and setter except errFlag, which is only a public field.
 * toString reports only errFlag and leaves the other fields out of its output.
 */
package unnamed;

public class LoginResultInfo {
    public String sessionToken;
    public String errorMessage;
    public String nickName;
    public String phone;
    public String userId;
    /**
     * Has no accessor, so it is read and written directly.
     */
    public boolean errFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public String toString() {
        return "LoginResultInfo{" +
                ", errFlag=" + errFlag +
                '}';
    }
}
