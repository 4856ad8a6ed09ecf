package unnamed;

import android.view.View;

/** Told when an ExpandableLayout section opens: its index, header item and header view. */
public interface ExpandListener<P> {
    void onExpand(int index, P parent, View header);
}
