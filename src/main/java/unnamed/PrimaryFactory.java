package unnamed;

public final class PrimaryFactory implements EntryFactory2 {

    /**
     * Returns a new SignViewModel on each call; nothing is cached.
     */
    public static SignViewModel create() {
        return new SignViewModel();
    }
}
