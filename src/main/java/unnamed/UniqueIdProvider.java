package unnamed;

/**
 * Static factory returning UniqueIdModule.provideUniqueId() after
 * ComponentPreconditions.requireNonNullProvided checks it.
 */
public final class UniqueIdProvider implements GeneratedFactory {

    public static String create() {
        return ComponentPreconditions.requireNonNullProvided(UniqueIdModule.provideUniqueId());
    }
}
