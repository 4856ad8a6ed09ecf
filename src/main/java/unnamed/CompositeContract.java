package unnamed;

/**
 * Joins these interfaces into one abstract type that declares no members of its own.
 */
public abstract class CompositeContract implements
    AppEntryPoint,
    ViewInjector,
    HobbiesViewInjector,
    ServiceInjector,
    HomeDeviceCaseCallback,
    FragmentInjector,
    FilterViewBinder,
    ActivityInjector,
    ReceiverInjector,
    ViewModelFactoryMarker {}
