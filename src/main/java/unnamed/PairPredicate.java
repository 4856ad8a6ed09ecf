/*
 * A boolean test over two arguments of possibly different types.
 */
package unnamed;

public interface PairPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2);
}
