/*
 * Wraps a BatteryStatus that BatteryReceiver posts; every event references that receiver's single
 * shared, reused instance.
 */
package com.lenovo.serviceit.diagnose.event;

import com.lenovo.serviceit.domain.BatteryStatus;

/**
 * When battery status changes.
 */
public class BatteryStatusChange {
    public BatteryStatus status;

    public BatteryStatusChange(BatteryStatus status) {
        this.status = status;
    }
}
