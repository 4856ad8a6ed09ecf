package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One section of an ExpandableLayout: its header item, its child items and whether it is open. */
public class ExpandableEntry<P, C> {
    public P parent;
    public List<C> children = new ArrayList<>();
    public boolean expanded;
}
