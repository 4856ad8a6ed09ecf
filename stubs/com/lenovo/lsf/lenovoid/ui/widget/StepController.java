// Stand-in for the account SDK's step indicator of its multi-step screens, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui.widget;

/** Counts the step that a multi-step SDK screen is on. */
public class StepController {

    private int step;

    public void nextStep() {
        step++;
    }
}
