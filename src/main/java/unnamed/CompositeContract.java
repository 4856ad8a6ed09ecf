/*
 * Abstract supertype combining the listed injector, binder and callback interfaces with Hilt's
 * ViewComponent.
 */
package unnamed;

import dagger.hilt.android.components.ViewComponent;

public abstract class CompositeContract implements
    UserInfoViewInjector,
    ServiceInjector,
    HobbiesViewInjector,
    HomeDeviceCaseCallback,
    FilterViewBinder,
    ProfileItemTextInjector,
    CurProductViewInjector,
    FilterOptionsViewInjector,
    ViewComponent,
    ViewModelFactoryMarker {}
