package unnamed;

import java.util.List;

/**
 * Hands the rows of an adapter to its ItemBinders (an expandable row inserts its children there).
 */
public interface ItemProvider<T> {
    List<T> getItems();
}
