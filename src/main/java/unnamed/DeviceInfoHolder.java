package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import android.text.TextUtils;

import com.lenovo.serviceit.HelpApp;

/**
 * The app-wide current product of the home and service tabs: which product is current (1 a
 * selected product, 2 this device), its warranty as the repository finds it by serial, and this
 * device's storage.
 */
public class DeviceInfoHolder {
    public final NetworkClient networkClient;
    public final WarrantyRepository repository;
    public final MediatorLiveData<DealItem> currentProduct = new MediatorLiveData<>();
    public DealItem dealItem = new DealItem();
    public int productType;
    /** The serial asked for last; answers for other serials are dropped. */
    public String pendingSerial;

    public DeviceInfoHolder(NetworkClient networkClient, WarrantyRepository repository) {
        this.networkClient = networkClient;
        this.repository = repository;
        currentProduct.addSource(repository.getWarrantyLiveData(), this::onWarranty);
    }

    final void onWarranty(Resource<WarrantyRecord> resource) {
        if (resource == null || pendingSerial == null) {
            return;
        }
        WarrantyRecord info = resource.getRes();
        if (resource.isSuccess() && info != null) {
            if (!TextUtils.equals(info.Serial, pendingSerial) && !TextUtils.isEmpty(info.Serial)) {
                return;
            }
            dealItem.setWarrantyInfo(info);
        } else {
            dealItem.warrantyInfo = null;
            dealItem.status = DealItem.STATUS_NO_PRODUCT;
        }
        pendingSerial = null;
        dealItem.setType(0);
        currentProduct.setValue(dealItem);
    }

    /** Looks up the product with this serial; an empty serial leaves no product. */
    public void selectProduct(String sn) {
        dealItem.serialNumber = sn;
        if (TextUtils.isEmpty(sn)) {
            pendingSerial = null;
            dealItem.deviceType = 0;
            dealItem.warrantyInfo = null;
            dealItem.status = DealItem.STATUS_NO_PRODUCT;
            dealItem.setType(0);
            currentProduct.setValue(dealItem);
            return;
        }
        pendingSerial = sn;
        repository.queryWarranty(sn);
    }

    /** Reads this device's storage into the current product and posts it. */
    public void loadCurrentProduct() {
        dealItem.storageList = networkClient.getStorageList();
        dealItem.setType(0);
        currentProduct.setValue(dealItem);
    }

    public LiveData<DealItem> getCurrentProductLive() {
        return currentProduct;
    }

    /** The selected product when there is one (ProductTypeResolver's type 1), else the product looked up. */
    public DealItem getCurrentProduct() {
        SavedProduct selected = new DeviceInfoProvider(HelpApp.getContext()).getSelectedProduct();
        if (selected == null) {
            return dealItem;
        }
        WarrantyRecord info = new WarrantyRecord();
        info.ID = selected.ProductId;
        info.Serial = selected.Serial;
        info.Name = selected.Name;
        info.Brand = selected.Brand;
        info.MachineType = selected.MachineType;
        DealItem item = new DealItem();
        item.setWarrantyInfo(info);
        return item;
    }

    public DealItem getDealItem() {
        return dealItem;
    }

    public DealItem getDevice() {
        return dealItem;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void updateWarranty(WarrantyRecord info) {
        dealItem.setWarrantyInfo(info);
        dealItem.setType(2);
        currentProduct.setValue(dealItem);
    }

    /**
     * On the home tab's resume: the next post rebinds the whole card. A lookup still running is
     * kept (the tab starts one just before it resumes).
     */
    public void resetSearch() {
        dealItem.setType(0);
    }

    public void resetState() {
        dealItem.setType(0);
    }

    public void release() {
        pendingSerial = null;
    }
}
