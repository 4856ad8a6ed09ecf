/*
 * Unchecked wrapper whose cause is the IOException passed in, or null; ioException casts it back.
 */
package unnamed;

import java.io.IOException;

public class IoRuntimeException extends RuntimeException {
    public IoRuntimeException(IOException cause) {
        super(cause);
    }

    public IOException ioException() {
        return (IOException) getCause();
    }
}
