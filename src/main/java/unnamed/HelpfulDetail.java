package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A help document as the article request answers it; also what HelpfulDetailFragment caches.
 */
public class HelpfulDetail implements Serializable {
    public String ID;
    public String Title;
    public String Body;
    public String Released;
    public ArrayList<String> BusinessUnit = new ArrayList<>();
}
