/*
 * Orders Content items by title, release date or popularity in the direction set by sortOrder.
 * Descending order is produced by swapping the two operands rather than negating a result.
 */
package unnamed;

import java.util.Comparator;

public class DocComparator implements Comparator<Content> {
    public SortField sortKey;
    public SortOrder sortOrder;

    public DocComparator(SortField sortField, SortOrder sortOrder) {
        this.sortKey = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(Content doc1, Content doc2) {
        // Titles are lowercased on both sides so letter case never changes the order.
        if (sortKey == SortField.Title) {
            if (sortOrder == SortOrder.Descending) {
                return doc2.title.toLowerCase().compareTo(doc1.title.toLowerCase());
            } else {
                return doc1.title.toLowerCase().compareTo(doc2.title.toLowerCase());
            }
        } else if (sortKey == SortField.ReleaseDate) {
            if (sortOrder == SortOrder.Descending) {
                return doc2.releasedate.compareTo(doc1.releasedate);
            } else {
                return doc1.releasedate.compareTo(doc2.releasedate);
            }
        } else {
            // Every key other than Title and ReleaseDate, Popularity included, lands here:
            // popularity strings are parsed to ints and subtracted, so the sign of the difference
            // gives the order.
            if (sortOrder == SortOrder.Descending) {
                return TextFormatUtils.parseIntOrDefault(doc2.popularity) - TextFormatUtils.parseIntOrDefault(doc1.popularity);
            } else {
                return TextFormatUtils.parseIntOrDefault(doc1.popularity) - TextFormatUtils.parseIntOrDefault(doc2.popularity);
            }
        }
    }

    public enum SortField {
        Title,
        ReleaseDate,
        Popularity
    }

    public enum SortOrder {
        Ascending,
        Descending
    }
}
