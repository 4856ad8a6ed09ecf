package unnamed;

import java.util.Map;

/**
 * The body of a model info query: its parameters (modelName, marketName, username, ...).
 */
public class ModelQueryBody {
    public Map<String, String> params;

    public ModelQueryBody(Map<String, String> params) {
        this.params = params;
    }
}
