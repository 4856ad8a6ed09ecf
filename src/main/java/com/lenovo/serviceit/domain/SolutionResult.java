package com.lenovo.serviceit.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the solution list service; errorcode "0" is success. Kept in preferences as is.
 */
public class SolutionResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String errorcode;
    public ArrayList<Solution> solutionlist;

    public String getErrorcode() {
        return errorcode;
    }

    public List<BaseDataModel> getSolutionlist() {
        return solutionlist == null ? null : new ArrayList<BaseDataModel>(solutionlist);
    }
}
