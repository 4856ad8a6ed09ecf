package unnamed;

/** Posted on the event bus when the user picked another profile country (its ISO code). */
public class CountryChangedEvent {
    public final String country;

    public CountryChangedEvent(String country) {
        this.country = country;
    }
}
