/*
 * Returns a fixed, fully qualified class name string for the forum view model.
 */
package unnamed;

public final class ForumViewModelName {
    public static String getClassName() {
        return "com.lenovo.serviceit.portal.forum.ForumViewModel";
    }
}
