package unnamed;

import java.util.Comparator;

/**
 * Orders solution contents by title, release date or popularity, ascending or descending. With no
 * field, the Content field or the Origin order, the order is kept (list sorting is stable).
 */
public class ContentComparator implements Comparator<Content> {
    public final SortField sortField;
    public final SortOrder sortOrder;

    public ContentComparator(SortField sortField, SortOrder sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(Content c1, Content c2) {
        if (sortField == null || sortOrder == null || sortOrder == SortOrder.Origin) {
            return 0;
        }
        int result;
        switch (sortField) {
            case Title:
                result = text(c1.title).toLowerCase().compareTo(text(c2.title).toLowerCase());
                break;
            case ReleaseDate:
                result = text(c1.releasedate).compareTo(text(c2.releasedate));
                break;
            case Popularity:
                result = Integer.compare(TextFormatUtils.parseIntOrDefault(c1.popularity),
                        TextFormatUtils.parseIntOrDefault(c2.popularity));
                break;
            default:
                return 0;
        }
        return sortOrder == SortOrder.Descending ? -result : result;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
