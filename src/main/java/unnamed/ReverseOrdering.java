/*
 * Ordering that inverts a wrapped forward ordering by swapping the arguments to compare. Each min
 * delegates to the forward max, and each max to the forward min, so no scan is reimplemented here.
 * reverse hands back the wrapped ordering itself, so reversing twice gives the original ordering
 * rather than a double wrapper.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
   final Ordering<? super T> forwardOrder;
   private static final long serialVersionUID = 0L;

   public ReverseOrdering(Ordering<? super T> forwardOrder) {
      this.forwardOrder = Checks.checkNotNull(forwardOrder);
   }

   public int compare(T a, T b) {
      // For a natural-order forward, compare(1, 2) here evaluates forward.compare(2, 1), which is
      // positive.
      return this.forwardOrder.compare(b, a);
   }

   public <S extends T> Ordering<S> reverse() {
      // The cast is unchecked: the forward order accepts any supertype of T, so it also accepts
      // every S that extends T.
      return (Ordering<S>) this.forwardOrder;
   }

   public <E extends T> E min(E a, E b) {
      return this.forwardOrder.max(a, b);
   }

   public <E extends T> E min(E a, E b, E c, E... rest) {
      return this.forwardOrder.max(a, b, c, rest);
   }

   public <E extends T> E min(Iterator<E> iterator) {
      return this.forwardOrder.max(iterator);
   }

   public <E extends T> E min(Iterable<E> iterable) {
      return this.forwardOrder.max(iterable);
   }

   public <E extends T> E max(E a, E b) {
      return this.forwardOrder.min(a, b);
   }

   public <E extends T> E max(E a, E b, E c, E... rest) {
      return this.forwardOrder.min(a, b, c, rest);
   }

   public <E extends T> E max(Iterator<E> iterator) {
      return this.forwardOrder.min(iterator);
   }

   public <E extends T> E max(Iterable<E> iterable) {
      return this.forwardOrder.min(iterable);
   }

   public int hashCode() {
      // The hash is negated so it differs from the forward order's own hash, yet stays consistent
      // with equals, which compares the wrapped orders.
      return -this.forwardOrder.hashCode();
   }

   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ReverseOrdering) {
         ReverseOrdering<?> that = (ReverseOrdering)object;
         return this.forwardOrder.equals(that.forwardOrder);
      } else {
         return false;
      }
   }

   public String toString() {
      return this.forwardOrder + ".reverse()";
   }
}
