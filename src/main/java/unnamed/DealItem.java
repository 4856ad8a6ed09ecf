package unnamed;

import java.util.List;

/**
 * The product the home device card and the service tab show: the device or selected product, its
 * warranty and this device's storage. The update type tells the card what to rebind (1 user
 * info, 2 warranty, 3 storage, anything else all).
 */
public class DealItem {
    /** Status of a product whose warranty could not be found. */
    public static final int STATUS_NO_PRODUCT = 4;

    public int type;
    /** 1: a product with a serial; anything else: no product, the card shows the user. */
    public int deviceType;
    public int status;
    public String deviceName;
    public String serialNumber;
    public String machineType;
    public String productId;
    public WarrantyRecord warrantyInfo;
    public List<StorageUsage> storageList;

    public void setType(int type) {
        this.type = type;
    }

    public int getUpdateType() {
        return type;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getName() {
        return deviceName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSerial() {
        return serialNumber;
    }

    public String getMachineType() {
        return machineType;
    }

    public String getProductId() {
        return productId;
    }

    public WarrantyRecord getWarrantyInfo() {
        return warrantyInfo;
    }

    public WarrantyRecord getProductInfo() {
        return warrantyInfo;
    }

    public List<StorageUsage> getStorageList() {
        return storageList;
    }

    /** Takes name, serial, machine type and product id from a warranty answer. */
    public void setWarrantyInfo(WarrantyRecord info) {
        warrantyInfo = info;
        if (info != null) {
            deviceType = 1;
            status = 0;
            deviceName = info.Name;
            serialNumber = info.Serial;
            machineType = info.MachineType;
            productId = info.ID;
        }
    }
}
