package unnamed;

public final class ServerUrls implements GeneratedFactory {
    public static String getServerUrl() {
        return ComponentPreconditions.requireNonNullProvided(ChangeProductViewModelClass.getClassName());
    }
}
