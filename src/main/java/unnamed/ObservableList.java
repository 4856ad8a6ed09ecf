/*
 * An ArrayList that calls the subclass's onContentsChanged before each overridden add, addAll,
 * set, remove, removeAll, retainAll, removeRange and clear, and then lets ArrayList make the
 * change. Because the hook runs first, it sees the old contents. It still fires when the call
 * changes nothing or then throws, for example a remove of an absent object or an add at a bad
 * index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ObservableList<E> extends ArrayList<E> {

    public ObservableList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public boolean add(E object) {
        onContentsChanged();
        return super.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        onContentsChanged();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        onContentsChanged();
        super.clear();
    }

    @Override
    public E remove(int index) {
        onContentsChanged();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        onContentsChanged();
        return super.removeAll(c);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        onContentsChanged();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        onContentsChanged();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E object) {
        onContentsChanged();
        return super.set(index, object);
    }

    @Override
    public void add(int index, E object) {
        onContentsChanged();
        super.add(index, object);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        onContentsChanged();
        return super.addAll(index, c);
    }

    @Override
    public boolean remove(Object object) {
        onContentsChanged();
        return super.remove(object);
    }

    /**
     * Runs before the list is modified, on the mutating thread, so implementations cannot assume
     * the change has happened.
     */
    public abstract void onContentsChanged();
}
