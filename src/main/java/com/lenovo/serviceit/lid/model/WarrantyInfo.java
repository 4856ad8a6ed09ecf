/*
 * Holds one warranty record as sixteen public String fields and gives it value semantics. clone
 * makes a field-by-field copy. hashCode and equals both cover every one of those fields, so two
 * records match only when all sixteen agree, with null matching only null. toString prints every
 * field for logging, and WarrantyComparator in this package sorts these records by
 * WarrantyQueryDateTime.
 */
package com.lenovo.serviceit.lid.model;

import com.lenovo.serviceit.utils.Logger;

import java.io.Serializable;

public class WarrantyInfo implements Serializable, Cloneable {

    /**
     * Pins the version of the serialized form; deserialization compares it and rejects a stream
     * written with a different value.
     */
    private static final long serialVersionUID = 1665393581645544561L;

    private static final String TAG = WarrantyInfo.class.getSimpleName();

    public String Expiration;
    public String ErrorMessage;
    public String ErrorCode;
    public String Id;
    public String Config;
    public String MachineTypeCorrect;
    public String SubscriptionId;
    /**
     * MachineType and SerialNumber start non-null, while every other field starts null. So a fresh
     * instance does not equal, and may not hash like, one whose MachineType or SerialNumber was
     * later set to null.
     */
    public String MachineType = "";
    /**
     * WarrantyComparator compares this as a plain String, so sorting follows character order
     * rather than parsed time; it matches chronology only when every value uses the same
     * fixed-width layout.
     */
    public String WarrantyQueryDateTime;
    public String MachineTypeResult;
    public String UpgradeLink;
    public String Translator;
    public String WarrantyStatus;
    public String NickName;
    public String PageContext;
    public String SerialNumber = "";

    @Override
    public WarrantyInfo clone() {
        // Object.clone copies every field reference, and since Strings are immutable the copy can
        // be changed without touching the source. The catch can only run if Cloneable were dropped
        // from the class declaration, and in that case null is returned.
        WarrantyInfo p = null;
        try {
            p = (WarrantyInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.e(TAG, "CloneNotSupportedException", e);
        }
        return p;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field folds in as result = 31 * result + fieldHash, and a null
        // field adds 0. For example, two fields hashing to 2 and 3 step 1, then 31*1+2 = 33, then
        // 31*33+3 = 1026. With sixteen fields the int overflows and wraps, which does not matter
        // for a hash. A field added here must also be compared in equals, or objects that equals
        // reports as equal could get different hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + (Config == null ? 0 : Config.hashCode());
        result = prime * result + (ErrorCode == null ? 0 : ErrorCode.hashCode());
        result = prime * result + (ErrorMessage == null ? 0 : ErrorMessage.hashCode());
        result = prime * result + (Expiration == null ? 0 : Expiration.hashCode());
        result = prime * result + (Id == null ? 0 : Id.hashCode());
        result = prime * result + (MachineType == null ? 0 : MachineType.hashCode());
        result = prime * result + (MachineTypeCorrect == null ? 0 : MachineTypeCorrect.hashCode());
        result = prime * result + (MachineTypeResult == null ? 0 : MachineTypeResult.hashCode());
        result = prime * result + (NickName == null ? 0 : NickName.hashCode());
        result = prime * result + (PageContext == null ? 0 : PageContext.hashCode());
        result = prime * result + (SerialNumber == null ? 0 : SerialNumber.hashCode());
        result = prime * result + (SubscriptionId == null ? 0 : SubscriptionId.hashCode());
        result = prime * result + (Translator == null ? 0 : Translator.hashCode());
        result = prime * result + (UpgradeLink == null ? 0 : UpgradeLink.hashCode());
        result = prime * result + (WarrantyQueryDateTime == null ? 0 : WarrantyQueryDateTime.hashCode());
        result = prime * result + (WarrantyStatus == null ? 0 : WarrantyStatus.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class match instead of instanceof, so a subclass instance never equals a
        // plain WarrantyInfo even with identical fields, and equals stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        WarrantyInfo other = (WarrantyInfo) obj;
        // Every field repeats the same null-aware test. Both null counts as a match, one null
        // counts as a mismatch, and otherwise String.equals decides. The first mismatch returns
        // false, and a null field never equals an empty string.
        if (Config == null) {
            if (other.Config != null) {
                return false;
            }
        } else if (!Config.equals(other.Config)) {
            return false;
        }
        if (ErrorCode == null) {
            if (other.ErrorCode != null) {
                return false;
            }
        } else if (!ErrorCode.equals(other.ErrorCode)) {
            return false;
        }
        if (ErrorMessage == null) {
            if (other.ErrorMessage != null) {
                return false;
            }
        } else if (!ErrorMessage.equals(other.ErrorMessage)) {
            return false;
        }
        if (Expiration == null) {
            if (other.Expiration != null) {
                return false;
            }
        } else if (!Expiration.equals(other.Expiration)) {
            return false;
        }
        if (Id == null) {
            if (other.Id != null) {
                return false;
            }
        } else if (!Id.equals(other.Id)) {
            return false;
        }
        if (MachineType == null) {
            if (other.MachineType != null) {
                return false;
            }
        } else if (!MachineType.equals(other.MachineType)) {
            return false;
        }
        if (MachineTypeCorrect == null) {
            if (other.MachineTypeCorrect != null) {
                return false;
            }
        } else if (!MachineTypeCorrect.equals(other.MachineTypeCorrect)) {
            return false;
        }
        if (MachineTypeResult == null) {
            if (other.MachineTypeResult != null) {
                return false;
            }
        } else if (!MachineTypeResult.equals(other.MachineTypeResult)) {
            return false;
        }
        if (NickName == null) {
            if (other.NickName != null) {
                return false;
            }
        } else if (!NickName.equals(other.NickName)) {
            return false;
        }
        if (PageContext == null) {
            if (other.PageContext != null) {
                return false;
            }
        } else if (!PageContext.equals(other.PageContext)) {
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
        if (Translator == null) {
            if (other.Translator != null) {
                return false;
            }
        } else if (!Translator.equals(other.Translator)) {
            return false;
        }
        if (UpgradeLink == null) {
            if (other.UpgradeLink != null) {
                return false;
            }
        } else if (!UpgradeLink.equals(other.UpgradeLink)) {
            return false;
        }
        if (WarrantyQueryDateTime == null) {
            if (other.WarrantyQueryDateTime != null) {
                return false;
            }
        } else if (!WarrantyQueryDateTime.equals(other.WarrantyQueryDateTime)) {
            return false;
        }
        if (WarrantyStatus == null) {
            if (other.WarrantyStatus != null) {
                return false;
            }
        } else if (!WarrantyStatus.equals(other.WarrantyStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints every field with its name; the order here differs from hashCode and equals but
        // carries no meaning.
        return "WarrantyInfo [Id=" + Id + ", Config=" + Config + ", SubscriptionId=" + SubscriptionId + ", NickName="
                + NickName + ", SerialNumber=" + SerialNumber + ", MachineType=" + MachineType + ", WarrantyStatus="
                + WarrantyStatus + ", Expiration=" + Expiration + ", WarrantyQueryDateTime=" + WarrantyQueryDateTime
                + ", ErrorMessage=" + ErrorMessage + ", ErrorCode=" + ErrorCode + ", UpgradeLink=" + UpgradeLink
                + ", MachineTypeResult=" + MachineTypeResult
                + ", MachineTypeCorrect=" + MachineTypeCorrect + ", Translator=" + Translator + ", PageContext="
                + PageContext + "]";
    }
}
