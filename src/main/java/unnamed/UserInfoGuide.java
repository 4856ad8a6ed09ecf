/*
 * Builds one step of an on-screen guide with two rounded highlights taken from highlightRects.
 * Index 1 is a plain highlight; index 0, padded by 20 pixels, carries a tip view with a step
 * counter and next and skip buttons. Step labels, tip width and corner radii depend on the support
 * setting, the tablet flag, the step flow and the orientation, all read in buildGuide. Dismissing
 * hands over to nextGuide when one is set.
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

public class UserInfoGuide extends GuideBaseView {

    /**
     * These are only defaults; buildGuide overwrites both before the tip view reads them.
     */
    public String stepCountFull = "(6/8)";
    public String stepCountShort = "(5/7)";

    public UserInfoGuide(Context context) {
        super(context);
    }



    @Override
    public String getGuideName() {

        return "UserinfoGuide";
    }

    @Override
    public GuideBuilder buildGuide() {
        // isFlashSit selects the 8/7-step labels; otherwise the 7/6-step labels are used.
        if (LocaleStorage.getSupportInfo().isFlashSit()){
            stepCountFull = "(6/8)";
            stepCountShort = "(5/7)";
        }else {
            stepCountFull = "(6/7)";
            stepCountShort = "(5/6)";
        }
        final boolean isTablet = DeviceUtils.isTablet();
        final boolean showFullStepCount = DeviceUtils.isFullStepFlow();
        final boolean isPortrait = !DeviceUtils.isLandscape(context);
        final float outRoundRadius = context.getResources().getDimension(R.dimen.bg_small_corner);
        final HighlightOptions options = new HighlightOptions.OptionsBuilder()
                .setTip(new AnchorViewLayouter(R.layout.guide_troubleshoot, Gravity.BOTTOM){

                    private void onNextClicked(View v){
                        UserInfoGuide.this.next();
                    }

                    private void onSkipClicked(View v){
                        UserInfoGuide.this.skip();
                    }

                    @Override
                    public void onViewCreated(View v) {
                       ((TextView)v.findViewById(R.id.tv)).setText(UserInfoGuide.this.context.getResources().getText(R.string.str_guide_head));
                        TextView tvCount = (TextView) v.findViewById(R.id.tv_count);
                        RelativeLayout con = (RelativeLayout) v.findViewById(R.id.con);
                        ViewGroup.LayoutParams layoutParams = con.getLayoutParams();
                        // Tablets pick the label by step flow and take 39% of the screen width in
                        // portrait or 25% in landscape. Phones always show the short label at 58%;
                        // for example, a 1080 px wide screen gives 626 px.
                        if (isTablet){
                            if (showFullStepCount){
                                tvCount.setText(stepCountFull);
                            }else {
                                tvCount.setText(stepCountShort);
                            }
                            if (isPortrait){
                                layoutParams.width = (int) (ScreenUtils.getScreenWidth(UserInfoGuide.this.context) * 0.39);
                            }else {
                                layoutParams.width = (int) (ScreenUtils.getScreenWidth(UserInfoGuide.this.context) * 0.25);
                            }
                        }else {
                            tvCount.setText(stepCountShort);
                            layoutParams.width = (int) (ScreenUtils.getScreenWidth(UserInfoGuide.this.context) *0.58);

                        }

                        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        // The tip's left margin is half the height of the padded highlight, as
                        // computed by getHighlightMargin.
                        params1.leftMargin = getHighlightMargin();
                        v.findViewById(R.id.tv_btn).setOnClickListener(v1 -> onNextClicked(v1));
                        v.findViewById(R.id.tv_skip).setOnClickListener(v1 -> onSkipClicked(v1));

                    }
                })
                .build();
        RectF rect = highlightRects.get(1);
        // The corner radius is half the rect height, divided again by 1.5 on phones: a 90 px tall
        // rect gives 45 on tablets and 30 on phones.
        int length = (int) (rect.height() /2);
        return GuideBuilder.create()
                .addHighlight(rect,
                        Highlight.Shape.ROUND_RECTANGLE, !isTablet ? (int) (length / 1.5) :  length)
                .addHighlightWithOptions(getHighlightRect(),
                        Highlight.Shape.ROUND_RECTANGLE,  isTablet?10:(int)outRoundRadius, options)
                .setCancelable(false);
    }

    private RectF getHighlightRect() {

        RectF first = highlightRects.get(0);
        // Without a first rect an empty RectF is returned, so both the highlight and the margin
        // become zero.
        if (null == first) {
            return new RectF();
        }
        RectF rect = new RectF();
        rect.set(first);
        // Grows the copy by 20 px on every side, so 100,200,300,260 becomes 80,180,320,280; the
        // stored rect is left unchanged.
        rect.left =rect.left -20;
        rect.top  = rect.top -20;
        rect.right = rect.right +20;
        rect.bottom =rect.bottom +20;
        return rect;
    }

    public int getHighlightMargin() {
        RectF rectF = getHighlightRect();
        // The cast applies to the height before dividing, so the division is integer: a height of
        // 101.5 becomes 101 and then 50.
        return (int) (rectF.bottom-rectF.top)/ 2;
    }

    @Override
    public void dismiss() {
        // Chains to the next guide; if none is set, dismissing does nothing here.
        if (nextGuide != null) {
            nextGuide.showGuide();
        }
    }
}
