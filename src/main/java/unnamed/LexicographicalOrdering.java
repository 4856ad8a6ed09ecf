package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;

/**
 * An ordering of iterables that compares their elements pairwise with the element order; when one iterable is a
 * prefix of the other, the shorter one is the lesser.
 */
public final class LexicographicalOrdering<T> extends Ordering<Iterable<T>> implements Serializable {
    private static final long serialVersionUID = 0L;

    /** The comparator used to determine order of list elements. */
    final Comparator<? super T> elementOrder;

    /** Creates a lexicographical ordering. */
    public LexicographicalOrdering(Comparator<? super T> preference) {
        this.elementOrder = preference;
    }

    @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof LexicographicalOrdering) {
      LexicographicalOrdering<?> that = (LexicographicalOrdering<?>) object;
      return this.elementOrder.equals(that.elementOrder);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Orderings equal under equals have the same element order, so they hash alike.
    return elementOrder.hashCode() ^ 2075626741;
  }

  @Override
    public String toString() {
    return elementOrder + ".lexicographical()";
  }

  /**
   * Examples: [1, 3] against [1, 2, 5] gives the element comparison of 3 and 2, which is positive.
   * [1, 2] against [1, 2, 3] gives -1. Two empty iterables give 0.
   */
  @Override
    public int compare(Iterable<T> leftIterable, Iterable<T> rightIterable) {
    Iterator<T> left = leftIterable.iterator();
    Iterator<T> right = rightIterable.iterator();

    // 依次比较集合中的每个元素
    while (left.hasNext()) {
      if (!right.hasNext()) {
        return 1; // right长度小于left
      }
      int result = elementOrder.compare(left.next(), right.next());
      if (result != 0) {
        return result;
      }
    }

    // Left is exhausted here, so a longer right side makes left the lesser.
    return right.hasNext() ? -1 : 0;
  }
}
