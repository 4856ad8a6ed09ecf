/*
 * Mutable holder for a user's id, first and last name, nickname, email and an error string. The
 * fields are public, so direct writes and the setters change the same state, and nothing checks
 * any value.
 */
package unnamed;

public class UserExtraInfo {
    public String userId;
    public String firstName;
    public String nickname;
    public String errorString;
    public String email;
    public String lastName;

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email2) {
        this.email = email2;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName2) {
        this.lastName = lastName2;
    }

    public String getErrorString() {
        return this.errorString;
    }

    public void setErrorString(String errorString2) {
        this.errorString = errorString2;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname2) {
        this.nickname = nickname2;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId2) {
        this.userId = userId2;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName2) {
        this.firstName = firstName2;
    }

    /**
     * Only errorString appears, so logging this object shows none of the identity fields.
     */
    public String toString() {
        return "UserExtraInfo{, errorString='" + this.errorString + '\'' + '}';
    }
}
