package unnamed;

/**
 * Posted on the event bus after the cache was cleared, so the shown cache size is refreshed.
 */
public class CacheSizeEvent {
}
