package unnamed;

/**
 * New text for the backlight test item (the current brightness).
 */
public class BacklightEvent {
    public String text;

    public BacklightEvent(String text) {
        this.text = text;
    }
}
