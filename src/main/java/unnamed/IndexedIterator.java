/*
 * Bidirectional list iterator over positions 0 to size minus 1, where a subclass supplies only
 * getItem. The cursor sits between elements as ListIterator defines it: next returns the item at
 * the cursor and then advances, while previous steps back first, so a next followed by a previous
 * returns the same item.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedIterator<E> extends ReadOnlyListIterator<E> {
    public final int size;
    public int index;

    public IndexedIterator(int size, int index) {
        Checks.checkIndex(index, size);
        this.size = size;
        this.index = index;
    }

    public abstract E getItem(int index);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            // The cursor moves before getItem runs, so an exception from getItem still leaves it
            // advanced.
            this.index = i + 1;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
