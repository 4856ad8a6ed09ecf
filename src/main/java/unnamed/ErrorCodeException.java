/*
 * A checked exception that carries a message plus an integer code, which callers read back through
 * getErrorCode.
 */
package unnamed;

public class ErrorCodeException extends Exception {
    private int errorCode;

    public ErrorCodeException(String message,int errorCode){
        super(message);
        this.errorCode = errorCode;
    }
    public int getErrorCode(){
        return errorCode;
    }
}
