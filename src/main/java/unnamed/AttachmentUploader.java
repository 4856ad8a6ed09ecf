/*
 * Uploads a local file, given as a content Uri, as a multipart POST and publishes the outcome
 * through the inherited resultLiveData. The Uri is resolved to a File and sent under the form
 * field "file", with the common headers and a closed connection. The callback turns either outcome
 * into a Resource. On success the returned entity also gets the attachment type and the original
 * Uri string.
 */
package unnamed;

import android.net.Uri;

import com.lenovo.serviceit.HelpApp;

import java.io.File;

public class AttachmentUploader extends RecaptchaRequest<AttachmentEntity> {

    public void uploadAttachment(String ticketId, final Uri attachmentUri, final String attachmentType) {
        // The id and the type fill the two placeholders of the URL format, in that order.
        String requestUrl = String.format(ApiUrls.UPLOAD_ATTACHMENT, ticketId, attachmentType);
        final File file = FileUtils.toFile(HelpApp.getInstance(), attachmentUri);
        HttpManager.createPostRequest(requestUrl)
            .headers(AppConfig.getCommonHeaders())
            .header("Connection", "close")
            .addFile("file", file)
            .execute(new ResponseCallback<Resource<AttachmentEntity>>() {
                @Override
                public void onFail(int errorCode, String reason) {
                    String code = String.valueOf(errorCode);
                    // Statuses are bucketed for the message lookup. 500 or more uses key "2500"
                    // and 400 to 499 uses "2400"; anything lower keeps its own number, so 503
                    // gives "2500" and 404 gives "2400". The Resource still carries the raw
                    // errorCode.
                    if (errorCode >= 500) {
                        code = "2500";
                    } else if (errorCode >= 400) {
                        code = "2400";
                    }
                    Resource<AttachmentEntity> errorResponse = errorFactory.create(errorCode, AccountErrorMessages.getErrorMessage(code));
                    resultLiveData.setValue(errorResponse);
                }

                @Override
                public void onSuccess(Resource<AttachmentEntity> ticketEntityResource) {
                    // Only a successful Resource is enriched; a failed one is published unchanged.
                    if (ticketEntityResource.isSuccess()) {
                        AttachmentEntity attachment = ticketEntityResource.getRes();
                        attachment.setAttachmentType(attachmentType);
                        attachment.setLocalUri(attachmentUri.toString());
                    }
                    resultLiveData.setValue(ticketEntityResource);
                }
            });
    }
}
