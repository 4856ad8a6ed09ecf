/*
 * Supplies the change-product view model class name, checked non-null by ComponentPreconditions.
 */
package unnamed;

public final class ChangeProductViewModelKeyFactory implements GeneratedFactory {
    public static String provide() {
        return ComponentPreconditions.requireNonNullProvided(ChangeProductViewModelClass.getClassName());
    }
}
