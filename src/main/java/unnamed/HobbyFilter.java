package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The hobby keys the profile offers. Keys outside this list, e.g. retired ones still stored in a
 * profile, are not shown.
 */
public class HobbyFilter {
    private static final HobbyFilter INSTANCE = new HobbyFilter();
    private final List<String> hobbies = Collections.unmodifiableList(Arrays.asList(
            "gaming", "music", "movies", "travel", "sports", "photography", "reading", "cooking",
            "technology", "art"));

    public static HobbyFilter getInstance() {
        return INSTANCE;
    }

    public List<String> getAll() {
        return hobbies;
    }

    public boolean isValid(String hobby) {
        return hobby != null && hobbies.contains(hobby);
    }
}
