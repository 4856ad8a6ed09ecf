/*
 * Pairs a DiagnoseHardware.DiagnoseItem with one of the three ButtonType values, Positive, Neutral
 * or Negative, in public fields.
 */
package com.lenovo.serviceit.diagnose.event;

import unnamed.DiagnoseHardware;

public class FailureDialogClick {
    public static enum ButtonType {
        Positive, Neutral, Negative,
    }

    public DiagnoseHardware.DiagnoseItem type;
    public ButtonType button;

    public FailureDialogClick(DiagnoseHardware.DiagnoseItem type, ButtonType button) {
        this.type = type;
        this.button = button;
    }
}
