/*
 * Serializable catalog entry that can be turned into a SelectedProduct, with identity by ID and
 * ordering by timeSnap. equals and hashCode look only at ID, while compareTo looks only at
 * timeSnap. So two entries with the same ID but different times are equal yet order apart, and
 * different IDs with the same timeSnap compare as 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CatalogProduct implements Serializable, Comparable<CatalogProduct> {
    public String ID;
    public String Brand;
    public String Name;
    public String Type;
    public String Image;
    public String NickName;

    /**
     * Holds the creation time in milliseconds unless it is set later, and it is the only sort key.
     */
    private long timeSnap = System.currentTimeMillis();

    private boolean isCheck;

    /**
     * Type goes to MachineType and ID to ProductId, while NickName, timeSnap and isCheck are not
     * carried over.
     */
    public SelectedProduct toSelectedProduct() {
        SelectedProduct product = new SelectedProduct();
        product.ProductId = ID;
        product.Brand = Brand;
        product.Name = Name;
        product.Image = Image;
        product.MachineType = Type;
        return product;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public long getTimeSnap() {
        return timeSnap;
    }

    public void setTimeSnap(long timeSnap) {
        this.timeSnap = timeSnap;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String toString() {
        return "CatalogProduct{" +
                "timeSnap=" + timeSnap +
                ", ID='" + ID + '\'' +
                ", Brand='" + Brand + '\'' +
                ", Name='" + Name + '\'' +
                ", Type='" + Type + '\'' +
                ", Image='" + Image + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        CatalogProduct product = (CatalogProduct) o;
        return product.ID.equals(this.ID);
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    // Newest first
    @Override
    public int compareTo(@NonNull CatalogProduct o) {
        // Returns only the sign of the long difference instead of casting it to int. Example: this
        // at 1000 and o at 2000 give 1000, so the result is 1 and this sorts after the newer o.
        long time = o.getTimeSnap() - this.getTimeSnap();
        if(time > 0) return 1;
        if(time == 0) return 0;
        return -1;
    }
}
