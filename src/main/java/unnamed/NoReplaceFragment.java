package unnamed;

/**
 * Marks a page that keeps its fragment: MainActivity does not refresh it on a locale change, and
 * SimpleActivity does not replace it.
 */
public interface NoReplaceFragment {
}
