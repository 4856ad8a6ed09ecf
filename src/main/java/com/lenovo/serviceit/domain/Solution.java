package com.lenovo.serviceit.domain;

/**
 * A solution of the solution list; its body is fetched by docid.
 */
public class Solution extends BaseDataModel {
    private static final long serialVersionUID = 1L;

    public String docid;

    public String getDocid() {
        return docid;
    }
}
