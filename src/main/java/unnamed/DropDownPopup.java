/*
 * Wraps a modal ListPopupWindow around a list adapter. showBelow re-anchors and sizes the popup
 * each time before showing it, and hide dismisses it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * A list popup anchored below a view.
 */
public class DropDownPopup {
    public final ListPopupWindow popup;

    public DropDownPopup(Context context, ListAdapter adapter, View anchor) {
        popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        popup.setModal(true);
        if (anchor != null) {
            popup.setAnchorView(anchor);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        popup.setOnItemClickListener(listener);
    }

    public void showBelow(View anchor) {
        popup.setAnchorView(anchor);
        // The width is the larger of half the root view's width and the anchor's width. For
        // example, a root of 1080 and an anchor of 300 give 540.
        popup.setWidth(Math.max(anchor.getRootView().getWidth() / 2, anchor.getWidth()));
        popup.show();
    }

    public void hide() {
        popup.dismiss();
    }
}
