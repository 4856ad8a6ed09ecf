package com.lenovo.serviceit.diagnose.event;

import com.lenovo.serviceit.diagnose.Constants;

/**
 * Pairs the check type with which of the three dialog buttons was pressed.
 */
public class FailureDialogClick {
    public static enum ButtonType {
        Positive, Neutral, Negative,
    }

    public Constants.DiagnoseType type;
    public ButtonType button;

    public FailureDialogClick(Constants.DiagnoseType type, ButtonType button) {
        this.type = type;
        this.button = button;
    }
}
