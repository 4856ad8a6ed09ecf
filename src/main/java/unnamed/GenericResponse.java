package unnamed;

import java.io.Serializable;
import java.util.Map;

/**
 * Outcome of the call back submission: "success", or the field errors (field name to reason).
 */
public class GenericResponse implements Serializable {
    private String status;
    private String message;
    private Map<String, String> errors;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    public void setErrors(Map<String, String> errors) {
        this.errors = errors;
    }
}
