/*
 * Field-less event object that only signals a completed login.
 */
package com.lenovo.serviceit.lid.event;

public class LoginDone {

	// 登录成功事件
	public LoginDone() {
	}

}
