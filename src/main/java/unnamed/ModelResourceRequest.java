/*
 * Request body for fetching resources by device model. It holds a ModelParams payload next to the
 * client, language, token and guid fields of ResourceBasicRequest, and both classes print their
 * fields through toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

/**
 * 根据机型获取资源的请求体
 */
public class ModelResourceRequest extends ResourceBasicRequest {
    public ModelParams dparams;

    public ModelResourceRequest(String model, Map<String, String> params) {
        this.dparams = new ModelParams(model, params);
    }

    public static class ModelParams implements Serializable {
        public String modelName;//机型名称
        public Map<String, String> params;
        public String username;//用户名

        public String imei;
        public String imei2;
        /**
         * Defaults to 2 and imei and imei2 start null; nothing here changes them, so a caller must
         * set them directly.
         */
        public int matchType = 2;

        public ModelParams(String modelName, Map<String, String> params) {
            this.modelName = modelName;
            this.params = params;
            // The username is read once, when the request is built, so a later account change does
            // not update this request.
            this.username = AccountUtils.getUsername();
        }

        @Override
        public String toString() {
            return "Dparams{" +
                "modelName='" + modelName + '\'' +
                ", params=" + params +
                ", username='" + username + '\'' +
                ", imei='" + imei + '\'' +
                ", imei2='" + imei2 + '\'' +
                ", matchType=" + matchType +
                '}';
        }
    }

    @Override
    public String toString() {
        return "GetNewResourceByModelRequest{" +
            "client=" + client +
            ", dparams=" + dparams +
            ", language='" + language + '\'' +
            ", token='" + token + '\'' +
            ", guid='" + guid + '\'' +
            '}';
    }
}
