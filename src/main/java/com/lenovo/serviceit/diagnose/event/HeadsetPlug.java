/*
 * HeadsetPlugEventReceiver sets isPlugged true only when the state extra is 1.
 */
package com.lenovo.serviceit.diagnose.event;

/**
 * When headset plugs in/out.
 */
public class HeadsetPlug {
    public boolean isPlugged;

    public HeadsetPlug(boolean isPlugged) {
        this.isPlugged = isPlugged;
    }
}
