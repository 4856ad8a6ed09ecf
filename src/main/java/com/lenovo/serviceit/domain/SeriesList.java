package com.lenovo.serviceit.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Series of a product type, as the "product not found" look-up answers them.
 */
public class SeriesList {
    public List<SeriesItem> Series = new ArrayList<SeriesItem>();

    public static class SeriesItem {
        public String Key;
        public String DisplayName;
    }

    public List<String> generateSeriesAdapterList() {
        List<String> names = new ArrayList<String>();
        for (SeriesItem item : Series) {
            names.add(item.DisplayName);
        }
        return names;
    }

    @Override
    public String toString() {
        return "SeriesList{" + Series.size() + "}";
    }
}
