/*
 * Static setters that each assign one field of an InjectedHolder, so code outside that class can
 * fill in its owner, result and delegate.
 */
package unnamed;

public final class HolderFieldSetter {
    public static void setOwner(InjectedHolder instance,  SupportInfoRepository owner) {
        instance.owner = owner;
    }

    public static void setResult(InjectedHolder instance,  ComponentImpl result) {
        instance.result = result;
    }

    public static void setDelegate(InjectedHolder instance,  SignedUriViewModel delegate) {
        instance.delegate = delegate;
    }
}
