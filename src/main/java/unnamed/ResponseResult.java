/*
 * Plain mutable holder for a response's numeric code, message text and success flag, with one
 * getter and setter each and no validation.
 */
package unnamed;

public class ResponseResult {

    public int code;
    public String message;
    public boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
