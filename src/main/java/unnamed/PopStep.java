package unnamed;

/**
 * The step the proof-of-purchase flow shows.
 */
public enum PopStep {
    STEP1, STEP2, STEP3
}
