package unnamed;

/**
 * The analysis result of an uploaded invoice.
 */
public class PopAnalyzeResponse {
    public String status;
    public String message;
    public CaseDetail data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CaseDetail getData() {
        return data;
    }
}
