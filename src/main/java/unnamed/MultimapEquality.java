/*
 * Tests multimap equality by comparing asMap views; the same reference matches, while a null or
 * non-Multimap object never does.
 */
package unnamed;

public final class MultimapEquality {
  public static boolean equalsImpl(Multimap<?, ?> multimap, Object object) {
    if (object == multimap) {
      return true;
    } else if (object instanceof Multimap) {
      Multimap<?, ?> that = (Multimap<?, ?>) object;
      return multimap.asMap().equals(that.asMap());
    } else {
      return false;
    }
  }
}
