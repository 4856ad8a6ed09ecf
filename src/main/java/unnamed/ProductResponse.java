package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the model names request (RSA): the models with their marketing names. isSuccess and
 * isTokenInvalid come from BaseResponse.
 */
public class ProductResponse extends BaseResponse {
    public ProductContent content;

    public static class ProductContent implements Serializable {
        public List<DeviceModel> models;
    }

    @Override
    public String toString() {
        return "ProductResponse{content=" + (content == null ? null : content.models) + '}';
    }
}
