/*
 * One step of an onboarding guide: it highlights two screen areas and shows a tip panel with a
 * step counter and next and skip buttons. buildGuide picks the counter text from the isFlashSit
 * setting and the tip layout and gravity from tablet and orientation. It then adds a rounded
 * highlight on target 1 and a circle on an enlarged copy of target 0. The tip's onViewCreated
 * sizes and offsets the panel from that enlarged rectangle. onNext switches MainActivity to the
 * service tab before showing the next step.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.guide.core.GuideBuilder;
import com.lenovo.serviceit.support.guide.core.Highlight;
import com.lenovo.serviceit.support.guide.core.HighlightOptions;

public class TroubleshootGuide extends GuideBaseView {
    /**
     * These defaults are overwritten in buildGuide on every call.
     */
    public String progressLabel = "(3/8)";
    public String altProgressLabel = "(2/7)";

    public TroubleshootGuide(Context context) {
        super(context);
    }

    /**
     * Grows target rectangle 0 by icon_space_large on each side, e.g. a 100x60 target with 8 px
     * spacing becomes 116x76; a missing target yields an empty rectangle, so the sizes derived
     * from it are 0.
     */
    private RectF computeHighlightRect() {
        RectF rectF = targetRects.get(0);
        if (rectF == null) {
            return new RectF();
        }
        RectF rectF2 = new RectF();
        rectF2.set(rectF);
        float dimension = context.getResources().getDimension(R.dimen.icon_space_large);
        rectF2.left -= dimension;
        rectF2.top -= dimension;
        rectF2.right += dimension;
        rectF2.bottom += dimension;
        return rectF2;
    }

    @Override
    public void onNext() {
        // When the context is not MainActivity, nothing happens and the guide does not advance.
        if (guideManager != null) {
            Context context = this.context;
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectTab(R.id.serviceTabFragment);
                guideManager.showNext();
            }
        }
    }

    @Override
    public String getGuideName() {
        return "TroubleshootGuide";
    }

    @Override
    @SuppressLint("WrongConstant")
    public GuideBuilder buildGuide() {
        if (LocaleStorage.getSupportInfo().isFlashSit()) {
            progressLabel = "(3/8)";
            altProgressLabel = "(2/7)";
        } else {
            progressLabel = "(3/7)";
            altProgressLabel = "(2/6)";
        }
        final boolean tablet = DeviceUtils.isTablet();
        final boolean portrait = !DeviceUtils.isLandscape(context);
        // Tablets use the troubleshoot layout in portrait and the cpu layout in landscape, with
        // gravity 80 (Gravity.BOTTOM) and 8388613 (Gravity.END); phones use the phone layout with
        // gravity 0.
        AnchorViewLayouter tipLayouter = new AnchorViewLayouter(tablet ? portrait ? R.layout.guide_troubleshoot_new : R.layout.guide_cpu_new : R.layout.guide_phone_two, tablet ? portrait ? 80 : 8388613 : 0) {
            private void onNextClick(View view) {
                TroubleshootGuide.this.next();
            }

            private void onSkipClick(View view) {
                TroubleshootGuide.this.skip();
            }

            @Override
            public void onViewCreated(View view) {
                TextView textView = (TextView) view.findViewById(R.id.tv_count);
                ((TextView) view.findViewById(R.id.tv)).setText(TroubleshootGuide.this.context.getResources().getText(R.string.str_guide_troubleshoot));
                if (tablet) {
                    textView.setText(TroubleshootGuide.this.progressLabel);
                    ViewGroup container = (RelativeLayout) view.findViewById(R.id.con);
                    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                    if (portrait) {
                        // In portrait the panel gets 39% of the screen width, e.g. 1600 px gives
                        // 624 px; landscape uses 25% below.
                        layoutParams.width = (int) (((double) ScreenUtils.getScreenWidth(TroubleshootGuide.this.context)) * 0.39d);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int highlightWidth = TroubleshootGuide.this.getHighlightWidth() / 2;
                        int highlightHeight = TroubleshootGuide.this.getHighlightHeight() / 2;
                        if (highlightWidth > highlightHeight) {
                            marginLayoutParams.leftMargin = highlightWidth;
                            marginLayoutParams.topMargin = highlightWidth - highlightHeight;
                        } else {
                            // This reduces to the half-width, the same left margin as the other
                            // branch, but with no top margin set.
                            marginLayoutParams.leftMargin = highlightHeight - (highlightHeight - highlightWidth);
                        }
                    } else {
                        layoutParams.width = (int) (((double) ScreenUtils.getScreenWidth(TroubleshootGuide.this.context)) * 0.25d);
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        // The panel is measured with UNSPECIFIED specs to get its natural height
                        // before layout.
                        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int measuredHeight = container.getMeasuredHeight();
                        int highlightWidth2 = TroubleshootGuide.this.getHighlightWidth() / 2;
                        int highlightHeight2 = TroubleshootGuide.this.getHighlightHeight() / 2;
                        // Vertically centre the tip panel beside the highlighted area
                        if (highlightWidth2 > highlightHeight2) {
                            // Example: half width 60, half height 40 and a measured height of 80
                            // give -(20) + (120-80)/2 = 0.
                            marginLayoutParams2.topMargin = (-(highlightWidth2 - highlightHeight2)) + ((int) ((((double) (highlightWidth2 * 2)) - ((double) measuredHeight)) / 2.0d));
                        } else {
                            marginLayoutParams2.leftMargin = highlightHeight2 - highlightWidth2;
                            // Example: half height 50, half width 30 and a measured height of 60
                            // give leftMargin 20 and topMargin (100-60)/2 = 20.
                            marginLayoutParams2.topMargin = (int) ((((double) (highlightHeight2 * 2)) - ((double) measuredHeight)) / 2.0d);
                        }
                        view.setLayoutParams(marginLayoutParams2);
                    }
                } else {
                    // Phones show the alternate counter, which is one lower in both numbers than
                    // the tablet one.
                    textView.setText(TroubleshootGuide.this.altProgressLabel);
                    View imageView = (ImageView) view.findViewById(R.id.ima);
                    ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                    // Measuring first makes getMeasuredWidth valid for the margin below.
                    imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // Align the image with the centre of the highlighted area
                    marginLayoutParams3.rightMargin = (int) (ScreenUtils.getScreenWidth(TroubleshootGuide.this.context) - TroubleshootGuide.this.computeHighlightRect().right + (TroubleshootGuide.this.getHighlightWidth() - imageView.getMeasuredWidth()) / 2);
                }
                view.findViewById(R.id.tv_btn).setOnClickListener(v -> onNextClick(v));
                view.findViewById(R.id.tv_skip).setOnClickListener(v -> onSkipClick(v));
            }
        };
        RectF rectF = targetRects.get(1);
        // The corner size is half the target height; phones divide it by a further 1.5, e.g. a
        // height of 90 gives 45 and then 30.
        int height = (int) (rectF.height() / 2.0F);
        return GuideBuilder.create().addHighlight(rectF, Highlight.Shape.ROUND_RECTANGLE, !tablet ? (int) (height / 1.5) : height).addHighlightNoOffset(computeHighlightRect(), Highlight.Shape.CIRCLE, new HighlightOptions.OptionsBuilder().setTip(tipLayouter).build()).setCancelable(false);
    }

    /**
     * Size of the enlarged rectangle, truncated to int; both size getters recompute that rectangle
     * on each call.
     */
    public int getHighlightHeight() {
        RectF computeHighlightRect = computeHighlightRect();
        return (int) (computeHighlightRect.bottom - computeHighlightRect.top);
    }

    public int getHighlightWidth() {
        RectF computeHighlightRect = computeHighlightRect();
        return (int) (computeHighlightRect.right - computeHighlightRect.left);
    }
}
