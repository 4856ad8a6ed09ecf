/*
 * Pairs a type token with naming its values; LINE_SEPARATOR holds the platform separator.
 */
package unnamed;

public interface ItemNameProvider<T> {

    String LINE_SEPARATOR = System.getProperty("line.separator");

    Class<T> getType();

    String getName2(T t);
}
