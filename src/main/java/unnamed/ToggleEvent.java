package unnamed;

/**
 * Tells the diagnose activity whether volume keys are consumed by the running test.
 */
public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
