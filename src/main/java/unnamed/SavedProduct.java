package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The product the user has chosen (or this device), as stored between runs: its id in the product
 * tree ("TYPE/SERIES/SUBSERIES/..."), serial, names, image and warranty state.
 */
public class SavedProduct implements Serializable {
    public String ProductId;
    public String Serial;
    public String Name;
    public String NickName;
    public String Brand;
    public String Image;
    public String MachineType;
    public String Model;
    public String Description;
    public String PopDate;
    public String Status;
    public String UpgradeURL;
    /** "true" or "false". */
    public String InWarranty;
    public String IMEI;
    public List<ProductWarranty> Warranties;
    public boolean addToProducts;

    /** One of the user's products in the stored form, e.g. to make it the selected product. */
    public static SavedProduct toSelectedProduct(Product product) {
        SavedProduct info = new SavedProduct();
        info.ProductId = product.getId();
        info.Serial = product.getSerial();
        info.Name = product.getName();
        info.NickName = product.getNickname();
        info.Brand = product.getBrand();
        info.Image = product.getImage();
        info.MachineType = product.getMachineType();
        info.Model = product.getModel();
        info.Description = product.getDescription();
        info.PopDate = product.getPopDate();
        info.Status = product.getStatus();
        info.UpgradeURL = product.getUpgradeUrl();
        info.InWarranty = product.getInWarranty();
        info.IMEI = product.getImei();
        info.Warranties = product.getWarranties();
        return info;
    }

    public String getID() {
        return ProductId;
    }

    public void setID(String id) {
        this.ProductId = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getSerial() {
        return Serial;
    }

    public String getMachineType() {
        return MachineType;
    }

    /** The first segment of the product id (e.g. "PHONE"), or "" without an id. */
    public String getType() {
        if (StringUtils.isEmpty(ProductId)) {
            return "";
        }
        return ProductId.split("/")[0];
    }

    /** The first three segments of the product id; a shorter id whole. */
    public String getTopThreeLevelProductId() {
        if (ProductId == null) {
            return null;
        }
        String[] parts = ProductId.split("/");
        if (parts.length < 3) {
            return ProductId;
        }
        return parts[0] + "/" + parts[1] + "/" + parts[2];
    }

    /** The sub-series level of the product id (its first four segments). */
    public String getSubSeries() {
        if (ProductId == null) {
            return null;
        }
        String[] parts = ProductId.split("/");
        if (parts.length < 4) {
            return ProductId;
        }
        return parts[0] + "/" + parts[1] + "/" + parts[2] + "/" + parts[3];
    }

    /** Machine type and model together ("20XW" and "CTO" give "20XWCTO"); null without serial or machine type. */
    public String getMachineTypeModel() {
        if (StringUtils.isEmpty(Serial) || StringUtils.isEmpty(MachineType)) {
            return null;
        }
        if (StringUtils.isEmpty(Model)) {
            return MachineType;
        }
        return Model.contains(MachineType) ? Model : MachineType + Model;
    }

    /** The largest remaining days of the warranties, at least 0. */
    public int getMaxWarrantyRemainingDays() {
        int max = 0;
        if (Warranties != null) {
            for (ProductWarranty item : Warranties) {
                if (item != null && item.remainingDays > max) {
                    max = item.remainingDays;
                }
            }
        }
        return max;
    }

    public boolean isMotoBrand() {
        return "MOTO".equalsIgnoreCase(Brand);
    }

    @Override
    public String toString() {
        return "SavedProduct{ProductId='" + ProductId + "', Serial='" + Serial + "', Name='" + Name + "'}";
    }
}
