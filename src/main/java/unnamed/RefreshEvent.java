package unnamed;

/**
 * Posted when the CPU entry of the home device card is tapped; the home tab opens the CPU info.
 */
public class RefreshEvent {
}
