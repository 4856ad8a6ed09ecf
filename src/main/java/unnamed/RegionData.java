/*
 * Holds the region list and flattens it to names for display.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions (states, provinces) a service request address can name.
 */
public class RegionData implements Serializable {
    public List<Region> Region = new ArrayList<>();

    /**
     * Names come in list order. A null list gives an empty list, and a region with a null Name
     * adds null.
     */
    public List<String> generateRegionNameList() {
        List<String> names = new ArrayList<>();
        if (Region != null) {
            for (Region region : Region) {
                names.add(region.Name);
            }
        }
        return names;
    }

    public static class Region implements Serializable {
        public String Code;
        public String Name;
    }
}
