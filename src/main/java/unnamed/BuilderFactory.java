package unnamed;

public final class BuilderFactory implements EntryFactory2 {

    /**
     * Each call returns a new EntryBuilder.
     */
    public static EntryBuilder create() {
        return new EntryBuilder();
    }
}
