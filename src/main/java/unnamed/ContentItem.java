package unnamed;

import java.io.Serializable;

/** One entry of the middle version's home feed (news, solutions): id, title, type, link and picture. */
public class ContentItem implements Serializable {
    public String ID;
    public String Title;
    public String Type;
    public String ContentUrl;
    public String PictureUrl;
}
