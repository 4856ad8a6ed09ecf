/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package unnamed;

public final class PopViewModelNames {

    public static String getClassName() {
        return "com.lenovo.serviceit.portal.pop.PopViewModel";
    }
}
