/*
 * Builds a home-screen guide step that highlights the first two entries of targetRects and shows a
 * tip with next and skip buttons on the first entry. The step label depends on whether the support
 * info reports flash-sit, whether the device is a tablet and whether it is foldable. The next
 * button calls goNext and the skip button calls skip. When the guide finishes, any chained
 * nextGuide is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.guide.core.GuideBuilder;
import com.lenovo.serviceit.support.guide.core.Highlight;
import com.lenovo.serviceit.support.guide.core.HighlightOptions;

public class HomeSearchGuide extends GuideBaseView {
    /**
     * These defaults are overwritten in buildGuide before the tip view reads them.
     */
    public String secondaryStepLabel = "(1/7)";
    public String primaryStepLabel = "(1/8)";

    public HomeSearchGuide(Context context) {
        super(context);
    }

    @Override
    public String getGuideKey() {
        return "HomeSearch";
    }

    @Override
    public GuideBuilder buildGuide() {
        // Flash-sit gives the labels (1/8) and (1/7); otherwise the labels are (1/7) and (1/6).
        if (LocaleStorage.getSupportInfo().isFlashSit()) {
            primaryStepLabel = "(1/8)";
            secondaryStepLabel = "(1/7)";
        } else {
            primaryStepLabel = "(1/7)";
            secondaryStepLabel = "(1/6)";
        }
        final boolean isTablet = DeviceUtils.isTablet();
        final boolean isFoldableScreen = DeviceUtils.isFoldableScreen();

        HighlightOptions secondaryPaddingOption = new HighlightOptions.OptionsBuilder()
                .setTip(new AnchorViewLayouter(R.layout.guide_search, Gravity.BOTTOM) {
                    @Override
                    public void onViewCreated(View view) {
                        TextView stepIndexview = view.findViewById(R.id.tv_count);
                        // On phones both guidelines move to 38% and 96% and the secondary label is
                        // shown. On tablets the primary label is shown only when the screen is
                        // foldable.
                        if (!isTablet) {
                            Guideline line1 = view.findViewById(butterknife.R.id.line1);
                            line1.setGuidelinePercent(0.38f);
                            Guideline line2 = view.findViewById(R.id.line2);
                            line2.setGuidelinePercent(0.96f);
                            stepIndexview.setText(secondaryStepLabel);
                        } else {
                            if (isFoldableScreen) {
                                stepIndexview.setText(primaryStepLabel);
                            } else {
                                stepIndexview.setText(secondaryStepLabel);
                            }
                        }
                        view.findViewById(R.id.tv_btn).setOnClickListener(this::onButtonClicked);
                        view.findViewById(R.id.tv_skip).setOnClickListener(this::onSkipClicked);
                    }

                    private void onButtonClicked(View view) {
                        HomeSearchGuide.this.goNext();
                    }

                    private void onSkipClicked(View view) {
                        HomeSearchGuide.this.skip();
                    }
                })
                .build();

        // targetRects must hold at least two rects: index 1 gets a plain highlight and index 0
        // carries the tip.
        RectF rectF = targetRects.get(1);
        float y = rectF.height() / 2f;
        // Padding is half the rect height, truncated. A rect 90px high gives 45, and on a phone
        // (int) (45 / 1.5) gives 30.
        int primaryExtraPadding = (int) y;
        // Tablets use a fixed padding of 40 for this rect, and phones use half its height.
        float secY = targetRects.get(0).height() / 2;
        int secondaryExtraPadding = (int) secY;
        return GuideBuilder.create()
                .addHighlight(rectF, Highlight.Shape.ROUND_RECTANGLE, isTablet ? primaryExtraPadding : (int) (primaryExtraPadding / 1.5))
                .addHighlightWithOptions(targetRects.get(0), Highlight.Shape.ROUND_RECTANGLE, isTablet ? 40 : secondaryExtraPadding, secondaryPaddingOption)
                .setCancelable(false);
    }

    @Override
    public void onGuideFinished() {
        // Moves on to the next guide if one was set.
        if (nextGuide != null) {
            nextGuide.show();
        }
    }
}
