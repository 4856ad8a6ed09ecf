/*
 * Carries an enabled flag, fixed at construction, and settable text.
 */
package unnamed;

public class DeviceEvent {
    public String text;
    public boolean enabled;

    public DeviceEvent(boolean b) {
        enabled = b;
    }
}
