package unnamed;

/**
 * Reply to an attachment upload (ApiUrls.UPLOAD_ATTACHMENT): status, data (for an invoice, the id
 * of the analysis task), the url of the stored file, and the local uri and type of the upload,
 * which AttachmentUploader fills in.
 */
public class AttachmentEntity {
    public String status;
    public String data;
    public String url;
    public String localUri;
    public String attachmentType;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }
}
