package unnamed;

/**
 * The older service screens name the service item ServiceOption; it is the same entry. A card
 * without a URL carries its text as rich text.
 */
public class ServiceOption extends ServiceItem {
    public String richText;

    public ServiceOption() {
    }

    public ServiceOption(String title, String description, String icon, String url) {
        super(title, description, icon, url);
    }

    public String getRichText() {
        return richText;
    }
}
