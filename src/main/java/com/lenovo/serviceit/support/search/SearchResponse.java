/*
 * Holds a deserialized search reply: the echoed request, the total hit count, one page of results
 * and the facets used to build filters. Page and PageSize arrive as strings; callers compare Page
 * with "1" and parse PageSize to tell whether more pages remain.
 */
package com.lenovo.serviceit.support.search;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {
    private static final long serialVersionUID = -1062394112673260687L;
    public SearchRequest Request;
    public int Count;

    public List<SearchResult> Results;

    public List<SearchFacet> Facets;

    public class SearchRequest implements Serializable {
        public String Query;
        public String Language;
        public String Page;
        public String PageSize;
        public List<Object> Refiners;
    }

    /**
     * Type selects how the support page opens a result, and Title is passed through Html.fromHtml
     * before it is used as a page title.
     */
    public class SearchResult implements Serializable {
        public String Type;
        public String ID;
        public String Snippet;
        public String Title;
        public String Date;
        public float Score;
        public int Popularity;

        @Override
        public String toString() {
            return "Results{" +
                    "Type='" + Type + '\'' +
                    ", ID='" + ID + '\'' +
                    ", Snippet='" + Snippet + '\'' +
                    ", Title='" + Title + '\'' +
                    ", Date=" + Date +
                    ", Score=" + Score +
                    ", Popularity=" + Popularity +
                    '}';
        }
    }

    public class SearchFacet implements Serializable {
        public String Name;
        public List<SearchFacetValue> Values;

        public class SearchFacetValue implements Serializable{
            /**
             * Count is a string here and is copied unchanged into FilterValue.
             */
            public String Count;
            public String Id;
            public String Name;
        }
    }


}
