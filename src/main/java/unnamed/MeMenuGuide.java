/*
 * Builds the guide step for the Me page's tool menu. It highlights two rectangles taken from rects
 * and attaches a tip layout to the first one. Step labels are chosen from the flash setting on
 * each build. The tip's label, width, button text and skip visibility depend on concise mode,
 * orientation, the extra-step flag and the flash setting. Next calls goNext, Skip calls skip, and
 * showNext shows nextGuide when one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.guide.core.GuideBuilder;
import com.lenovo.serviceit.support.guide.core.Highlight;
import com.lenovo.serviceit.support.guide.core.HighlightOptions;

/**
 * 我的页面工具页面指引
 */
public class MeMenuGuide extends GuideBaseView  {

    /**
     * The initial values match the flash case; buildGuide overwrites both on every call.
     */
    public String stepLabelNormal = "(7/8)";
    public String stepLabelFlash = "(6/7)";

    public MeMenuGuide(Context activity) {
        super(activity);
    }

    @Override
    public String getGuideName() {
        return "MeMenuGuide";
    }

    @Override
    public void showNext() {
        if (nextGuide != null) {
            nextGuide.show();
        }
    }

    private float getHighlightHeight() {
        // A null first rectangle gives height 0, which puts the tip's top margin at 0.
        RectF rectF = rects.get(0);
        if (rectF != null) {
            return rectF.bottom - rectF.top;
        }
        return 0.0f;
    }

    @Override
    public GuideBuilder buildGuide() {
        // With the flash setting on, the labels are (6/7) and (7/8); otherwise they are (6/6) and
        // (7/7).
        if(LocaleStorage.getSupportInfo().isFlashSit()) {
            stepLabelFlash = "(6/7)";
            stepLabelNormal = "(7/8)";
        } else {
            stepLabelFlash = "(6/6)";
            stepLabelNormal = "(7/7)";
        }
        int cornerRadius = (int) context.getResources().getDimension(R.dimen.bg_large_corner);
        // Concise mode, orientation and the extra-step flag are read once per build and captured
        // by the tip callback, so a later change needs a rebuild.
        final boolean isConciseMode = DeviceUtils.isConciseMode();
        final boolean isDirectionPortrait = !DeviceUtils.isLandscape(context);
        boolean hasExtraStep = DeviceUtils.hasExtraStep();
        HighlightOptions highlightOptions1 = new HighlightOptions.OptionsBuilder()
                .setTip(new AnchorViewLayouter(R.layout.guide_user_rv, Gravity.END) {
                    @Override
                    public void onViewCreated(View view) {
                        TextView textNumber = view.findViewById(R.id.tv_count);
                        TextView cvBtn = view.findViewById(R.id.tv_btn);
                        TextView tvSkip = view.findViewById(R.id.tv_skip);
                        RelativeLayout con = view.findViewById(R.id.con);
                        ViewGroup.LayoutParams layoutParams = con.getLayoutParams();
                        if (isConciseMode) {
                            // Concise mode with the extra step shows stepLabelNormal; every other
                            // case, including non-concise mode, shows stepLabelFlash.
                            if(hasExtraStep) {
                                textNumber.setText(stepLabelNormal);
                            } else {
                                textNumber.setText(stepLabelFlash);
                            }
                            if (isDirectionPortrait) {
                                // The width is a fraction of the screen width; on a 1080 px screen
                                // portrait gives (int)(1080 * 0.39) = 421, landscape 270, and
                                // non-concise mode (int)(1080 * 0.58) = 626.
                                layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.39);
                            } else {
                                layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.25);
                            }
                        } else {
                            textNumber.setText(stepLabelFlash);
                            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.58);
                        }
                        final ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        // Shifts the tip down by half the first highlight's height, e.g. 100 px
                        // tall gives a 50 px top margin.
                        layoutParams1.topMargin = (int) (getHighlightHeight() / 2);

                        // With the flash setting on, the button reads "next" and Skip is shown;
                        // otherwise the button closes the guide and Skip is hidden.
                        if (LocaleStorage.getSupportInfo().isFlashSit()) {
                            cvBtn.setText(context.getResources().getString(R.string.next));
                            tvSkip.setVisibility(View.VISIBLE);
                        }else {
                            cvBtn.setText(context.getResources().getString(R.string.str_before_got_it));
                            tvSkip.setVisibility(View.GONE);
                        }
                        cvBtn.setOnClickListener(v -> onNextClicked(v));
                        tvSkip.setOnClickListener(v -> onSkipClicked(v));
                    }

                    private void onSkipClicked(View v) {
                        skip();
                    }

                    private void onNextClicked(View v) {
                        goNext();
                    }
                })
                .build();

        RectF highlightRect = rects.get(1);
        // Half the second highlight's height, e.g. 120 px gives 60, reduced in non-concise mode to
        // (int)(60 / 1.5) = 40.
        int arrowMargin = (int) (highlightRect.height() / 2.0f);
        if (!isConciseMode) {
            arrowMargin = (int) (arrowMargin / 1.5);
        }
        // The second rectangle is added first with the arrow margin, and the first carries the
        // tip; setCancelable(false) keeps the guide open until a button is used.
        return GuideBuilder.create()
                .addHighlight(highlightRect, Highlight.Shape.ROUND_RECTANGLE, arrowMargin)
                .addHighlightWithOptions(rects.get(0), Highlight.Shape.ROUND_RECTANGLE, cornerRadius, highlightOptions1).setCancelable(false);
    }
}
