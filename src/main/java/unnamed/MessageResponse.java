/*
 * Serializable holder for a message code, description, item id and status flag.
 */
package unnamed;

import java.io.Serializable;

public class MessageResponse implements Serializable {
    public int messageCode;
    public String messageDescription;
    public String itemId;
    public boolean status;
}
