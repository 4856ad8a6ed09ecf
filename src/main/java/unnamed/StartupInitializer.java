/*
 * Holds a static initialize method whose body is empty, so calling it does nothing.
 */
package unnamed;

public final class StartupInitializer {
    public static void initialize() {
    }
}
