/*
 * Holds a server response envelope for Gson: a typed data payload, a status code and a message.
 * Success is decided from the status code string alone. Two helpers read generic type arguments
 * from the superclass of a given object, so callers can learn which payload type to build.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ApiResult<T> implements Serializable {
    public T data;
    /**
     * Gson fills this from a JSON key named either statusCode or status.
     */
    @SerializedName(value = "statusCode", alternate = {"status"})
    public String statusCode;


    public String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * "0" and "success" in any letter case count as success, so "SUCCESS" gives true while "200"
     * or null gives false.
     */
    public boolean isSuccess() {
        return "0".equals(statusCode) || "success".equalsIgnoreCase(statusCode);
    }

    /**
     * The object's class must directly extend a parameterized type, or the cast throws. With one
     * type argument, that argument is returned as is. With two or more, the first argument must
     * itself be parameterized and its own first argument is returned, so a subclass of
     * Base<List<Foo>, Bar> yields Foo; a plain first argument throws IllegalStateException.
     */
    public <R> Type getType(R o) {
        Type type = ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // 判断是否存在，检测第二个泛型
        if (((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments().length > 1) {
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                throw new IllegalStateException("没有填写泛型参数");
            }
        }
        return type;
    }

    /**
     * Follows the same rule as getType, except that a single parameterized argument is also
     * unwrapped: Base<List<Foo>> yields Foo, and Base<Foo> yields Foo unchanged.
     */
    public <R> Type getSubType(R r) {
        ParameterizedType type = (ParameterizedType) r.getClass().getGenericSuperclass();
        Type data = type.getActualTypeArguments()[0];
        if (type.getActualTypeArguments().length > 1) {
            if (data instanceof ParameterizedType) {
                return ((ParameterizedType) data).getActualTypeArguments()[0];
            } else {
                throw new IllegalStateException("没有填写泛型参数");
            }
        } else {

            if (data instanceof ParameterizedType) {
                Type first = ((ParameterizedType) data).getActualTypeArguments()[0];
                return first;
            }
        }
        return data;
    }

    /**
     * True only when a status code is present and isSuccess rejects it: "500" gives true, while
     * "0", "" and null give false.
     */
    public boolean apiSuccess() {
        return !TextUtils.isEmpty(statusCode) && !isSuccess();
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "data=" + data +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
