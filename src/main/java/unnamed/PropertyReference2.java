/*
 * Abstract property reference called with a receiver and an index: invoke forwards to the
 * subclass's get. Getter and delegate requests go to the reflected form that computeReflected
 * builds through ReflectionSupport.reflectProperty. The four-argument constructor binds no
 * receiver.
 */
package unnamed;

public abstract class PropertyReference2 extends PropertyBase implements PropertyAccessor {
    public PropertyReference2() {
    }

    public PropertyReference2(Class owner, String name, String signature, int flags) {
        super(CallableBase.NO_RECEIVER, owner, name, signature, flags);
    }

    public abstract Object get(Object receiver, Object index);

    @Override
    public PropertyAccessor.Getter getGetter() {
        // The reflected object must implement PropertyAccessor, or this cast throws
        // ClassCastException.
        return ((PropertyAccessor)this.getReflected()).getGetter();
    }

    @Override
    public Object getDelegate(Object receiver, Object index) {
        return ((PropertyAccessor)this.getReflected()).getDelegate(receiver, index);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionSupport.reflectProperty(this);
    }

    @Override
    public Object invoke(Object receiver, Object index) {
        return get(receiver, index);
    }
}
