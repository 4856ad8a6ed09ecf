package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The solution and video lists for a keyword; a non-empty errorcode reports a failure.
 */
public class SolutionListResponse implements Serializable {
    public String errorcode;
    public List<Content> solutionlist;
    public List<Content> videoslist;
}
