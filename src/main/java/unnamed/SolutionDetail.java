package unnamed;

/**
 * A solution article as ApiUrls.ARTICLE_BASE answers it: the same document as HelpfulDetail
 * (ID, Title, Body, Released, BusinessUnit), under the name the solution screens use; a video's
 * detail also carries the address of the video.
 */
public class SolutionDetail extends HelpfulDetail {
    public String URL;
}
