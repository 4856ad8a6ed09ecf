package unnamed;

import java.util.List;

/**
 * The sub-series answer: an error code ("0" or empty on success) and the warranty policy
 * documents.
 */
public class SelectionItem {
    public String errorcode;
    public List<WarrantyItem> warrantylist;
}
