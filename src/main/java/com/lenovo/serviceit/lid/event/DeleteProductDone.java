/*
 * Event object carrying the ProductInfo of a product whose deletion succeeded, passed through the
 * public field.
 */
package com.lenovo.serviceit.lid.event;

import com.lenovo.serviceit.lid.model.ProductInfo;

public class DeleteProductDone {

	// 删除产品成功后的产品数据
	public ProductInfo product;

	public DeleteProductDone(ProductInfo product) {
		this.product = product;
	}

}
