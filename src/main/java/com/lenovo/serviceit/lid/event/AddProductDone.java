/*
 * Event object carrying the ProductInfo of a product that was added successfully.
 */
package com.lenovo.serviceit.lid.event;

import com.lenovo.serviceit.lid.model.ProductInfo;

public class AddProductDone {

	// 添加产品成功后的产品数据
	public ProductInfo product;

	public AddProductDone(ProductInfo product) {
		this.product = product;
	}

}
