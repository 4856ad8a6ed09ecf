package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the values of the last submitted promotion form.
 */
public class WarrantyPromotionStore extends RecaptchaRequest<Map<String, String>> {
    public final Map<String, String> lastValues = new HashMap<>();

    public void remember(Map<String, String> values) {
        lastValues.clear();
        if (values != null) {
            lastValues.putAll(values);
        }
    }
}
