/*
 * Converts a search response facet into a filter whose values carry the facet's count, id and
 * name, so a filter dialog can mark values as checked and the support search can join the checked
 * ids into request parameters.
 */
package com.lenovo.serviceit.support.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilterValue;

public class SearchFilter implements Serializable {
    private String Name;
    private List<FilterValue> Values;

    /**
     * Builds a new value list on each call, one FilterValue per facet value and in the same order;
     * a facet with no values gives an empty list, not null.
     */
    public static SearchFilter parseFrom(SearchResponse.SearchFacet facet) {
        SearchFilter filter = new SearchFilter();
        filter.setName(facet.Name);
        filter.Values = new ArrayList<>();
        for (SearchResponse.SearchFacet.SearchFacetValue searchFacetValue : facet.Values) {
            FilterValue value = new FilterValue();
            value.setCount(searchFacetValue.Count);
            value.setId(searchFacetValue.Id);
            value.setName(searchFacetValue.Name);
            filter.Values.add(value);
        }
        return filter;
    }

    public String getName() {
        return Name;
    }

    public List<FilterValue> getValues() {
        return Values;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValues(List<FilterValue> values) {
        Values = values;
    }
}
