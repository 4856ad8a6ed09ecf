package unnamed;

import com.google.gson.Gson;

/**
 * JsonUtils2 under the name most callers use, with the shared Gson.
 */
public class JsonUtils extends JsonUtils2 {
    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return toJson2(object);
    }
}
