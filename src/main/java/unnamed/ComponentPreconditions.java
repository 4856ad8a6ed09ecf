/*
 * Null checks that throw on a missing reference. requireSet reports the class's canonical name in
 * an IllegalStateException; the two requireNonNull variants return the reference unchanged or
 * throw NullPointerException.
 */
package unnamed;

public final class ComponentPreconditions {
  /**
   * @throws IllegalStateException if {@code reference} is null
   */
  public static <T> void requireSet(T reference, Class<T> clazz) {
    if (reference == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  public static <T> T requireNonNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Same check as requireNonNull, but the exception carries a fixed message.
   */
  public static <T> T requireNonNullProvided(T reference) {
    if (reference == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return reference;
  }
}
