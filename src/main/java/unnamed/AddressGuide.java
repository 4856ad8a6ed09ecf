/*
 * Shows a non-cancelable overlay that highlights two target rectangles held by the base guide view
 * and hangs a tip panel on the first. createGuide builds the highlights and an anonymous layouter.
 * Once the tip view is inflated, the layouter sizes and places it using the padded target from
 * getTargetRectWithPadding. Device type, orientation, resolution and the home_guide preference are
 * read once per build. The tip's button calls finishGuide.
 */
package unnamed;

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
import de.greenrobot.event.EventBus;

public class AddressGuide extends GuideBaseView {
    public AddressGuide(Context ctx) {
        super(ctx);
    }

    @Override
    public String getGuideName() {
        return "AddressGuide";
    }

    @Override
    public void start() {
        showGuide();
    }

    /**
     * Does nothing unless the context is MainActivity. On the user-center tab a GuideEvent is
     * posted before the base dismissal; on any other tab only the base dismissal runs.
     */
    @Override
    public void dismiss() {
        if (context instanceof MainActivity) {
            if (((MainActivity) context).getSelectedItemId() != R.id.userCenterFragment) {
                dismissSuper();
                return;
            }
            EventBus.getDefault().post(new GuideEvent(null,0,true,false));
            dismissSuper();
        }
    }

    public final void dismissSuper() {
        super.dismiss();
    }

    /**
     * Works on a copy, so the first target rectangle is untouched, and grows every side by
     * icon_space_large; a null entry yields an empty rectangle. Example: (100, 200, 150, 250) with
     * 12 px spacing gives (88, 188, 162, 262).
     */
    public final RectF getTargetRectWithPadding() {
        RectF r1 = targetRects.get(0);
        if (r1 == null) {
            return new RectF();
        } else {
            RectF rectF = new RectF();
            rectF.set(r1);
            float space = context.getResources()
                    .getDimension(R.dimen.icon_space_large);
            rectF.left -= space;
            rectF.top -= space;
            rectF.right += space;
            rectF.bottom += space;

            return rectF;
        }

    }

    @Override
    public GuideBuilder createGuide() {
        boolean tabletDevice = DeviceUtils.isTablet();
        boolean highlightSmall = !DeviceUtils.isLandscape(context);
        boolean is24HResolution = DeviceUtils.isHighResolution();
        boolean inHomeFragment = PreferenceUtils.getBoolean(context, "home_guide", true);
        final int layoutId = tabletDevice ? R.layout.guide_address : R.layout.guide_address_phone;

        AnchorViewLayouter view = new AnchorViewLayouter(layoutId, 0) {

            @Override
            public void onViewCreated(View tipHolderView) {
                RelativeLayout relativeLayoutBottom = tipHolderView.findViewById(R.id.con);
                TextView tvCount = tipHolderView.findViewById(R.id.tv_count);
                ImageView imaBottom = tipHolderView.findViewById(R.id.ima);
                ViewGroup.LayoutParams layoutParams = relativeLayoutBottom.getLayoutParams();
                // Both calls return the same params object, so the width set through layoutParams
                // and the margins set through paramsBottom apply to one instance.
                ViewGroup.MarginLayoutParams paramsBottom = (ViewGroup.MarginLayoutParams) relativeLayoutBottom.getLayoutParams();
                ViewGroup.MarginLayoutParams paramsImaBottom = (ViewGroup.MarginLayoutParams) imaBottom.getLayoutParams();
                int targetSize = Math.max(getTargetWidth(), getTargetHeight());
                int halfWidth = getTargetWidth() / 2;
                int halfHeight = getTargetHeight() / 2;
                // Tip width is 38% of screen width on tablets in portrait, 25% on tablets in
                // landscape, and 58% on phones.
                if (tabletDevice) {
                    if (highlightSmall) {
                        layoutParams.width = (int) (ScreenUtils.getScreenWidth(AddressGuide.this.context) * 0.38);
                    } else {
                        layoutParams.width = (int) (ScreenUtils.getScreenWidth(AddressGuide.this.context) * 0.25);
                    }
                    if (inHomeFragment) {
                        if (is24HResolution) {
                            tvCount.setText("(8/8)");
                        } else {
                            tvCount.setText("(7/7)");
                        }
                    }

                    // Example: screen width 1600, padded right 1500 and targetSize 80 give the
                    // arrow image a right margin of 100 + 40 = 140; the panel gets 30 dp more.
                    float highlirhtPos = ScreenUtils.getScreenWidth(AddressGuide.this.context) - getHighlightRect(AddressGuide.this).right + targetSize / 2;
                    paramsBottom.rightMargin = paramsImaBottom.rightMargin = (int) highlirhtPos;
                    paramsBottom.rightMargin = paramsBottom.rightMargin + DisplayUtils.dpToPx(30);
                    // A target wider than tall drops the arrow by the difference of the half
                    // sides, e.g. 100 by 60 gives 20 px; on tablets the panel drops with it.
                    if (halfWidth > halfHeight) {
                        paramsImaBottom.topMargin = halfWidth - halfHeight;
                        paramsBottom.topMargin = paramsBottom.topMargin + paramsImaBottom.topMargin;
                    }
                } else {
                    if (inHomeFragment) {
                        tvCount.setText("(7/7)");
                    }
                    layoutParams.width = (int) (ScreenUtils.getScreenWidth(AddressGuide.this.context)*0.58);
                    // Centers the tip on the target. Example: screen width 1080 gives a tip width
                    // of 626; with padded left 400 and targetSize 80 the left margin is 400 - 546
                    // / 2 = 127.
                    float highlirhtPos = getHighlightRect(AddressGuide.this).left - (layoutParams.width - targetSize) / 2;
                    paramsBottom.leftMargin = (int) highlirhtPos;
                    ViewGroup.MarginLayoutParams paramsImaBottom1 = (ViewGroup.MarginLayoutParams) imaBottom.getLayoutParams();
                    if (halfWidth > halfHeight) {
                        paramsImaBottom1.topMargin = halfWidth - halfHeight;
                    }
                }
                tipHolderView.findViewById(R.id.tv_btn).setOnClickListener(this::onConfirmClick);
            }

            public final void onConfirmClick(View view) {
                AddressGuide.this.finishGuide();
            }
        };

        HighlightOptions highlightOptions = new HighlightOptions.OptionsBuilder().setTip(view).build();
        // Corner radius is half the second target's height, divided by 1.5 on phones: a 60 px tall
        // target gives 30 on tablets and 20 on phones. The padded first target is drawn as a
        // circle and carries the tip.
        RectF rectTopRight = targetRects.get(1);
        int radioTopRight = (int) (rectTopRight.height() / 2.f);
        if (!tabletDevice) {
            radioTopRight = (int) (radioTopRight / 1.5);
        }
        return GuideBuilder.create()
                .addHighlight(rectTopRight, Highlight.Shape.ROUND_RECTANGLE, radioTopRight)
                .addHighlightNoOffset(getTargetRectWithPadding(), Highlight.Shape.CIRCLE, highlightOptions)
                .setCancelable(false);
    }

    public static RectF getHighlightRect(AddressGuide locAddressGuide) {
        return locAddressGuide.getTargetRectWithPadding();
    }

    public int getTargetHeight() {
        RectF r = getTargetRectWithPadding();
        return (int) (r.bottom - r.top);
    }

    public int getTargetWidth() {
        RectF r = getTargetRectWithPadding();
        return (int) (r.right - r.left);
    }

}
