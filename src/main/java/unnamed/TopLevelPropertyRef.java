/*
 * Property reference whose first two constructors pass no receiver and hand owner class, name,
 * signature and flags to PropertyRefBase. The DeclarationOwner form casts the owner to ClassSource
 * to get its class and sets flags to 1, or to 0 when the owner is an ExtensionMarker.
 */
package unnamed;

public class TopLevelPropertyRef extends PropertyRefBase {

    public TopLevelPropertyRef(DeclarationOwner owner, String name, String signature) {
        super(CallableRef.NO_RECEIVER, ((ClassSource) owner).getJavaClass(), name, signature, !(owner instanceof ExtensionMarker ) ?1 : 0);
    }

    @Override
    public Object get() {
        // the getter result is never returned; this always throws
        getGetter();
        throw null;
    }

    public TopLevelPropertyRef(Class ownerClass, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public TopLevelPropertyRef(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }
}
