/*
 * Analytics parameter map holding one "option" entry derived from the owning group.
 */
package unnamed;

import java.util.HashMap;

public class PromotionLoadMoreMap extends HashMap<String, String> {

    final GroupItemViewHolderAdapter owner;

    public PromotionLoadMoreMap(GroupItemViewHolderAdapter owner) {
        super();
        this.owner = owner;
        // Spaces become underscores; e.g. title "Summer Deals" gives
        // "promotion_Summer_Deals_loadmore". This needs owner.data to be set.
        this.put("option", "promotion_"+owner.data.getTitleEn().replaceAll(" ", "_")+"_loadmore");
    }
}
