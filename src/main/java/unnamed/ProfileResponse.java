package unnamed;

import java.util.List;

/**
 * Answer of the RSA look-ups by serial number and by the current device: the matching models with
 * their ROM resource (publish date), model name and hardware code.
 */
public class ProfileResponse extends BaseResponse {
    public List<NewResourceResponse.ResourceContent> content;

    @Override
    public String toString() {
        return "ProfileResponse{content=" + content + '}';
    }
}
