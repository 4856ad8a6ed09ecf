package unnamed;

/**
 * How an in-app update runs: not at all chosen yet (NONE), in the background (FLEXIBLE) or
 * blocking the app (IMMEDIATE).
 */
public enum UpdateType {
    NONE,
    FLEXIBLE,
    IMMEDIATE
}
