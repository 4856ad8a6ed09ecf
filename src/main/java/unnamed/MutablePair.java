/*
 * A mutable pair of two nullable values of the same type. It compares and hashes by the values it
 * currently holds, treating null as equal only to null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
    /**
     * 第一要素
     */
    @Nullable public T first;
    /**
     * 第二个要素
     */
    @Nullable public T second;

    /**
     * 校验两个对象是否相等
     *
     * @param a 第一个对象
     * @param b 第二个对象
     * @return 是否相等
     */
    public static boolean objectsEqual(Object a, Object b) {
        // Reference equality covers the case where both are null, and the null check on a keeps
        // equals from being called on null.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * 设置此可变类的两个要素
     *
     * @param first 第一个要素
     * @param second 第二个要素
     */
    public void set(T first, T second){
        // Both values are replaced together. Since the hash code depends on them, a pair must not
        // be changed while it is a key in a hash-based collection.
        this.first = first;
        this.second = second;
    }
    
    /**
     * Any MutablePair can match regardless of its type argument, because only the held values are
     * compared.
     */
    public boolean equals(Object o) {
        if (!(o instanceof MutablePair)) {
            return false;
        }
        MutablePair<?> p = (MutablePair<?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }
    
    public int hashCode() {
        // XOR makes the hash symmetric, so (a, b) and (b, a) hash the same. Two equal values also
        // give 0, though equals still tells these pairs apart.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
    
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
