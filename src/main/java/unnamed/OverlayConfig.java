package unnamed;

/**
 * Look of a guide's dimmed overlay; GuideBuilder gives none, so the guide view's default applies.
 */
public class OverlayConfig {
}
