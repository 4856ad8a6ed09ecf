/*
 * Returns a fixed, fully qualified class name for a category view model.
 */
package unnamed;

public final class ViewModelNames {
    public static String getCategoryViewModelName() {
        return "com.lenovo.serviceit.portal.shop.CategoryViewModel";
    }
}
