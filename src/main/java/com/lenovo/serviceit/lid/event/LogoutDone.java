/*
 * Field-less event object that only signals a completed logout.
 */
package com.lenovo.serviceit.lid.event;

public class LogoutDone {

	// 登出成功事件
	public LogoutDone() {
	}

}
