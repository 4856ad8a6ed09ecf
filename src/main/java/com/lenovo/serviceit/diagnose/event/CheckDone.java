/*
 * Pairs a DiagnoseHardware.DiagnoseItem with its DiagnoseHardware.CheckResult in two public fields
 * filled by the constructor.
 */
package com.lenovo.serviceit.diagnose.event;

import unnamed.DiagnoseHardware;

public class CheckDone {
    public DiagnoseHardware.DiagnoseItem type;
    public DiagnoseHardware.CheckResult result;

    public CheckDone(DiagnoseHardware.DiagnoseItem type, DiagnoseHardware.CheckResult result) {
        this.type = type;
        this.result = result;
    }
}
