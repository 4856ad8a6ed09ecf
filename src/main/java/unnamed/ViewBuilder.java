/*
 * Builder contract: call setView, which returns the builder for chaining, then build the Hilt
 * ViewComponent.
 */
package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

public interface ViewBuilder {
    ViewBuilder setView(View view);
    ViewComponent build();
}
