package unnamed;

/**
 * Application-wide component.
 */
public abstract class AppComponentBase implements HelpAppCallback,
        ActivityComponentHolder.ComponentBuilderEntryPoint, ViewModelFactoryMarker {
}
