package unnamed;

public class TextHolder implements MarkerInterface2 {
    /**
     * Starts empty rather than null, but the public field can be reassigned.
     */
    public String text = "";
}
