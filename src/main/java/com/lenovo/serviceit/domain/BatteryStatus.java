package com.lenovo.serviceit.domain;

/**
 * Battery state as BatteryReceiver reads it from the battery broadcast.
 */
public class BatteryStatus {
    public int status;
    public int health;
    public boolean present;
    public int level;
    public int scale;
    public int plugged;
    public int voltage;
    public int temperature;
    public String temperatureF;
    public String technology;
    public String statusString;
    public String healthString;
    public String acString;
}
