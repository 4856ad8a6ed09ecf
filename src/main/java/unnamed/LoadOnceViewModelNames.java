package unnamed;

public final class LoadOnceViewModelNames {
    /** Fully-qualified class name of the LoadOnceViewModel. */
    public static String getLoadOnceViewModelClassName() {
        // Returned as a string, so it must match that class's package and name.
        return "com.lenovo.serviceit.supportweb.LoadOnceViewModel";
    }
}
