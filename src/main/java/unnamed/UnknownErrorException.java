/*
 * An AppException whose description is the same fixed text whatever message it carries.
 */
package unnamed;

public final class UnknownErrorException extends AppException {
    public UnknownErrorException(String str) {
        super(str, null);
    }

    @Override
    public String getDescription() {
        return "未知异常";
    }
}
