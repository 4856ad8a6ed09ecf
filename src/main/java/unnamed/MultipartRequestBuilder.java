package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartRequestBuilder extends BaseRequestBuilder<MultipartRequestBuilder> {

    /**
     * Parts accumulate across addFile calls and createBody.
     */
    public List<MultipartBody.Part> parts = new ArrayList<>();

    public StringBuilder stringBody = new StringBuilder();

    public MultipartRequestBuilder(String url) {
        super(url);
    }

    /**
     * Each call appends stringBody to url and params to parts again, so one builder serves one
     * request.
     */
    @Override
    public RequestBody createBody() {
        // A request given a whole body (setBody; its callers encrypt it) and no parts sends that
        // body as text, which CryptographyInterceptor does not encrypt again (it encrypts
        // MediaTypes.BODY_TYPE only); its parameters go in the query (HttpRequest.buildRequest).
        if (body != null && parts.isEmpty()) {
            return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), body);
        }
        if (stringBody.length() > 0) {
            // stringBody is appended to the URL exactly as built, with no separator or encoding
            // added here.
            url += stringBody.toString();
        }
        if (this.params != null && this.params.size() > 0) {
            for (Map.Entry<String, String> entry : this.params
                .entrySet()) {
                // Null entries are skipped, not sent as empty fields.
                if (entry != null) {
                    parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
                }
            }
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        return builder.build();
    }

    public MultipartRequestBuilder addFile(String name, File file) {
        return addFileWithProgress(name, file, null);
    }

    public MultipartRequestBuilder addFileWithProgress(String name, File file,
        ProgressListener progressListener) {
        // A null name or file is ignored without error; the builder is returned unchanged.
        if (name != null && file != null) {
            RequestBody fileBody = RequestBody.create(MediaTypes.FILE, file);
            // With a listener the file body is wrapped so upload progress is reported. In both
            // branches the part's filename is file.getName().
            if (progressListener != null) {
                ProgressRequestBody body = new ProgressRequestBody(fileBody, progressListener);
                MultipartBody.Part part = MultipartBody.Part
                    .createFormData(name, file.getName(), body);
                parts.add(part);
            } else {
                MultipartBody.Part part = MultipartBody.Part
                    .createFormData(name, file.getName(), fileBody);
                parts.add(part);
            }
        }
        return this;
    }

}
