package unnamed;

public final class ServerUrls implements EntryFactory2 {
    public static String getServerUrl() {
        return ComponentPreconditions.requireNonNullProvided(ChangeProductViewModelClass.getClassName());
    }
}
