package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The products the app shows service for: the product the user selected (kept in preferences)
 * and this device (its serial, and the product info its warranty sync found). The static
 * getDeviceInfo is the generated Hilt factory's entry.
 */
public final class DeviceInfoProvider implements GeneratedFactory {
	static final String KEY_SELECTED = "key_selected_product";
	static final String KEY_INSTALLED = "key_installed_product";
	static final String KEY_UUID = "key_device_uuid";

	public Context context;

	public DeviceInfoProvider(Context context) {
		this.context = context;
	}

	/**
	 * Returns the ProductListViewModelClass name after it passes requireNonNullProvided.
	 */
	public static String getDeviceInfo() {
		String deviceDataClass = ProductListViewModelClass.getClassName();
		return ComponentPreconditions.requireNonNullProvided(deviceDataClass);
	}

	/** The selected product, or null when none is set. */
	public SelectedProduct getSelectedProduct() {
		String json = HelpPreferences.getString2(KEY_SELECTED);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return JsonUtils.getGson().fromJson(json, SelectedProduct.class);
	}

	public SelectedProduct getProductInfo() {
		return getSelectedProduct();
	}

	public SelectedProduct getCurrentProduct() {
		return getSelectedProduct();
	}

	public void saveSelectedProduct(SavedProduct product) {
		HelpPreferences.putString2(KEY_SELECTED, product == null ? "" : JsonUtils.getGson().toJson(product));
	}

	public void clearProduct() {
		saveSelectedProduct(null);
	}

	/** This device as a product, once a warranty sync for its serial has described it. */
	public SavedProduct getInstalledProduct() {
		String json = HelpPreferences.getString2(KEY_INSTALLED);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return JsonUtils.getGson().fromJson(json, SavedProduct.class);
	}

	/** Keeps the warranty found for this device's serial as the installed product. */
	public void saveWarrantyInfo(WarrantyRecord info) {
		if (info == null) {
			return;
		}
		SavedProduct product = new SavedProduct();
		product.ProductId = info.ID;
		product.Serial = info.Serial;
		product.Name = info.Name;
		product.Brand = info.Brand;
		product.Image = info.Image;
		product.MachineType = info.MachineType;
		product.Model = info.Model;
		product.Description = info.Description;
		product.PopDate = info.PopDate;
		product.Status = info.Status;
		product.UpgradeURL = info.UpgradeURL;
		product.InWarranty = String.valueOf(info.InWarranty);
		product.Warranties = info.Warranties;
		HelpPreferences.putString2(KEY_INSTALLED, JsonUtils.getGson().toJson(product));
	}

	public String getLocalSerial() {
		return DeviceUtils.getSerialNumber();
	}

	/** The selected product's serial, else this device's. */
	public String getSerialNumber() {
		SavedProduct product = getSelectedProduct();
		if (product != null && !TextUtils.isEmpty(product.Serial)) {
			return product.Serial;
		}
		return getLocalSerial();
	}

	public String getWwarr() {
		return getSerialNumber();
	}

	public String getLanguage() {
		return LocaleStorage.getSavedLanguage();
	}

	/** This device's product id, from its synced product info. */
	public String getProductId() {
		SavedProduct product = getInstalledProduct();
		return product != null && product.ProductId != null ? product.ProductId : DeviceUtils.getDefaultProductId();
	}

	public String getProductIds() {
		SavedProduct product = getSelectedProduct();
		return product != null && product.ProductId != null ? product.ProductId : getProductId();
	}

	public String getBrand() {
		SavedProduct product = getInstalledProduct();
		return product != null && product.Brand != null ? product.Brand : Build.BRAND;
	}

	/** The brand of the product whose serial getSerialNumber gives: the selected one, else this device. */
	public String getSerialBrand() {
		SavedProduct product = getSelectedProduct();
		if (product != null && !TextUtils.isEmpty(product.Serial)) {
			return product.Brand;
		}
		return getBrand();
	}

	public String getMachineType() {
		SavedProduct product = getInstalledProduct();
		return product != null && product.MachineType != null ? product.MachineType : Build.MODEL;
	}

	public String getProductName() {
		SavedProduct product = getInstalledProduct();
		return product != null && product.Name != null ? product.Name : Build.MODEL;
	}

	/** A random id of this installation, kept until resetUuid. */
	public String getDeviceId() {
		String id = HelpPreferences.getString2(KEY_UUID);
		if (TextUtils.isEmpty(id)) {
			id = UUID.randomUUID().toString();
			HelpPreferences.putString2(KEY_UUID, id);
		}
		return id;
	}

	public void resetUuid() {
		HelpPreferences.putString2(KEY_UUID, UUID.randomUUID().toString());
	}
}
