/*
 * Carries one int index, stored as given with no range check.
 */
package com.lenovo.serviceit.diagnose.event;

public class DisplayClick {
    public int index;

    public DisplayClick(int index) {
        this.index = index;
    }
}
