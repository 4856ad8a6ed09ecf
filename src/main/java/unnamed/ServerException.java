/*
 * BaseException subclass that carries only a message; the second constructor argument is always
 * null.
 */
package unnamed;

public class ServerException extends BaseException {

    public ServerException(String message) {
        super(message, null);
    }

}
