/*
 * Keeps warranty data for the device chosen by a status code in step with a repository.
 * onStatusChanged records the status, derives the serial through currentSerial and asks the
 * repository to sync when shouldUpdate allows. The result arrives through the LiveData source
 * wired in the constructor, and onWarrantySynced saves and publishes it only if it still matches
 * the current serial.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

/**
 *  set warranty data to right place.
 *
 */
public class WarrantyUpdater {

    public final MediatorLiveData<WarrantyRecord> warrantyLiveData = new MediatorLiveData<>();
    public final DeviceInfoProvider warrantyDataSource;
    public DeviceInfoHolder localWarranty;
    public final WarrantyRepository repository;
    /**
     * Status 1 reads the serial from localWarranty and 2 from the device info provider; any other
     * value gives an empty serial, so no sync starts.
     */
    public int currentStatus;

    public WarrantyUpdater(Context context, WarrantyRepository warrantyRepository) {
        repository = warrantyRepository;
        warrantyDataSource = new DeviceInfoProvider(context);
        warrantyLiveData.addSource(warrantyRepository.getWarrantyResult(), warrantyResponse -> onWarrantySynced(warrantyResponse));
    }

    public MediatorLiveData<WarrantyRecord> getWarrantyLiveData() {
        return warrantyLiveData;
    }

    public final String currentSerial() {
        return currentStatus == 1 ? localWarranty.getDevice().getSerialNumber() : currentStatus == 2 ? warrantyDataSource.getLocalSerial() : "";
    }

    public final void onWarrantySynced(Resource<WarrantyRecord> warrantyResponse) {
        if (warrantyResponse.isSuccess()) {
            WarrantyRecord warrantyInfo = warrantyResponse.getRes();
            // A result for another serial, such as one requested before the status changed, is
            // dropped unsaved.
            boolean isCurrentWarranty = TextUtils.equals(warrantyInfo.Serial, currentSerial());
            if (isCurrentWarranty) {
                Logger.info("AutoUpdateWarranty->sn:" + warrantyInfo.Serial + "::finish sync the warranty info");
                saveWarranty(warrantyInfo);
            warrantyLiveData.setValue(warrantyInfo);
            }
        }
    }

    public final boolean shouldUpdate(boolean isValid) {
        // An empty serial means no sync; with no stored update marker a sync runs; otherwise it
        // runs unless the saved date is today, and a failure while checking that date skips the
        // sync.
        String lastUpdate = HelpPreferences.getString2("current_warranty_update");
        if(isValid){
            if (!TextUtils.isEmpty(lastUpdate)) {
                boolean saveDateToday = false;
                try {
                    saveDateToday = DateUtils.isProductSaveDateToday();
                }catch (Exception e){
                    Logger.error(e.getLocalizedMessage());
                    return false;
                }
                return !saveDateToday;
            }
            return true;
        }
        return false;

    }

    public void onStatusChanged(int newStatus) {
        Logger.info("AutoUpdateWarranty->currentStatus:" + newStatus);
        // The status is stored before currentSerial runs, because that method reads it.
        currentStatus = newStatus;
        String serialNumber = currentSerial();
        if (shouldUpdate(!TextUtils.isEmpty(serialNumber))) {
            Logger.info("AutoUpdateWarranty->sn:" + serialNumber + "::start to sync the warranty info");
            repository.syncWarranty(serialNumber);
        }
    }

    public final void saveWarranty(WarrantyRecord warrantyInfo) {
        // Status 1 writes into the local holder; every other status, including 0, goes to the
        // provider.
        if (currentStatus == 1) {
            localWarranty.updateWarranty(warrantyInfo);
        } else {
            warrantyDataSource.saveWarrantyInfo(warrantyInfo);
        }
    }
}
