package unnamed;

/**
 * Entry-point lookup under its short name.
 */
public final class ij0 {

    private ij0() {
    }

    public static <T> T a(Object component, Class<T> entryPoint) {
        return ComponentUtils.getComponent(component, entryPoint);
    }
}
