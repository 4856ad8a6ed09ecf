package unnamed;

/**
 * Provides the full class name of the IWS view model.
 */
public final class IwsViewModelName {

    public static String getViewModelClassName() {
        // Must match the view model's fully qualified class name; renaming that class does not
        // update this string.
        return "com.lenovo.serviceit.support.iws.IwsViewModel";
    }
}
