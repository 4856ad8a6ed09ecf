package unnamed;

public final class DeviceInfoProvider implements EntryFactory2 {

	/**
	 * Returns the ProductListViewModelClass name after it passes requireNonNullProvided.
	 */
	public static String getDeviceInfo() {
		String deviceDataClass = ProductListViewModelClass.getClassName();
		return ComponentPreconditions.requireNonNullProvided(deviceDataClass);
	}
}
