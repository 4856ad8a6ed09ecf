/*
 * Returns SignatureHelper's signature after passing it through a not-null check.
 */
package unnamed;

public final class SignatureProvider implements GeneratedFactory {
    
    public static String getSignature() {
        return ComponentPreconditions.checkNotNullFromProvides(SignatureHelper.provideSignature());
    }
    
}
