/*
 * Adapts boxed Float writes to a primitive setter that subclasses supply; a null value fails when
 * unboxed.
 */
package unnamed;

public abstract class FloatPropertySetter<T> extends BaseProperty<T, Float> {
  public FloatPropertySetter(String name) {
    super(Float.class, name);
  }

  public abstract void setFloatValue(T target, float value);

  @Override
  public final void setValue(T target, Float value) {
    setFloatValue(target, value);
  }
}
