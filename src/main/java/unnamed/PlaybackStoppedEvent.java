package unnamed;

/**
 * Bus event with no payload (see its subscribers' onEventMainThread).
 */
public class PlaybackStoppedEvent {
}
