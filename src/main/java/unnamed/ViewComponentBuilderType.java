package unnamed;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewComponentBuilderType extends ViewComponentBuilder {
    @Override
    ViewComponentBuilderType view(View view);

    @Override
    CompositeContract build();
}
