package unnamed;

/**
 * A survey screenshot: the same record as a proof-of-purchase attachment (local uri, server url,
 * upload status SurveyV2ViewModel.STATUS_*).
 */
public class UploadImageItem extends AttachmentImage {
}
