package unnamed;

import java.io.Serializable;

/**
 * The marketing popup that the web API's POPUP_MESSAGE answer holds: an image that opens a link.
 */
public class PopupMessage implements Serializable {
    public String messageId;
    public String title;
    public String img;
    public String url;
}
