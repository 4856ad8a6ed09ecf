package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream whose buffer can be read without the copy that toByteArray makes.
 */
public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream() {
        super();
    }

    /**
     * The live buffer; only the first size() bytes are valid.
     */
    public byte[] getBuffer() {
        return buf;
    }
}
