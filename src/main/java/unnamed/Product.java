/*
 * Holds one device's data as deserialized by Gson, where each @SerializedName accepts the
 * lowercase key or its listed alternates. It adds derived views over those fields: machine type
 * plus model, a three-part id prefix, and a lowercase search string. It also summarizes warranties
 * and subscriptions and copies a subset into a CatalogProduct. Fields are public and also have
 * plain getters and setters, so callers may write either way.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Product implements Serializable {
	public String id;
	@SerializedName(value = "name", alternate = { "Name" })
	public String name;
	public String nickname;
	@SerializedName(value = "brand", alternate = { "Brand" })
	public String brand;
	@SerializedName(value = "image", alternate = { "Image" })
	public String image;
	@SerializedName(value = "serial", alternate = { "Serial", "serialNumber" })
	public String serial;
	@SerializedName(value = "machineType", alternate = { "MachineType" })
	public String machineType;
	public String imei;
	@SerializedName(value = "model", alternate = { "Model" })
	public String model;
	@SerializedName(value = "description", alternate = { "Description" })
	public String description;

	@SerializedName(value = "status", alternate = { "Status" })
	public String status;

	@SerializedName(value = "popDate", alternate = { "PopDate" })
	public String popDate;

	@SerializedName(value = "inWarranty", alternate = { "InWarranty" })
	public String inWarranty;

    @SerializedName(value = "warranties", alternate={"Warranties"})
    public List<ProductWarranty> warranties;

	@SerializedName(value = "upgradeUrl", alternate = { "UpgradeURL" })
	public String upgradeUrl;

	public ArrayList<Country> operatingSystems;

	public String emailFrequency;

	public String[] operatingSystem;
	public String selectOperatingSystem=null;
	public String subscriptionType;
	public String priority;

	@SerializedName(value = "countries", alternate = { "Countries" })
	public List<Country> countries;


    /**
     * Returns the largest remainingDays across warranties, starting from 0, so a null or empty
     * list, or only negative values, gives 0; for example 30, 90 and -5 give 90. A null item in
     * the list throws.
     */
    public int getMaxWarrantyRemainingDays() {
        int max = 0;
        if (warranties == null || warranties.isEmpty()) {
            return max;
        }
        for (ProductWarranty item : warranties) {
            if (item.remainingDays > max) {
                max = item.remainingDays;
            }
        }
        return max;
    }
	public String getBrand() {
		return brand;
	}

	public List<Country> getCountries() {
		return countries;
	}

	public String getDescription() {
		return description;
	}

	public String getEmailFrequency() {
		return emailFrequency;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getImei() {
		return imei;
	}

	public String getInWarranty() {
		return inWarranty;
	}

	public String getMachineType() {
		return machineType;
	}

	/**
	 * Returns null unless both serial and machineType are non-empty; serial is only checked, never
	 * part of the result. With machineType "MT", an empty model gives "MT", model "MT-X" gives
	 * "MT-X" because it already contains the type, and model "X1" gives "MTX1".
	 */
	public String getMachineTypeModel() {
		if (StringUtils.isEmpty(serial)) {
			return null;
		}
		if (StringUtils.isEmpty(machineType)) {
			return null;
		}
		if (StringUtils.isEmpty(model)) {
			return machineType;
		}
		if (model.contains(machineType)) {
			return model;
		}
		return machineType + model;

	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String[] getOperatingSystem() {
		return operatingSystem;
	}

	public ArrayList<Country> getOperatingSystems() {
		return operatingSystems;
	}

	public String getPopDate() {
		return popDate;
	}

	public String getPriority() {
		return priority;
	}

	public String getSelectOperatingSystem() {
		return selectOperatingSystem;
	}

	public String getSerial() {
		return serial;
	}

	public String getStatus() {
		return status;
	}

	public String getSubscriptionType() {
		return subscriptionType;
	}

	/**
	 * Keeps the first three slash-separated parts of id: "a/b/c/d" gives "a/b/c", and "a/b"
	 * returns id unchanged. String.split drops trailing empty parts, so "a/b/" also counts as two
	 * parts; a null id throws.
	 */
	public String getTopThreeLevelProductId() {
		String serNoArr[] = id.split("/");
		if (serNoArr.length < 3)
			return id;
		else
			return serNoArr[0] + "/" + serNoArr[1] + "/" + serNoArr[2];
	}

	public String getUpgradeUrl() {
		return upgradeUrl;
	}

    public List<ProductWarranty> getWarranties() {
        return warranties;
    }

    /**
     * True when subscriptionType has text or the operatingSystem array has at least one entry; an
     * empty array counts as no subscription.
     */
    public boolean hasSubscriptions() {
		if (!TextUtils.isEmpty(subscriptionType)
				|| (operatingSystem != null && operatingSystem.length != 0)) {
			return true;

		}
		return false;
	}

	/**
	 * Compares brand to a fixed constant ignoring case; a null or empty brand gives false before
	 * the comparison.
	 */
	public boolean isMotoBrand() {
		if (StringUtils.isEmpty(brand)) {
			return false;
		}
		return "MOTO".equalsIgnoreCase(brand);

	}

	/**
	 * Joins name and nickname without a separator and lowercases the result, so a null part
	 * appears as "null": name "Pad" with a null nickname gives "padnull".
	 */
	public String keyWordString() {
		return (name + nickname).toLowerCase();
	}

	/**
	 * Copies id, name, nickname, brand, image and machine type (as the type) into a new
	 * CatalogProduct; other fields are not carried over.
	 */
	public CatalogProduct parse2SimpleProduct() {
		CatalogProduct deviceItem = new CatalogProduct();
		deviceItem.setBrand(getBrand());
		deviceItem.setID(getId());
		deviceItem.setImage(getImage());
		deviceItem.setName(getName());
		deviceItem.setNickName(getNickname());
		deviceItem.setType(getMachineType());
		return deviceItem;

	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCountries(List<Country> countries) {
		this.countries = countries;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmailFrequency(String emailFrequency) {
		this.emailFrequency = emailFrequency;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setInWarranty(String inWarranty) {
		this.inWarranty = inWarranty;
	}

	public void setMachineType(String machineType) {
		this.machineType = machineType;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOperatingSystem(String[] operatingSystem) {
		this.operatingSystem = operatingSystem;
	}

	public void setOperatingSystems(ArrayList<Country> operatingSystems) {
		this.operatingSystems = operatingSystems;
	}

	public void setPopDate(String popDate) {
		this.popDate = popDate;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setSelectOperatingSystem(String selectOperatingSystem) {
		this.selectOperatingSystem = selectOperatingSystem;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubscriptionType(String subscriptionType) {
		this.subscriptionType = subscriptionType;
	}

	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}

    public void setWarranties(List<ProductWarranty> warranties) {
        this.warranties = warranties;
    }

    /**
     * Lists every field for logging; the operatingSystem array is expanded with Arrays.toString,
     * while lists rely on their elements' toString.
     */
    @Override
	public String toString() {
		return "Product{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", nickname='" + nickname + '\'' +
				", brand='" + brand + '\'' +
				", image='" + image + '\'' +
				", serial='" + serial + '\'' +
				", machineType='" + machineType + '\'' +
				", imei='" + imei + '\'' +
				", model='" + model + '\'' +
				", description='" + description + '\'' +
				", status='" + status + '\'' +
				", popDate='" + popDate + '\'' +
				", inWarranty='" + inWarranty + '\'' +
				", warranties=" + warranties +
				", upgradeUrl='" + upgradeUrl + '\'' +
				", operatingSystems=" + operatingSystems +
				", emailFrequency='" + emailFrequency + '\'' +
				", operatingSystem=" + Arrays.toString(operatingSystem) +
				", selectOperatingSystem='" + selectOperatingSystem + '\'' +
				", subscriptionType='" + subscriptionType + '\'' +
				", priority='" + priority + '\'' +
				", countries=" + countries +
				'}';
	}

    /**
     * Returns null for a null list, otherwise a new list holding each warranty's toWarrantyModel
     * result in the same order; an empty list gives an empty list.
     */
    public ArrayList<ProductWarranty> toWarrantys() {
        if (warranties == null) {
            return null;
        }
        ArrayList<ProductWarranty> items = new ArrayList<ProductWarranty>();
        for (ProductWarranty warranty : warranties) {
            items.add(warranty.toWarrantyModel());

        }
        return items;
    }
}
