/*
 * Helpers for writing Set implementations: equality and hashing based on set contents, and a
 * removeAll that picks the cheaper side to iterate. AbstractRemovableSet routes removeAll to
 * removeAllImpl and null-checks the argument to retainAll.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SetUtils {


    public abstract static class AbstractRemovableSet<E> extends AbstractSet<E>{
        @Override
        public boolean removeAll(Collection<?> c) {
            return removeAllImpl(this, c);
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            return super.retainAll(ArgumentChecks.checkNotNull(c));
        }
    }

    public static boolean setEqualsImpl(Set<?> s, Object object) {
        if (s == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> o = (Set<?>) object;

            try {
                // Equal sizes plus containing every element of o means both sets hold the same
                // elements. A set that throws on nulls or foreign types during the check counts as
                // unequal instead of failing.
                return s.size() == o.size() && s.containsAll(o);
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    public static int setHashCodeImpl(Set<?> s) {
        int hashCode = 0;
        for (Object o : s) {
            // Sums the element hashes, with null counting as 0, so element order does not matter
            // and int overflow simply wraps. For example, elements with hashes 3 and 5 give 8.
            hashCode += o != null ? o.hashCode() : 0;

            hashCode = ~~hashCode;
        }
        return hashCode;
    }
    public static boolean removeAllImpl(Set<?> set, Collection<?> collection) {
        ArgumentChecks.checkNotNull(collection);
        // For a Multiset only its distinct elements are used, so each element is removed once
        // whatever its count.
        Collection<?> c = (collection instanceof Multiset2) ? ((Multiset2<?>) collection).elementSet() : collection;
        // When the other collection is a larger set, iterate over this set instead.
        if (c instanceof Set && c.size() > set.size()) {
            // Here the argument is a larger Set, so walking this set and checking membership in c
            // takes fewer steps. For example, 3 elements here against 1000 there means 3 checks.
            return Iterators2.removeAll(set.iterator(), c);
        } else {
            return removeIteratorElements(set, c.iterator());
        }
    }

    public static boolean removeIteratorElements(Set<?> thisSet, Iterator<?> i) {
        boolean changed = false;
        while (i.hasNext()) {
            // Records whether any removal succeeded; a duplicate in the iterator simply returns
            // false on its later remove.
            changed |= thisSet.remove(i.next());
        }
        return changed;
    }


}
