package com.lenovo.serviceit.diagnose.event;

import unnamed.DiagnoseHardware;

/**
 * User has selected a group (corresponds to a check).
 */
public class GroupClicked {
    /**
     * The check that was selected.
     */
    public DiagnoseHardware.DiagnoseItem type;

    /**
     * The type is stored as given; null is not rejected here.
     */
    public GroupClicked(DiagnoseHardware.DiagnoseItem type) {
        this.type = type;
    }

}
