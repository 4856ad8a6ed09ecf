/*
 * Response model for device details. It adds a content object to BaseResponse, and that object
 * carries a model name, a platform and a list of parameter strings. All members are plain getters
 * and setters with no checks, so unset values stay null.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoResponse extends BaseResponse {
    private DeviceInfoResponse.DeviceContent content;

    public DeviceInfoResponse.DeviceContent getContent() {
        return this.content;
    }

    public void setContent(DeviceInfoResponse.DeviceContent content) {
        this.content = content;
    }

    /**
     * Java serialization also needs the runtime type of the params list to be serializable.
     */
    public static class DeviceContent implements Serializable {
        private String modelName;
        private List<String> params;
        private String platform;

        public String getModelName() {
            return this.modelName;
        }

        public List<String> getParams() {
            return this.params;
        }

        public String getPlatform() {
            return this.platform;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
