/*
 * Aggregate type with no members that implements the full set of injector, callback and
 * entry-point interfaces, so one component object can be cast to any of them.
 */
package unnamed;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * WelcomeCallback, the type InjectableActivity casts its component to, is one of the implemented
 * interfaces.
 */
public abstract class InjectableBase implements ClipImageEntryPoint, ViewModelEntryPoint, ScreenInjector,
        SimpleActivityCallback, NavigationListener, SimpleShopCallback, ActivityRouteCallback, MultiPanelCallback,
        SchemeActivityListener, SplashCallback, WelcomeCallback, PageInjector, CameraActivityBinder,
        HostActivityInjector, ContainerInjector, MultiTouchCallback, TouchScreenListener, CaptureComponent,
        MainActivityInjector, DiagnoseActivityInjector, BackLightActivityInjector, ActivityComponent,
        dagger.hilt.android.components.ActivityComponent,
        ViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, ViewModelFactoryMarker {
}
