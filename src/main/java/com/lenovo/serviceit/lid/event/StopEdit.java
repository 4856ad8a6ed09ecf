/*
 * Field-less event object that only marks the end of editing.
 */
package com.lenovo.serviceit.lid.event;

public class StopEdit {

	// 结束编辑事件
	public StopEdit() {
	}

}
