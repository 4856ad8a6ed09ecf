/*
 * Supplies DeviceInfoModule's device info string after a non-null precondition check on it.
 */
package unnamed;

public final class DeviceInfoFactory implements GeneratedFactory {
    public DeviceInfoFactory() {
    }

    public static String getDeviceInfo() {
        return ComponentPreconditions.requireNonNullProvided(DeviceInfoModule.provideDeviceInfo());
    }
}
