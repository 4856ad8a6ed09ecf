package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Component holder under its short name: f() returns the component.
 */
public interface lx0<T> extends GeneratedComponentManager<T> {

    T f();

    @Override
    default T generatedComponent() {
        return f();
    }
}
