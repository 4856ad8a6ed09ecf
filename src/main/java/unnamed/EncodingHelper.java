/*
 * Returns EncodingModule.provideEncodedValue() after ComponentPreconditions.requireNonNullProvided
 * checks it.
 */
package unnamed;

public final class EncodingHelper implements FactoryContract {

    public static String getEncodedValue() {
        return ComponentPreconditions.requireNonNullProvided(EncodingModule.provideEncodedValue());
    }
}
