package com.lenovo.serviceit.diagnose.event;

import com.lenovo.serviceit.diagnose.Constants;

/**
 * User has selected a group (corresponds to a check).
 */
public class GroupClicked {
    /**
     * The check that was selected.
     */
    public Constants.DiagnoseType type;

    /**
     * The type is stored as given; null is not rejected here.
     */
    public GroupClicked(Constants.DiagnoseType type) {
        this.type = type;
    }

}
