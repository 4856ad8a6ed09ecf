package unnamed;

/**
 * One page of a paged request: page size and page number.
 */
public class PageQuery {
    public final int pageSize;
    public final int pageNumber;

    public PageQuery(int pageSize, int pageNumber) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
