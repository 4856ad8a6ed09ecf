/*
 * Request parameters for changing a warranty entry's nickname or serial number. The constructor
 * copies the identifying and editable values from a WarrantyInfo. Whichever of MTM, Token, UserId,
 * WarrantyStatus and Product are needed must be assigned afterwards, since they start as null.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class UpdateProductParam implements Serializable {
    private static final long serialVersionUID = -7357865432832717456L;

    // 修改昵称，SN时使用的参数
    public String MTM;
    public String NickName;
    public String SerialNumber;
    public String Id;// SN ID

    public String Token;
    public String UserId;
    public String WarrantyStatus;
    public String SubscriptionId;
    public String Product;

    /**
     * Copies NickName, SerialNumber, Id and SubscriptionId from info, and a null info throws
     * NullPointerException. Reassigning these fields later does not touch the WarrantyInfo,
     * because Strings are immutable.
     */
    public UpdateProductParam(WarrantyInfo info) {
        NickName = info.NickName;
        SerialNumber = info.SerialNumber;
        Id = info.Id;
        SubscriptionId = info.SubscriptionId;
    }

    @Override
    public String toString() {
        // Concatenates all nine fields in declaration order; unset fields print as "null".
        return "UpdateProductParam [MTM=" + MTM + ", NickName=" + NickName + ", SerialNumber=" + SerialNumber + ", Id=" + Id + ", Token="
                + Token + ", UserId=" + UserId + ", WarrantyStatus=" + WarrantyStatus + ", SubscriptionId=" + SubscriptionId + ", Product="
                + Product + "]";
    }

}
