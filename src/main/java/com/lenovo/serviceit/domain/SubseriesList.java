/*
 * Holds the sub-series answer and turns it into the display names a list adapter shows, in the
 * order the answer lists them. toString reports only how many there are.
 */
package com.lenovo.serviceit.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-series of a series, as the "product not found" look-up answers them.
 */
public class SubseriesList {
    public List<SubseriesItem> SubSeries = new ArrayList<SubseriesItem>();

    public static class SubseriesItem {
        public String Key;
        public String DisplayName;
    }

    public List<String> generateSubseriesAdapterList() {
        List<String> names = new ArrayList<String>();
        for (SubseriesItem item : SubSeries) {
            names.add(item.DisplayName);
        }
        return names;
    }

    @Override
    public String toString() {
        return "SubseriesList{" + SubSeries.size() + "}";
    }
}
