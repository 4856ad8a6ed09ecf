/*
 * Supplies the view-model class name after a non-null requirement check.
 */
package unnamed;

public final class ProductUpdateViewModelKeyFactory implements ValueProvider {
    public static String provide() {
        return ComponentPreconditions.requireNonNullProvided(ViewModelClassNames.getViewModelClassName());
    }
}
