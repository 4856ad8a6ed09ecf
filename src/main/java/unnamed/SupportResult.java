package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Answer of the IWS look-ups: the rows (purchase-country support lines or service countries),
 * the helpful resource links, whether the product and the country are supported, and the
 * server's texts for the screen by English key ("helpful resources", "city region", ...).
 */
public class SupportResult<T> implements Serializable {
    public List<T> list;
    public List<HelpfulUrl> helpful;
    public boolean productValid;
    public boolean countryValid;
    public Map<String, String> translations;

    public List<T> getList() {
        return list;
    }

    public List<HelpfulUrl> getHelpful() {
        return helpful;
    }

    public boolean isProductValid() {
        return productValid;
    }

    public boolean isCountryValid() {
        return countryValid;
    }

    /** The text for the key (case ignored), or "" when the server sent none. */
    public String getTranslationByKey(String key) {
        if (translations != null && key != null) {
            for (Map.Entry<String, String> entry : translations.entrySet()) {
                if (key.equalsIgnoreCase(entry.getKey())) {
                    return entry.getValue() == null ? "" : entry.getValue();
                }
            }
        }
        return "";
    }
}
