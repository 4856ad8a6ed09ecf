package unnamed;

import android.view.View;

/**
 * Posted on the event bus to drive the feature guides: the view a guide points at (none: the
 * screen's own next guide), and two flags, which each screen reads under its own name.
 */
public class GuideEvent {
    public final View view;
    public final View payload;
    public View anchorView;
    public final int type;
    /** The first flag: the guide is skipped or hidden (the address guide: enabled). */
    public final boolean addressGuideEnabled;
    public final boolean skipGuide;
    public final boolean skipped;
    public final boolean hidden;
    /** The second flag: the guide was dismissed. */
    public final boolean dismissed;
    public final boolean cancelled;
    /** Set for the callback guide, which points at anchorView. */
    public boolean showCallbackGuide;

    public GuideEvent(View view, int type, boolean flag, boolean dismissed) {
        this.view = view;
        this.payload = view;
        this.anchorView = view;
        this.type = type;
        this.addressGuideEnabled = flag;
        this.skipGuide = flag;
        this.skipped = flag;
        this.hidden = flag;
        this.dismissed = dismissed;
        this.cancelled = dismissed;
    }

    /** The callback guide's event, pointing at anchor. */
    public GuideEvent(View view, int type, boolean flag, boolean dismissed, View anchor) {
        this(view, type, flag, dismissed);
        this.anchorView = anchor;
        this.showCallbackGuide = true;
    }
}
