/*
 * Holds one product record: identifiers, a three-level type hierarchy, subscription settings, a
 * list of warranty records and a list of operating-system entries. Value equality and hashing
 * cover all twenty fields, so two separately built instances with matching content compare equal.
 * clone returns a shallow copy that shares both lists with the original. hasSubscriptions derives
 * from three of the subscription fields whether any subscription setting is present. String fields
 * start as empty strings rather than null.
 */
package com.lenovo.serviceit.lid.model;

import android.text.TextUtils;

import com.lenovo.serviceit.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -6959823719660158372L;
    private final static String TAG = ProductInfo.class.getSimpleName();

    /**
     * String fields start as "" rather than null; if one is later set to null, hashCode and equals
     * still handle it and treat null as its own value.
     */
    public String UserId = "";
    public String SubscriptionId = "";
    public String ProductName = "";
    public String ProductId = "";
    public String OperateSystem = "";
    /**
     * Stored as an int; UpdateSubscriptionParam turns it into decimal text, so 3 becomes "3".
     */
    public int EmailFrequency = 0;
    public String MoreSubscription = "";
    public String ProductType = "";
    public String ProductTypeSeries = "";
    public String ProductTypeSeriesSubseries = "";
    public String IconPath = "";
    /**
     * Defaults to "1". hasSubscriptions counts only the exact value "0", so this default on its
     * own does not make the product count as subscribed.
     */
    public String CriticalOnlyOrOperateSystem = "1";
    /**
     * Starts empty. DeleteAllProductParam copies its entries into a list of its own, while clone
     * shares this same list object.
     */
    public ArrayList<WarrantyInfo> WarrantyList = new ArrayList<WarrantyInfo>();
    public String DateSubscripted = "";
    public String CreateDate = "";
    public String WarrantyId = "";
    public String MachineType = "";
    public String SerialNumber = "";
    public String NickName = "";
    /**
     * Elements are inner OperatingSystem instances, which do not override equals or hashCode, so
     * this list compares and hashes its elements by identity.
     */
    public ArrayList<OperatingSystem> OperateSystemList = new ArrayList<ProductInfo.OperatingSystem>();

    /**
     * super.clone copies every field value. The Strings are immutable, but WarrantyList and
     * OperateSystemList point to the same ArrayList objects as the original, so adding or removing
     * an entry through the copy changes the original too. The class implements Cloneable, so the
     * catch path only logs and returns null.
     */
    @Override
    public ProductInfo clone() {
        ProductInfo p = null;
        try {
            p = (ProductInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.e(TAG, "CloneNotSupportedException",e);
        }
        return p;
    }

    @Override
    public String toString() {
        // Concatenates all twenty fields. The lists print through ArrayList.toString, which calls
        // each element's toString, so OperatingSystem entries appear as class name plus identity
        // hash.
        return "ProductInfo [UserId=" + UserId + ", SubscriptionId=" + SubscriptionId + ", ProductName=" + ProductName + ", ProductId="
                + ProductId + ", OperateSystem=" + OperateSystem + ", EmailFrequency=" + EmailFrequency + ", MoreSubscription="
                + MoreSubscription + ", ProductType=" + ProductType + ", ProductTypeSeries=" + ProductTypeSeries
                + ", ProductTypeSeriesSubseries=" + ProductTypeSeriesSubseries + ", IconPath=" + IconPath
                + ", CriticalOnlyOrOperateSystem=" + CriticalOnlyOrOperateSystem + ", WarrantyList=" + WarrantyList
                + ", DateSubscripted=" + DateSubscripted + ", CreateDate=" + CreateDate + ", WarrantyId=" + WarrantyId + ", MachineType="
                + MachineType + ", SerialNumber=" + SerialNumber + ", NickName=" + NickName + ", OperateSystemList=" + OperateSystemList
                + "]";
    }

    /**
     * Folds the same twenty fields that equals compares, in alphabetical order: it starts from 1,
     * multiplies by 31 before each addition, and a null field adds 0. Keep the field sets of
     * hashCode and equals identical, or equal products could hash differently. The fields are
     * public and mutable, so the hash changes whenever a field changes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((CreateDate == null) ? 0 : CreateDate.hashCode());
        result = prime * result + ((CriticalOnlyOrOperateSystem == null) ? 0 : CriticalOnlyOrOperateSystem.hashCode());
        result = prime * result + ((DateSubscripted == null) ? 0 : DateSubscripted.hashCode());
        // The int is added directly: if result is 2 at this step and EmailFrequency is 5, result
        // becomes 31*2+5 = 67.
        result = prime * result + EmailFrequency;
        result = prime * result + ((IconPath == null) ? 0 : IconPath.hashCode());
        result = prime * result + ((MachineType == null) ? 0 : MachineType.hashCode());
        result = prime * result + ((MoreSubscription == null) ? 0 : MoreSubscription.hashCode());
        result = prime * result + ((NickName == null) ? 0 : NickName.hashCode());
        result = prime * result + ((OperateSystem == null) ? 0 : OperateSystem.hashCode());
        // OperatingSystem elements hash by identity, so products with matching content but
        // separately created entries can hash differently.
        result = prime * result + ((OperateSystemList == null) ? 0 : OperateSystemList.hashCode());
        result = prime * result + ((ProductId == null) ? 0 : ProductId.hashCode());
        result = prime * result + ((ProductName == null) ? 0 : ProductName.hashCode());
        result = prime * result + ((ProductType == null) ? 0 : ProductType.hashCode());
        result = prime * result + ((ProductTypeSeries == null) ? 0 : ProductTypeSeries.hashCode());
        result = prime * result + ((ProductTypeSeriesSubseries == null) ? 0 : ProductTypeSeriesSubseries.hashCode());
        result = prime * result + ((SerialNumber == null) ? 0 : SerialNumber.hashCode());
        result = prime * result + ((SubscriptionId == null) ? 0 : SubscriptionId.hashCode());
        result = prime * result + ((UserId == null) ? 0 : UserId.hashCode());
        result = prime * result + ((WarrantyId == null) ? 0 : WarrantyId.hashCode());
        result = prime * result + ((WarrantyList == null) ? 0 : WarrantyList.hashCode());
        return result;
    }

    /**
     * Returns true for the same reference and false for null or any other runtime class,
     * subclasses included. It then compares the twenty fields one by one and returns false at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ProductInfo other = (ProductInfo) obj;
        // Each String field is compared null-safely: two nulls match, a null against a value does
        // not, and otherwise String.equals decides.
        if (CreateDate == null) {
            if (other.CreateDate != null) {
                return false;
            }
        } else if (!CreateDate.equals(other.CreateDate)) {
            return false;
        }
        if (CriticalOnlyOrOperateSystem == null) {
            if (other.CriticalOnlyOrOperateSystem != null) {
                return false;
            }
        } else if (!CriticalOnlyOrOperateSystem.equals(other.CriticalOnlyOrOperateSystem)) {
            return false;
        }
        if (DateSubscripted == null) {
            if (other.DateSubscripted != null) {
                return false;
            }
        } else if (!DateSubscripted.equals(other.DateSubscripted)) {
            return false;
        }
        // A primitive field, so it is compared with != instead of equals.
        if (EmailFrequency != other.EmailFrequency) {
            return false;
        }
        if (IconPath == null) {
            if (other.IconPath != null) {
                return false;
            }
        } else if (!IconPath.equals(other.IconPath)) {
            return false;
        }
        if (MachineType == null) {
            if (other.MachineType != null) {
                return false;
            }
        } else if (!MachineType.equals(other.MachineType)) {
            return false;
        }
        if (MoreSubscription == null) {
            if (other.MoreSubscription != null) {
                return false;
            }
        } else if (!MoreSubscription.equals(other.MoreSubscription)) {
            return false;
        }
        if (NickName == null) {
            if (other.NickName != null) {
                return false;
            }
        } else if (!NickName.equals(other.NickName)) {
            return false;
        }
        if (OperateSystem == null) {
            if (other.OperateSystem != null) {
                return false;
            }
        } else if (!OperateSystem.equals(other.OperateSystem)) {
            return false;
        }
        // ArrayList.equals requires the same size and pairwise-equal elements in order; for
        // OperatingSystem entries that means the very same objects.
        if (OperateSystemList == null) {
            if (other.OperateSystemList != null) {
                return false;
            }
        } else if (!OperateSystemList.equals(other.OperateSystemList)) {
            return false;
        }
        if (ProductId == null) {
            if (other.ProductId != null) {
                return false;
            }
        } else if (!ProductId.equals(other.ProductId)) {
            return false;
        }
        if (ProductName == null) {
            if (other.ProductName != null) {
                return false;
            }
        } else if (!ProductName.equals(other.ProductName)) {
            return false;
        }
        if (ProductType == null) {
            if (other.ProductType != null) {
                return false;
            }
        } else if (!ProductType.equals(other.ProductType)) {
            return false;
        }
        if (ProductTypeSeries == null) {
            if (other.ProductTypeSeries != null) {
                return false;
            }
        } else if (!ProductTypeSeries.equals(other.ProductTypeSeries)) {
            return false;
        }
        if (ProductTypeSeriesSubseries == null) {
            if (other.ProductTypeSeriesSubseries != null) {
                return false;
            }
        } else if (!ProductTypeSeriesSubseries.equals(other.ProductTypeSeriesSubseries)) {
            return false;
        }
        if (SerialNumber == null) {
            if (other.SerialNumber != null) {
                return false;
            }
        } else if (!SerialNumber.equals(other.SerialNumber)) {
            return false;
        }
        if (SubscriptionId == null) {
            if (other.SubscriptionId != null) {
                return false;
            }
        } else if (!SubscriptionId.equals(other.SubscriptionId)) {
            return false;
        }
        if (UserId == null) {
            if (other.UserId != null) {
                return false;
            }
        } else if (!UserId.equals(other.UserId)) {
            return false;
        }
        if (WarrantyId == null) {
            if (other.WarrantyId != null) {
                return false;
            }
        } else if (!WarrantyId.equals(other.WarrantyId)) {
            return false;
        }
        // Compares element by element through WarrantyInfo's own equals.
        if (WarrantyList == null) {
            if (other.WarrantyList != null) {
                return false;
            }
        } else if (!WarrantyList.equals(other.WarrantyList)) {
            return false;
        }
        return true;
    }

    /**
     * Checks three fields in priority order: a non-empty MoreSubscription wins, then a
     * CriticalOnlyOrOperateSystem of exactly "0", then a non-empty OperateSystem.
     * TextUtils.isEmpty treats both null and "" as empty. With the defaults ("", "1", "") the
     * result is false, and setting only CriticalOnlyOrOperateSystem to "0" makes it true. A null
     * CriticalOnlyOrOperateSystem just fails the "0" test, because the literal is the receiver of
     * equals.
     */
    public boolean hasSubscriptions() {
        boolean b = false;
        if (!TextUtils.isEmpty(MoreSubscription)) {
            b = true;
        } else if ("0".equals(CriticalOnlyOrOperateSystem)) {
            b = true;
        } else {
            if (!TextUtils.isEmpty(OperateSystem)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * A non-static inner class: each instance is bound to an enclosing ProductInfo and can only be
     * created through one, as in outer.new OperatingSystem(). Java serialization of an entry also
     * writes out that enclosing product.
     */
    public class OperatingSystem implements Serializable, Cloneable {
        private static final long serialVersionUID = 1856497951484184175L;

        public String DisplayName;
        public String Name;
        public String Version;

        /**
         * Copies the three String references, and the copy stays bound to the same enclosing
         * ProductInfo as the original.
         */
        @Override
        public OperatingSystem clone() {
            OperatingSystem p = null;
            try {
                p = (OperatingSystem) super.clone();
            } catch (CloneNotSupportedException e) {
                // TAG here resolves to the enclosing class's field, so a failure is logged under
                // ProductInfo's name.
                Logger.e(TAG, "CloneNotSupportedException",e);
            }
            return p;
        }

    }
}
