package unnamed;

public final class DeviceIdProvider2 implements GeneratedFactory {

  public static String getDeviceId () {
    return ComponentPreconditions.requireNonNullProvided(CallBackViewModelName.getViewModelClassName());
  }








}
