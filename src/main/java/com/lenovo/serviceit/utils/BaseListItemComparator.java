/*
 * Orders list items either by title, compared case-insensitively after lowercasing with the
 * default locale, or by release date, ascending or descending as given to the constructor.
 */
package com.lenovo.serviceit.utils;

import com.lenovo.serviceit.adapter.BaseListAdapter;
import com.lenovo.serviceit.domain.BaseDataModel;

import java.util.Comparator;
import java.util.Locale;

public class BaseListItemComparator implements Comparator<BaseDataModel> {

	/**
	 * Sort order
	 */
	private BaseListAdapter.SortOrder sortOrder;

	/**
	 * Sort field
	 */
	private BaseListAdapter.SortField sortField;

	/**
	 * Constructor
	 * 
	 * @param sortField
	 *            Sort field
	 * @param sortOrder
	 *            Sort order
	 */
	public BaseListItemComparator(BaseListAdapter.SortField sortField, BaseListAdapter.SortOrder sortOrder) {
		this.sortField = sortField;
		this.sortOrder = sortOrder;
	}

	@Override
	public int compare(BaseDataModel lhs, BaseDataModel rhs) {
		// Only SortField.Content sorts by title; every other field sorts by release date.
		// Descending order swaps the operands rather than negating the result.
		if (sortField == BaseListAdapter.SortField.Content) {
			return sortOrder == BaseListAdapter.SortOrder.Descending ? rhs.getTitle().toLowerCase(Locale.getDefault()).compareTo(lhs.getTitle().toLowerCase(Locale.getDefault()))
					: lhs.getTitle().toLowerCase(Locale.getDefault()).compareTo(rhs.getTitle().toLowerCase(Locale.getDefault()));
		} else {
			return sortOrder == BaseListAdapter.SortOrder.Descending ? rhs.getReleaseDate().compareTo(lhs.getReleaseDate())
					: lhs.getReleaseDate().compareTo(rhs.getReleaseDate());
		}
	}

	
}
