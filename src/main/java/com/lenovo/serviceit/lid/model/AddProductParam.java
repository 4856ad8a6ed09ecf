/*
 * Request parameters for registering a product: nickname, serial number, MTM, the three-level type
 * hierarchy, user id, token, warranty status, expiration and product. The caller assigns every
 * field directly; only WarrantyStatus has a default.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class AddProductParam implements Serializable {
    private static final long serialVersionUID = 1236512167853080520L;

    // 添加产品时使用的参数
    public String NickName;
    public String SerialNumber;

    public String MTM;

    public String ProductType;
    public String ProductTypeSeries;
    public String ProductTypeSeriesSubseries;

    public String UserId;
    public String Token;
    /**
     * The only field with a default, "1"; every other field stays null until the caller assigns
     * it.
     */
    public String WarrantyStatus = "1";
    public String Expiration;
    public String Product;

    @Override
    public String toString() {
        // Concatenates all eleven fields in declaration order; unset fields print as "null".
        return "AddProductParam [NickName=" + NickName + ", SerialNumber=" + SerialNumber + ", MTM=" + MTM + ", ProductType="
                + ProductType + ", ProductTypeSeries=" + ProductTypeSeries + ", ProductTypeSeriesSubseries="
                + ProductTypeSeriesSubseries + ", UserId=" + UserId + ", Token=" + Token + ", WarrantyStatus="
                + WarrantyStatus + ", Expiration=" + Expiration + ", Product=" + Product + "]";
    }

}
