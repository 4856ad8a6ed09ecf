/*
 * Binds the tvItem TextView of a HelpfulResourceAdapter.ViewHolder to its row view and clears that
 * reference again on unbind.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class HelpfulResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HelpfulResourceAdapter.ViewHolder target;

    @UiThread
    public HelpfulResourceAdapter$ViewHolder_ViewBinding(HelpfulResourceAdapter.ViewHolder target,
                                                         View source) {
        this.target = target;

        // Throws if the row has no tvItem view of type TextView.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'",
                                                     TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpfulResourceAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
    }
}
