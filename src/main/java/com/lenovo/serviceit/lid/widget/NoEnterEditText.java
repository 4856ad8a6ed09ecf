/*
 * An EditText whose three constructors each install EnterInputFilter and a 40-character length
 * limit, so both filters apply whether the view is created in code or from XML. setFilters
 * replaces the whole filter array, so an android:maxLength set in XML is overridden by 40.
 */
package com.lenovo.serviceit.lid.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lenovo.serviceit.lid.utils.EnterInputFilter;

public class NoEnterEditText extends EditText {

	public NoEnterEditText(Context context) {
		super(context);
		setFilters(new InputFilter[]{new EnterInputFilter(), new InputFilter.LengthFilter(40)});
	}

	public NoEnterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFilters(new InputFilter[]{new EnterInputFilter(), new InputFilter.LengthFilter(40)});
	}

	public NoEnterEditText(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		setFilters(new InputFilter[]{new EnterInputFilter(), new InputFilter.LengthFilter(40)});
	}
}
