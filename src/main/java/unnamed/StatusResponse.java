package unnamed;

import java.io.Serializable;

/**
 * Outcome of a check: "success" or a failure with its message. The older screens read the
 * numeric StatusCode.
 */
public class StatusResponse implements Serializable {
    public int StatusCode;
    private String status;
    private String message;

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
}
