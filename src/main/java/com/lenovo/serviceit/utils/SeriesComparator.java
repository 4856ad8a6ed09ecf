/*
 * Orders series items ascending by DisplayName using String.compareTo, so the order is
 * case-sensitive and a null name throws.
 */
package com.lenovo.serviceit.utils;

import com.lenovo.serviceit.domain.SeriesList;

import java.util.Comparator;

public class SeriesComparator implements Comparator<SeriesList.SeriesItem> {
	@Override 
    public int compare(SeriesList.SeriesItem lhs, SeriesList.SeriesItem rhs) { 
        return lhs.DisplayName.compareTo(rhs.DisplayName);
    }
}
