package unnamed;

/**
 * The display test switched to the page at this position.
 */
public class PageSelectEvent {
    public int position;

    public PageSelectEvent(int position) {
        this.position = position;
    }
}
