/*
 * Mutable holder for one error. It carries a short error string, a description, an error code and
 * message, an optional ValuePair detail, and a cancelled flag that starts false. The fields are
 * public and can also be set through the setters.
 */
package unnamed;

public class ErrorResult {

    public String error;
    public String description;
    public ValuePair detail;
    public String errorCode;
    public String errorMessage;
    public boolean cancelled = false;


    public ValuePair getDetail() {
        return detail;
    }

    public void setDetail(ValuePair detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }


    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getError() {
        return this.error;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isCancelled() {
        return cancelled;
    }


    @Override
    public String toString() {
        // The string form includes only the error field; description, code, message, detail and
        // cancelled are left out.
        StringBuffer sb = new StringBuffer();
        sb.append("error = ").append(this.error);
        return sb.toString();
    }


}
