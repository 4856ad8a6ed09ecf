/*
 * Serializable holder for one article's id, title, description, URL, body, thumbnail, release
 * value and business-unit list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleItem implements Serializable {
  private static final long serialVersionUID = -1062394112673260687L;
  public String ID;
  public String Title;
  public String Description;
  public String URL;
  public String Body;
  public String Thumbnail;
  public String Released;
  public ArrayList<String> BusinessUnit;
}
