package com.lenovo.serviceit.diagnose.event;

import com.lenovo.serviceit.diagnose.Constants;

/**
 * Reports one finished check: which type ran and what it returned.
 */
public class CheckDone {
    public Constants.DiagnoseType type;
    public Constants.CheckResult result;

    public CheckDone(Constants.DiagnoseType type, Constants.CheckResult result) {
        this.type = type;
        this.result = result;
    }
}
