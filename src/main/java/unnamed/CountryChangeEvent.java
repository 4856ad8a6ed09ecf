package unnamed;

/**
 * Posted on the event bus when the user picks another country.
 */
public class CountryChangeEvent {
}
