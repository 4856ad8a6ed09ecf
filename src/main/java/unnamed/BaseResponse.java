package unnamed;

import java.io.Serializable;

/**
 * Common fields of the remote-support answers: a result code, its description (which carries
 * the public key for the identifier) and a token.
 */
public class BaseResponse implements Serializable {
    public String code;
    public String desc;
    public String token;

    /** Code "0" is success. */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    /** Code "401": the remote support token has expired and must be fetched again. */
    public boolean isTokenInvalid() {
        return "401".equals(code);
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', desc='" + desc + "', token='" + token + "'}";
    }
}
