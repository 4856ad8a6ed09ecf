package unnamed;

/**
 * A keyword picked for a search, posted on the event bus.
 */
public class KeywordEvent {
    public String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }
}
