/*
 * Wraps one result for callers: success stores only the value, error stores only an ErrorInfo, and
 * neither factory sets status, so it stays 0 unless setStatus is called.
 */
package unnamed;

import java.io.Serializable;

/**
 * The web API's response envelope and the result a view model posts: {"status": 0, "res": ...,
 * "errorInfo": {"code": ..., "msg": ...}}. A result without errorInfo is a success.
 */
public class Resource<T> implements Serializable {
    private int status;
    private T res;
    private ErrorInfo errorInfo;

    public Resource() {
    }

    public Resource(T res) {
        this.res = res;
    }

    public static <T> Resource<T> success(T res) {
        return new Resource<>(res);
    }

    public static <T> Resource<T> error(int code, String codeStr, String msg) {
        ErrorInfo info = new ErrorInfo();
        info.setCode(code);
        // Null text is stored as "", so readers of the code string and message need no null check;
        // the numeric code is kept as given.
        info.setCodeStr(codeStr == null ? "" : codeStr);
        info.setMsg(msg == null ? "" : msg);
        Resource<T> resource = new Resource<>();
        resource.errorInfo = info;
        return resource;
    }

    public boolean isSuccess() {
        // A success with a null res still reports true, and so does an instance from the no-arg
        // constructor until setErrorInfo receives a non-null value.
        return errorInfo == null;
    }

    public T getRes() {
        return res;
    }

    public void setRes(T res) {
        this.res = res;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", res=" + res + ", errorInfo=" + errorInfo + '}';
    }
}
