package unnamed;

public final class BuilderFactory2 implements GeneratedFactory {
  /**
   * Returns a new holder on every call. Nothing is cached or shared.
   */
  public static ActivityComponentHolder.ClearableComponent createBuilder() {
    return new ActivityComponentHolder.ClearableComponent();
  }
}
