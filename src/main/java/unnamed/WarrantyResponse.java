package unnamed;

import java.util.List;

/**
 * Answer of the model names of one marketing name (RSA): one entry per model.
 */
public class WarrantyResponse extends BaseResponse {
    public List<DeviceModel> content;

    @Override
    public String toString() {
        return "WarrantyResponse{content=" + content + '}';
    }
}
