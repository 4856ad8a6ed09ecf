package unnamed;

import org.xml.sax.SAXException;

/**
 * Exception for errors while parsing XML.
 */
public class XmlParseException extends SAXException {
    /**
     * Constructs a new {@code XmlParseException} instance with the specified detail message.
     *
     * @param msg The detail message for the exception.
     */
    public XmlParseException(String msg) {
        super(msg);
    }

    /**
     * Constructs a new {@code XmlParseException} instance with the specified detail message
     * and nested exception.
     *
     * @param msg The detail message for the exception.
     * @param cause The nested exception.
     */
    public XmlParseException(String msg, Exception cause) {
        super(msg, cause);
    }
}
