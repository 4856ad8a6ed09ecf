package unnamed;

public final class DeviceIdProvider2 implements EntryFactory2 {

  public static String getDeviceId () {
    return ComponentPreconditions.requireNonNullProvided(CallBackViewModelName.getViewModelClassName());
  }








}
