/*
 * Resolves a Hilt component of the requested type from a holder object. It unwraps component
 * managers recursively until it reaches a GeneratedComponent, and throws IllegalStateException for
 * a holder that is neither.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentUtils {

    public static <T> T getComponent(Object componentHolder, Class<T> componentType) {
        if (componentHolder instanceof GeneratedComponent) {
            // Class.cast throws ClassCastException if the component found is not an instance of
            // componentType.
            return componentType.cast(componentHolder);
        }
        GeneratedComponentManager componentManager = componentHolder instanceof GeneratedComponentManager
                ? (GeneratedComponentManager) componentHolder
                : null;
        if (componentManager == null) {
            throw new IllegalStateException(String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.getClass(),
                    GeneratedComponent.class,
                    GeneratedComponentManager.class));
        }
        // Recurses on the manager's component, so a manager that returns another manager is
        // unwrapped again.
        return ComponentUtils.getComponent(componentManager.generatedComponent(), componentType);
    }
}
