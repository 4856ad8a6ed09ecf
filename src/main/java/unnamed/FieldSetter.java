/*
 * Assigns a DeviceInfoHolder to a WarrantyUpdater's localWarranty field.
 */
package unnamed;

public final class FieldSetter {

    public static void setDelegate(WarrantyUpdater updater, DeviceInfoHolder info)
    {
        updater.localWarranty = info;
    }
}
