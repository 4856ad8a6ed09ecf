/*
 * Gathers the per-feature settings into one Gson-mapped object, each field bound to its own JSON
 * key. Every field starts as an empty instance, so a key missing from the JSON leaves that default
 * in place when Gson builds the object through the class's implicit no-arg constructor. toString
 * chains the toString output of all the parts.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.IconConfig;

public class FeatureItems implements Serializable {
    @SerializedName("lena_chat")
    public LenaConfig lena = new LenaConfig();
    @SerializedName("gaming_forum")
    public GamingForumConfig mGamingForum = new GamingForumConfig();

    @SerializedName("education_forum")
    public EducationForumConfig mEducationForum = new EducationForumConfig();

    /**
     * IconConfig comes from another package but is mapped the same way, from the dynamic_app_icon
     * key.
     */
    @SerializedName("dynamic_app_icon")
    public IconConfig iconConfig = new IconConfig();
    @SerializedName("address_book_edit_item")
    public AddressBookEditConfig mAddressBookEditConfig = new AddressBookEditConfig();
    @SerializedName("warranty_promotion_model_list")
    public WarrantyPromotionModelListConfig mWarrantyPromotionModelListConfig = new WarrantyPromotionModelListConfig();
    /**
     * Holds the per-host certificate hash lists read from the pin_cert key.
     */
    @SerializedName("pin_cert")
    public PinCertListConfig mPinCertListConfig = new PinCertListConfig();

    @Override
    public String toString() {
        return "FeatureItems{" +
                "lena=" + lena +
                ", mGamingForum=" + mGamingForum +
                ", mEducationForum=" + mEducationForum +
                ", iconConfig=" + iconConfig +
                ", mAddressBookEditConfig=" + mAddressBookEditConfig +
                ", mWarrantyPromotionModelListConfig=" + mWarrantyPromotionModelListConfig +
                ", mPinCertListConfig=" + mPinCertListConfig +
                '}';
    }
}
