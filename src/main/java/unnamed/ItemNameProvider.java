package unnamed;

/**
 * Pairs a value type with getName2, which turns each instance into text.
 */
public interface ItemNameProvider<T> {

    String KEY = Constants2.KEY;

    Class<T> getType();

    String getName2(T t);
}
