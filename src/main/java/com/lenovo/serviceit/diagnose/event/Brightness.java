package com.lenovo.serviceit.diagnose.event;

/**
 * To make Device to change it's brightness.
 */
public class Brightness {
    /**
     * We will show this hint in UI.
     */
    public String brightnessHint;

    /**
     * The hint text is stored as given; null is not checked here.
     */
    public Brightness(String brightnessHint) {
        this.brightnessHint = brightnessHint;
    }
}
