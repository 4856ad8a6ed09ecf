package unnamed;

public final class DeviceInfoProvider2 implements GeneratedFactory {
    public DeviceInfoProvider2() {
    }

    public static String getDeviceInfo() {
        // The module's value goes through a non-null check before being returned.
        return ComponentPreconditions.requireNonNullProvided(DeviceInfoModule.provideDeviceInfo());
    }
}
