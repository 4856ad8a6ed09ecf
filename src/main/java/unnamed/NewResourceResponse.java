/*
 * Response carrying a list of ResourceContent entries. Each entry combines text fields with a
 * RomResource, a ParamProperty and parameter values, and every nested type prints itself through
 * toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class NewResourceResponse extends BaseResponse {

    /**
     * If content is null, toString prints "null" through string concatenation instead of throwing.
     */
    public List<ResourceContent> content;

    @Override
    public String toString() {
        return "GetNewResourceResponse{" +
                "content=" + content +
                '}';
    }

    /**
     * Serializable, so its fields must be serializable too. RomResource and ParamProperty
     * implement it, while paramValues relies on the runtime List being serializable.
     */
    public static class ResourceContent implements Serializable {
        public String brand;
        public String category;
        public String hwcode;
        public String modelName;
        public String flashFlow;
        public RomResource romResource;
        public String marketName;
        public String comments;
        public boolean latest;
        public String romMatchId;
        public boolean fastboot;
        public ParamProperty paramProperty;
        public List<String> paramValues;


        @Override
        public String toString() {
            return "Content{" +
                    "brand='" + brand + '\'' +
                    ", category='" + category + '\'' +
                    ", hwcode='" + hwcode + '\'' +
                    ", modelName='" + modelName + '\'' +
                    ", flashFlow='" + flashFlow + '\'' +
                    ", romResource=" + romResource +
                    ", marketName='" + marketName + '\'' +
                    ", comments='" + comments + '\'' +
                    ", latest=" + latest +
                    ", romMatchId='" + romMatchId + '\'' +
                    ", fastboot=" + fastboot +
                    ", paramProperty=" + paramProperty +
                    ", paramValues=" + paramValues +
                    '}';
        }
    }

    public static class ParamProperty implements Serializable {
        public String property;
        public String label;

        @Override
        public String toString() {
            return "ParamProperty{" +
                    "label='" + label + '\'' +
                    ", property='" + property + '\'' +
                    '}';
        }
    }

    public static class RomResource implements Serializable {
        public int id;
        public boolean fromS3;
        public String name;
        public String uri;
        public String type;
        public boolean unZip;
        public String publishDate;

        @Override
        public String toString() {
            return "RomResource{" +
                    "id=" + id +
                    ", fromS3=" + fromS3 +
                    ", name='" + name + '\'' +
                    ", uri='" + uri + '\'' +
                    ", type='" + type + '\'' +
                    ", unZip=" + unZip +
                    '}';
        }
    }
}
