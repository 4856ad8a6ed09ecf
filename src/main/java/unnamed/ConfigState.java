/*
 * Mutable holder of a name and an on/off flag that starts false.
 */
package unnamed;

public class ConfigState {
    public String name;
    public boolean enabled=false;

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }
}
