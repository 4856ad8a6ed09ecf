package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a shop search (SUPPORT_ITEMS): the products, the facets to filter by and the total
 * number of products.
 */
public class ShopSearchResult implements Serializable {
    private List<ProductItem> results;
    private SearchFacets facets;
    private int totalResults;

    public List<ProductItem> getResults() {
        return results;
    }

    public void setResults(List<ProductItem> results) {
        this.results = results;
    }

    public SearchFacets getFacets() {
        return facets;
    }

    public void setFacets(SearchFacets facets) {
        this.facets = facets;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
}
