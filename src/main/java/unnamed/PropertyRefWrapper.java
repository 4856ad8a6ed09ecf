/*
 * Property reference built on ReflectedProperty, with no receiver unless one is passed.
 */
package unnamed;

public class PropertyRefWrapper extends ReflectedProperty {
  public PropertyRefWrapper(FunctionBase functionBase, String str, String str2) {
    // functionBase must be a ClassSource. The flag passed on is 1, or 0 when functionBase is an
    // ExtensionMarker.
    super(ReferenceBase.NO_RECEIVER, ((ClassSource) functionBase).getJavaClass(), str, str2,
        !(functionBase instanceof ExtensionMarker) ? 1 : 0);
  }

  public PropertyRefWrapper(Class cls, String str, String str2, int i) {
    super(ReferenceBase.NO_RECEIVER, cls, str, str2, i);
  }

  public PropertyRefWrapper(Object obj, Class cls, String str, String str2, int i) {
    super(obj, cls, str, str2, i);
  }

  @Override
  public Object get(Object obj) {
    getGetter();
    throw null;
  }
}
