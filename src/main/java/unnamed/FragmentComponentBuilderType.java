/*
 * A Hilt fragment component builder whose fragment() returns this type for chaining and whose
 * build() yields an AppComponent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentComponentBuilderType extends FragmentComponentBuilder {
    @Override
    FragmentComponentBuilderType fragment(Fragment fragment);

    @Override
    AppComponent build();
}
