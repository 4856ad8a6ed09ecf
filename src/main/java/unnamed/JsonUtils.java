/*
 * Converts objects to JSON and parses JSON back into a class or a generic type with Gson, turning
 * every failure into an empty string or null instead of an exception. toJson forwards to toJson2,
 * and convertObject chains toJson2 and fromJson2. The conversion methods each build a new Gson per
 * call, and the static gson is only handed out by getGson.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * JSON helpers over Gson, with the shared Gson.
 */
public class JsonUtils {
    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return toJson2(object);
    }

    public static String toJson2(
            @Nullable Object object
    ){
        String json = "";
        try
        {
            // A String is passed through as if it were already JSON, so it is not wrapped in
            // quotes a second time.
            if(object instanceof String)
            {
                json = (String)object;
            }
            else
            {
                Gson gson = new Gson();
                json = gson.toJson(object);
            }
        }
        catch (Exception e)
        {
            // After a serialization failure, json keeps its initial "", so callers get an empty
            // string rather than an exception.
            e.printStackTrace();
        }
        return json;
    }

    public static <T> T fromJsonType(String jsonStr, TypeToken<T> type)
    {
        // TextUtils.isEmpty treats null as empty, so both a null string and "" return null without
        // calling Gson.
        if (type == null || TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            T t = gson.fromJson(jsonStr, type.getType());
            return t;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson2(String jsonStr, Class<T> type)
    {
        if(type == null || TextUtils.isEmpty(jsonStr))
        {
            return null;
        }
        else
        {
            try
            {
                Gson gsonStr = new Gson();
                T typeNew = gsonStr.fromJson(jsonStr, type);
                return typeNew;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Copies the object through JSON. Anything Gson does not write, such as transient fields, is
     * lost, and a failed parse gives null.
     */
    public static <T> T convertObject(T object, Class<T> classOf)
    {
        return fromJson2(toJson2(object), classOf);
    }
}
