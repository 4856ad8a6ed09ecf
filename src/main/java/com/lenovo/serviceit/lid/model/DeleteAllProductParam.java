/*
 * Request parameters for deleting a product together with all of its warranty entries. They are
 * built from a ProductInfo's subscription id and warranty list, and Token is left for the caller
 * to set.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DeleteAllProductParam implements Serializable {

	private static final long serialVersionUID = -6594122845440388623L;
	public String Subscriptionid;
	public String Token;
	public ArrayList<WarrantyInfo> Warrantylist = new ArrayList<WarrantyInfo>();

	/**
	 * Copies the entries into this object's own list, so later additions to or removals from
	 * product.WarrantyList do not change it, although both lists share the same WarrantyInfo
	 * objects. A null product or a null WarrantyList throws NullPointerException.
	 */
	public DeleteAllProductParam(ProductInfo product) {
		Subscriptionid = product.SubscriptionId;
		Warrantylist.addAll(product.WarrantyList);
	}

	@Override
	public String toString() {
		return "DeleteAllProductPrarm [Subscriptionid=" + Subscriptionid + ", Token=" + Token + ", Warrantylist=" + Warrantylist + "]";
	}

}
