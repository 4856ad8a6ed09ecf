package unnamed;

/**
 * Posted when the flash shop's category drawer opens or closes.
 */
public class DrawerStatusEvent {
    private final boolean open;

    public DrawerStatusEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
