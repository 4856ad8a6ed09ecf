/*
 * Wraps another Ordering so that nulls sort before every non-null value, and non-null pairs go to
 * the wrapped ordering. Reverse and null-placement calls build orderings from the delegate rather
 * than nesting wrappers.
 */
package unnamed;

import java.io.Serializable;

/** An ordering that treats {@code null} as less than all other values. */
public final class NullsFirstOrdering<T> extends Ordering<T> implements Serializable {
	final Ordering<? super T> ordering;

	public NullsFirstOrdering(Ordering<? super T> ordering) {
		this.ordering = ordering;
	}

	@Override
	public int compare(T left, T right) {
		// The same reference, including two nulls, compares equal without consulting the delegate.
		if (left == right) {
			return 0;
		}
		if (left == null) {
			return -1;
		}
		if (right == null) {
			return 1;
		}
		return ordering.compare(left, right);
	}

	@Override
	public <S extends T> Ordering<S> reverse() {
		// Reversing moves the nulls to the end, so the result is the reversed delegate made
		// nulls-last.
		return ordering.<S>reverse().nullsLast();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <S extends T> Ordering<S> nullsFirst() {
		return (Ordering<S>) this;
	}

	@Override
	public <S extends T> Ordering<S> nullsLast() {
		return ordering.<S>nullsLast();
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof NullsFirstOrdering) {
			NullsFirstOrdering<?> that = (NullsFirstOrdering<?>) object;
			return this.ordering.equals(that.ordering);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return ordering.hashCode() ^ 957692532;
	}

	@Override
	public String toString() {
		return ordering + ".nullsFirst()";
	}

	private static final long serialVersionUID = 0;
}
