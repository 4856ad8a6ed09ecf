/*
 * Plain data holder for one account's profile details (names, phone, email, verification flag), a
 * token and message, and two retry counters. Each value is exposed both as a public field and
 * through a getter and setter pair. Nothing here checks or relates the values; retryCount is never
 * compared with maxRetries in this class.
 */
package unnamed;

public class AccountInfo {
    /**
     * Public and unvalidated, so code can write it directly and skip the setter; the same holds
     * for every field below.
     */
    public int maxRetries;
    public String message;
    public String token;
    public int retryCount;
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public boolean verified;
    public String email;

    /**
     * Leaves every field at its Java default: the strings are null, both counters are 0 and
     * verified is false. Callers must set what they need before reading it.
     */
    public AccountInfo() {}

    /**
     * @return int
     */
    public int getMaxRetries() {
        return this.maxRetries;
    }

    /**
     * @param maxRetries the maxRetries to set.
     */
    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * @return message.
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * @param message the message to set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return firstName.
     */
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * @return lastName.
     */
    public String getLastName() {
        return this.lastName;
    }

    /**
     * @return boolean
     */
    public boolean isVerified() {
        return this.verified;
    }

    /**
     * @param isVerified the isVerified to set.
     */
    public void setVerified(boolean isVerified) {
        this.verified = isVerified;
    }

    /**
     * @param firstName the firstName to set.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param lastName the lastName to set.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
