/*
 * Orders subseries items by DisplayName using case-sensitive String.compareTo, so uppercase
 * letters sort before lowercase.
 */
package com.lenovo.serviceit.utils;

import com.lenovo.serviceit.domain.SubseriesList;

import java.util.Comparator;

public class SubseriesComparator implements Comparator<SubseriesList.SubseriesItem>{

	@Override
	public int compare(SubseriesList.SubseriesItem lhs, SubseriesList.SubseriesItem rhs) {
		return lhs.DisplayName.compareTo(rhs.DisplayName);
	} 

}
