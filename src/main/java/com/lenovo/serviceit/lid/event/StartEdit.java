/*
 * Field-less event object that only marks the start of editing.
 */
package com.lenovo.serviceit.lid.event;

public class StartEdit {

	// 开始编辑事件
	public StartEdit() {
	}

}
