/*
 * Request parameters for updating a product's subscription settings, built from a ProductInfo. The
 * constructor copies the product id, the type hierarchy, the subscription id and the subscription
 * settings, converting EmailFrequency to text. UserId and Token are not taken from the product and
 * stay null until the caller sets them.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class UpdateSubscriptionParam implements Serializable {
    private static final long serialVersionUID = -868081328628146357L;
    // 修改订阅信息时使用的参数
    public String ProductId;
    public String ProductType;
    public String ProductTypeSeries;
    public String ProductTypeSeriesSubseries;
    public String EmailFrequency;
    public String OperateSystem;
    public String UserId;
    public String SubscriptionId;
    public String Token;
    public String MoreSubscription;
    public String CriticalOnlyOrOperateSystem;

    /**
     * A null info throws NullPointerException on its first read. Every copied String refers to the
     * same immutable value as in the product.
     */
    public UpdateSubscriptionParam(ProductInfo info) {
        ProductId = info.ProductId;
        ProductType = info.ProductType;
        ProductTypeSeries = info.ProductTypeSeries;
        ProductTypeSeriesSubseries = info.ProductTypeSeriesSubseries;
        // Converts the int to decimal text, so 0 becomes "0" and 12 becomes "12"; unlike the
        // copied String fields, this one is never null.
        EmailFrequency = String.valueOf(info.EmailFrequency);
        OperateSystem = info.OperateSystem;
        SubscriptionId = info.SubscriptionId;
        MoreSubscription = info.MoreSubscription;
        CriticalOnlyOrOperateSystem = info.CriticalOnlyOrOperateSystem;
        OperateSystem = info.OperateSystem;
    }

}
