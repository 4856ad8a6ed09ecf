/*
 * Base for child views that expose the inflated mView and report back-key and editing state.
 */
package com.lenovo.serviceit.lid.widget;

import android.view.View;

public abstract class BaseChildView {
	
	protected View mView;
	public View getView() {
		return mView;
	}
	
	public abstract boolean onBackKey();
	public abstract boolean isEditing();
}
