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
    // Delegate lookup goes to the reflected property, cast to PropertyRef1.
    return ((PropertyRef1) getReflected()).getDelegate(receiver);
  }

  @Override
  public PropertyRef.Accessor getBaseGetter() {
    // Calls getGetter only for its side effect and returns null, like getGetter itself.
    getGetter();
    return null;
  }

  @Override
  public Object invoke(Object receiver) {
    // Invoking the reference as a function reads the property value through get.
    return get(receiver);
  }

  public ReflectedProperty(Object receiver) {
    super(receiver);
  }

  // Resolves the reflected getter but does not hand it out.
  @Override
  public PropertyRef1.Accessor getGetter() {
    ((PropertyRef1) getReflected()).getGetter();
    return null;
  }

  public abstract Object get(Object receiver);
}
