/*
 * Narrows the Hilt builder's return types, so view(...) chains on this type and build() returns
 * ViewWithFragmentComponentBase.
 */
package unnamed;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface ViewWithFragmentComponentBuilderType extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponentBuilderType view(View view);

    @Override
    ViewWithFragmentComponentBase build();
}
