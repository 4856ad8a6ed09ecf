/*
 * Mutable result holder with token, status, code, message and error strings. status has a setter
 * but no getter, so it can only be read through the public field. toString includes only the error
 * field.
 */
package unnamed;

public class UkiResult {

    public String token;
    public String status;
    public String code;
    public String message;
    public String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UKIResult{" +
                "error='" + error + '\'' +
                '}';
    }
}
