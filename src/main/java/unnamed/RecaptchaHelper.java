/*
 * Every method delegates to Resource.success or Resource.error. The int forms pass an empty string
 * as the text code. The String forms keep the text and derive the numeric code through parseCode.
 */
package unnamed;

/**
 * Builds the Resource results that request view models post: successes and errors under the
 * several names their callers use.
 */
public class RecaptchaHelper {

    public <T> Resource<T> success(T data) {
        return Resource.success(data);
    }

    public <T> Resource<T> createSuccess(T data) {
        return Resource.success(data);
    }

    /**
     * Gives the same result as create, fail, fromFailure, createError(int) and
     * failWithStatus(int).
     */
    public <T> Resource<T> error(int code, String msg) {
        return Resource.error(code, "", msg);
    }

    public <T> Resource<T> create(int code, String msg) {
        return Resource.error(code, "", msg);
    }

    public <T> Resource<T> fail(int code, String msg) {
        return Resource.error(code, "", msg);
    }

    public <T> Resource<T> fromFailure(int code, String msg) {
        return Resource.error(code, "", msg);
    }

    public <T> Resource<T> createError(int code, String msg) {
        return Resource.error(code, "", msg);
    }

    public <T> Resource<T> createError(String code, String msg) {
        return Resource.error(parseCode(code), code, msg);
    }

    public <T> Resource<T> buildError(String code, String msg) {
        return Resource.error(parseCode(code), code, msg);
    }

    public <T> Resource<T> failWithStatus(int code, String msg) {
        return Resource.error(code, "", msg);
    }

    public <T> Resource<T> failWithStatus(String code, String msg) {
        return Resource.error(parseCode(code), code, msg);
    }

    /**
     * Falls back to 0 on any parse failure, including null, so "404" gives 404 while "E12" gives
     * 0. The number alone then cannot tell a textual code from a real code 0, but the Resource
     * keeps the text.
     */
    static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return 0;
        }
    }
}
