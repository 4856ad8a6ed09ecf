/*
 * Event object carrying the ProductInfo after its subscription settings were updated successfully.
 */
package com.lenovo.serviceit.lid.event;

import com.lenovo.serviceit.lid.model.ProductInfo;

public class UpdateSubscriptionDone {

	// 修改产品订阅信息成功后的产品数据
	public ProductInfo product;

	public UpdateSubscriptionDone(ProductInfo product) {
		this.product = product;
	}

}
