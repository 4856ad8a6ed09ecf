/*
 * Inflates a layout and places it beside a highlighted area inside a FrameLayout root, turning the
 * highlight's rectangle into layout gravity and margins. inflateWithMargins drives the flow: it
 * inflates without attaching, lets subclasses bind the view in onViewCreated, asks computeMargins
 * for a MarginInfo, shows it to onPositionChanged, and only then adds the margins to the view's
 * own. The guide field must be set before inflating, because computeMargins reads the highlight
 * rectangle from it.
 */
package unnamed;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.lenovo.serviceit.support.guide.core.Highlight;

public class AnchorViewLayouter {
    @LayoutRes
    public int layoutRes;  // The layout to inflate next to the highlight

    public Highlight guide; // The highlight the view is placed against

    public int gravity; // The side of the highlight the view is placed on

    // Positive values move the view away from the highlight
    public int offset; // The offset in pixels of this view to the highlight

    public AnchorViewLayouter(@LayoutRes int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }

    public void onViewCreated(View view) {
    }

    /**
     * Empty hook that receives the computed MarginInfo before it is applied; because its fields
     * are read afterwards, a subclass may change them here.
     */
    public void onPositionChanged(MarginInfo marginInfo, ViewGroup root, View view) {
    }

    public final View inflateWithMargins(ViewGroup root) {
        View view = LayoutInflater.from(root.getContext()).inflate(layoutRes, root, false);
        onViewCreated(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This cast only succeeds when root is a FrameLayout, since inflating with attachToRoot
        // false still takes its layout params from root.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
        MarginInfo marginInfo = computeMargins(gravity, root, view);
        Logger.debug(marginInfo.toString());
        onPositionChanged(marginInfo, root, view);
        lp.gravity = marginInfo.gravity;
        // Margins are added to those set in the layout file rather than written over them, so any
        // margin in the layout acts as extra spacing.
        lp.leftMargin += marginInfo.leftMargin;
        lp.topMargin += marginInfo.topMargin;
        lp.rightMargin += marginInfo.rightMargin;
        lp.bottomMargin += marginInfo.bottomMargin;
        view.setLayoutParams(lp);

        return view;
    }

    // Computes the margins that place the view on the given side of the highlight.
    public final MarginInfo computeMargins(int gravity, ViewGroup root, View view) {
        MarginInfo mg = new MarginInfo();
        RectF rectF = guide.getHighlightRect(root);

        // For TOP and START the view is pinned to the opposite edge of root so its near side lines
        // up with the highlight: root height 1000, highlight top 300 and offset 20 give
        // bottomMargin 720, leaving the view's bottom 20 px above the highlight. The other sides
        // keep gravity 0 and push from the top-left corner, and an unlisted gravity leaves every
        // margin at zero.
        switch (gravity) {
            case Gravity.TOP:
                mg.gravity = Gravity.BOTTOM;
                mg.bottomMargin = (int) (root.getHeight() - rectF.top + offset);
                mg.leftMargin = (int) rectF.left;
                break;

            case Gravity.BOTTOM:
                mg.topMargin = (int) (rectF.bottom + offset);
                mg.leftMargin = (int) rectF.left;
                break;

            case Gravity.START:
                mg.gravity = Gravity.END;
                mg.rightMargin = (int) (root.getWidth() - rectF.left + offset);
                mg.topMargin = (int) rectF.top;
                break;

            case Gravity.END:
                mg.leftMargin = (int) (rectF.right + offset);
                mg.topMargin = (int) rectF.top;
                break;

            case Gravity.NO_GRAVITY:
                mg.topMargin = (int) (rectF.bottom + offset);
                break;

            default:
                break;
        }

        return mg;
    }

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }
}
