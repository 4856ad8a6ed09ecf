package unnamed;

import android.view.View;

/** Told when an ExpandableLayout section closes: its index, header item and header view. */
public interface CollapseListener<P> {
    void onCollapse(int index, P parent, View header);
}
