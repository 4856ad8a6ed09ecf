/*
 * Supplies a view model's fully qualified class name as a constant string.
 */
package unnamed;

public final class CallBackViewModelName {
    public static String getViewModelClassName() {
        return "com.lenovo.serviceit.support.callback.CallBackViewModel";
    }
}
