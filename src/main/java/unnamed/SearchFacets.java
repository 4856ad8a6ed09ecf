package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The facets of a shop search: those the filter page shows and those it keeps hidden (whose
 * selections still apply).
 */
public class SearchFacets implements Serializable {
    private List<FilterGroup> showFacets;
    private List<FilterGroup> hideFacets;

    public List<FilterGroup> getShowFacets() {
        return showFacets;
    }

    public void setShowFacets(List<FilterGroup> showFacets) {
        this.showFacets = showFacets;
    }

    public List<FilterGroup> getHideFacets() {
        return hideFacets;
    }

    public void setHideFacets(List<FilterGroup> hideFacets) {
        this.hideFacets = hideFacets;
    }

    /** Every selected value of the shown and hidden facets as "code:value". */
    public ArrayList<String> getAllCheckFacets() {
        ArrayList<String> checked = new ArrayList<>();
        addSelected(showFacets, checked);
        addSelected(hideFacets, checked);
        return checked;
    }

    private static void addSelected(List<FilterGroup> groups, List<String> checked) {
        if (groups == null) {
            return;
        }
        for (FilterGroup group : groups) {
            List<String> values = group.selectItems();
            if (values != null) {
                checked.addAll(values);
            }
        }
    }
}
