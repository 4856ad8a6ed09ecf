package unnamed;

import java.util.Comparator;

/**
 * Orders catalog entries by name, ignoring case; entries without a name come last.
 */
public class CatalogProductComparator implements Comparator<CatalogProduct> {
    @Override
    public int compare(CatalogProduct a, CatalogProduct b) {
        String left = a == null ? null : a.getName();
        String right = b == null ? null : b.getName();
        if (left == null) {
            return right == null ? 0 : 1;
        }
        if (right == null) {
            return -1;
        }
        return left.compareToIgnoreCase(right);
    }
}
