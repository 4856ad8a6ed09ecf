/*
 * Abstract single-receiver property reference. It builds its reflected form through
 * ReflectionSupport.property1, and getDelegate and getGetter cast that form to PropertyRef1 and
 * delegate to it. invoke forwards to get, which subclasses implement.
 */
package unnamed;

public abstract class ReflectedProperty extends PropertyBase implements PropertyRef1 {

  public ReflectedProperty() {}

  public ReflectedProperty(Object receiver, Class<?> owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public CallableRef computeReflected() {
    return ReflectionSupport.property1(this);
  }

  @Override
  public Object getDelegate(Object receiver) {
    return ((PropertyRef1) getReflected()).getDelegate(receiver);
  }

  @Override
  public PropertyRef.Accessor getBaseGetter() {
    // Returns the same getter as getGetter.
    return getGetter();
  }

  @Override
  public Object invoke(Object receiver) {
    return get(receiver);
  }

  public ReflectedProperty(Object receiver) {
    super(receiver);
  }

  // Returns the getter of the reflected property.
  @Override
  public PropertyRef1.Accessor getGetter() {
    return ((PropertyRef1) getReflected()).getGetter();
  }

  /**
   * Subclasses supply the value read for a receiver; invoke relies on it.
   */
  public abstract Object get(Object receiver);
}
