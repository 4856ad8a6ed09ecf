package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable page of ServiceEntry results with paging counters; isPageEnd uses those counters to
 * decide whether this is the last page.
 */
public class PromotionPage implements Serializable {
    private int pageNum;
    private int pageSize;
    private int pages;
    private List<ServiceEntry> result;
    private int total;

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPages() {
        return this.pages;
    }

    public List<ServiceEntry> getResult() {
        return this.result;
    }

    public int getTotal() {
        return this.total;
    }

    public boolean isEmpty() {
        List<ServiceEntry> list = this.result;
        return list == null || list.isEmpty();
    }

    /**
     * Page numbers are 1-based here: only pageNum 1 counts as the first page.
     */
    public boolean isFirstPage() {
        return this.pageNum == 1;
    }

    public boolean isPageEnd() {
        // It is not the end only if this is not the last page and the list is full. With pageSize
        // 10, pages 5 and pageNum 2, a list of 10 items gives false, while 7 items or a null list
        // give true.
        if (this.pages != this.pageNum) {
            List<ServiceEntry> list = this.result;
            if (list != null && this.pageSize <= list.size()) {
                return false;
            }
        }
        return true;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setResult(List<ServiceEntry> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
