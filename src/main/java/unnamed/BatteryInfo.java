/*
 * A plain serializable record of battery state: public fields and no logic, so the code that
 * creates an instance sets every value, including the numeric codes and their text forms.
 */
package unnamed;

import java.io.Serializable;

public class BatteryInfo implements Serializable {
    private static final long serialVersionUID = -5293761787423110882L;
    public String acString;
    public int health;
    public String healthString;
    public int level;
    public int plugged;
    public boolean present;
    public int scale;
    public int status;
    public String statusString;
    public String technology;
    public int temperature;
    public int temperatureC;
    public int temperatureF;
    public int voltage;
}
