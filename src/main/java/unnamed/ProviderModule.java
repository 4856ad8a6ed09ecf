/*
 * Factory that builds a new SerialCodeViewModel on each get. The static method also lets callers
 * create one without an instance.
 */
package unnamed;

public final class ProviderModule implements FactoryContract<SerialCodeViewModel> {
    @Override
    public SerialCodeViewModel get() {
        return provideSerialCodeViewModel();
    }

    public static SerialCodeViewModel provideSerialCodeViewModel() {
        return new SerialCodeViewModel();
    }
}
