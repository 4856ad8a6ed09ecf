/*
 * Plain holder of one result; st is exposed under several getter names, and getErrorMessage falls
 * back to errorCode.
 */
package unnamed;

/**
 * Outcome of an account SDK login or ticket request: on success the service ticket (st) and its
 * time to live; otherwise the error code.
 */
public class LoginResult {
    private boolean success;
    private String st;
    private String bindSt;
    private String ttl;
    private String errorCode;
    private String errorMessage;
    /**
     * Stays false on a new object even though success is also false; only setSuccess keeps it the
     * opposite of success.
     */
    public boolean errFlag;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
        // setSuccess(false) sets errFlag to true, and setSuccess(true) sets it to false.
        this.errFlag = !success;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    /** The ticket under the names the callers use. */
    public String getValue() {
        return st;
    }

    public void setValue(String st) {
        this.st = st;
    }

    public String getToken() {
        return st;
    }

    public String getStData() {
        return st;
    }

    public boolean hasBindSt() {
        // False for both null and an empty string.
        return bindSt != null && !bindSt.isEmpty();
    }

    public String getBindSt() {
        return bindSt;
    }

    public void setBindSt(String bindSt) {
        this.bindSt = bindSt;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        // With no message set, the code stands in: errorCode "103" and no message returns "103".
        return errorMessage != null ? errorMessage : errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // Only success, ttl and errorCode are printed; st, bindSt and errorMessage are left out.
        return "LoginResult{success=" + success + ", ttl=" + ttl + ", errorCode=" + errorCode + '}';
    }
}
