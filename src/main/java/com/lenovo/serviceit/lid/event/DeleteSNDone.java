/*
 * Event object carrying the WarrantyInfo of a serial-number entry that was deleted successfully.
 */
package com.lenovo.serviceit.lid.event;

import com.lenovo.serviceit.lid.model.WarrantyInfo;

public class DeleteSNDone {

	// 删除SN成功后的保修数据
	public WarrantyInfo warranty;

	public DeleteSNDone(WarrantyInfo warranty) {
		this.warranty = warranty;
	}
}
