package unnamed;

/**
 * The error that the middle version's presenters hand to MvpView.showError: a LabelledValue whose
 * key is the error code and whose value is the message, plus the HTTP status code.
 */
public class ApiError extends LabelledValue {
    public String statusCode;

    public static ApiError from(LabelledValue value) {
        if (value instanceof ApiError) {
            return (ApiError) value;
        }
        ApiError error = new ApiError();
        if (value != null) {
            error.setKey(value.getKey());
            error.setValue(value.getValue());
            error.setRank(value.getRank());
        }
        return error;
    }

    public String getCode() {
        return key;
    }

    public void setCode(String code) {
        key = code;
    }

    public String getErrorCode() {
        return key;
    }

    public void setErrorCode(String code) {
        key = code;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return value;
    }

    public void setMessage(String message) {
        value = message;
    }

    /** Which step of a multi-step flow failed (the LabelledValue rank). */
    public int getErrorType() {
        return rank;
    }

    public String getErrorMessage() {

        return value;
    }

    public void setErrorMessage(String message) {
        value = message;
    }
}
