/*
 * Hilt view-with-fragment component type that also carries the generated-component marker.
 */
package unnamed;

import dagger.hilt.android.components.ViewWithFragmentComponent;

public abstract class ViewWithFragmentComponentBase implements ViewWithFragmentComponent, ViewModelFactoryMarker {
}
