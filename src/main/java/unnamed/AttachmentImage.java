package unnamed;

import android.net.Uri;

/**
 * A picked proof-of-purchase file: its local uri, its attachment type, the url the server gave it
 * and its upload status (PopViewModel.STATUS_*).
 */
public class AttachmentImage {
    public Uri localUri;
    public String networkUri;
    public String attachmentType;
    public int uploadStatus;

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public String getNetworkUri() {
        return networkUri;
    }

    public void setNetworkUri(String networkUri) {
        this.networkUri = networkUri;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
