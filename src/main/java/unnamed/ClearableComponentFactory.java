/*
 * create returns a new ActivityComponentHolder.ClearableComponent on every call.
 */
package unnamed;

public final class ClearableComponentFactory implements GeneratedFactory {
  public static ActivityComponentHolder.ClearableComponent create() {
    return new ActivityComponentHolder.ClearableComponent();
  }
}
