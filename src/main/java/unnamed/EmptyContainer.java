/*
 * A single shared empty set multimap; readResolve makes deserialization return that same INSTANCE.
 */
package unnamed;

public class EmptyContainer extends ImmutableSetMultimap<Object, Object> {
    static final EmptyContainer INSTANCE = new EmptyContainer();
    private static final long serialVersionUID = 0;

    private EmptyContainer() {
        super(ImmutableMap.of(), 0, null);
    }

    private Object readResolve() {
        return INSTANCE;
    }

}
