package unnamed;

public final class SecondaryFactory implements EntryFactory2 {

    /**
     * Returns a new LocalState on each call; nothing is cached.
     */
    public static LocalState create() {
        return new LocalState();
    }
}
