/*
 * Serializable holder for the last reviewing user and a map of string keys to long values, with
 * plain accessors and a toString that lists both fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class ReviewTimeline implements Serializable {

    private String lastReviewUser;
    /**
     * Starts as an empty map, but setTimeline can replace it with any map, including null;
     * getTimeline returns this live map itself.
     */
    private HashMap<String, Long> timeline = new HashMap<>();

    public ReviewTimeline() {
    }

    public String getLastReviewUser() {
        return lastReviewUser;
    }

    public HashMap<String, Long> getTimeline() {
        return timeline;
    }

    public void setLastReviewUser(String lastReviewUser) {
        this.lastReviewUser = lastReviewUser;
    }

    public void setTimeline(HashMap<String, Long> timeline) {
        this.timeline = timeline;
    }

    @Override
    public String toString() {
        return "ReviewTimeline{" +
                "lastReviewUser='" + lastReviewUser + '\'' +
                ", timeline=" + timeline +
                '}';
    }
}
