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

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', desc='" + desc + "', token='" + token + "'}";
    }
}
