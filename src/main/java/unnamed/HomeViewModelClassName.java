/*
 * Returns a fixed, fully qualified class name as a string.
 */
package unnamed;

public final class HomeViewModelClassName {
    public static String getClassName() { return "com.lenovo.serviceit.portal.home.HomeViewModel"; }
}
