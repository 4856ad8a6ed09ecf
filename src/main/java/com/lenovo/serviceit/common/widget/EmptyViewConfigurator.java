/*
 * Contract for views that show an empty state, taking a click listener and a layout type.
 */
package com.lenovo.serviceit.common.widget;

public interface EmptyViewConfigurator {

    void setEmptyClickListener(EmptyViewStub.EmptyViewStubClickListener listener);

    void setLayoutType(int type);
}
