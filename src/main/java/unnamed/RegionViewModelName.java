/*
 * Returns the fixed fully qualified class name of the region view model.
 */
package unnamed;

public final class RegionViewModelName {
    public static String getViewModelName() {
        return "com.lenovo.serviceit.i18n.ui.RegionViewModel";
    }
}
