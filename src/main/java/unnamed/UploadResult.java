package unnamed;

/**
 * Reply to a survey screenshot upload: the url the server stored it under, and the local uri it
 * was sent for (set by SurveyRepository), by which the view model finds the item.
 */
public class UploadResult {
    public String url;
    public String localUri;

    public String getUrl() {
        return url;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }
}
