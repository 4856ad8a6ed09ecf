/*
 * Holds one fixed resource identifier for the quick-view load-more resource.
 */
package unnamed;

public final class QuickViewResources {
    public static final int brvah_quick_view_load_more = 0x7f0e0038;

}
