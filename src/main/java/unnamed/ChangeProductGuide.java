/*
 * Builds one step of a guide overlay that highlights two on-screen rects and shows a product tip
 * beside them. buildGuide picks the step labels, the tip layout, the highlight shapes and their
 * corners from screen size, orientation, the inherited isTablet flag and whether a product is
 * saved. The tip's onViewCreated then sizes the tip and places its pointer image against
 * rects.get(0). The Next button either advances the guide or posts a GuideEvent, and dismissNext
 * shows nextGuide. The rects list must hold at least two entries before buildGuide runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.guide.core.GuideBuilder;
import com.lenovo.serviceit.support.guide.core.Highlight;
import com.lenovo.serviceit.support.guide.core.HighlightOptions;
import de.greenrobot.event.EventBus;

public class ChangeProductGuide extends GuideBaseView {
  /**
   * The defaults match the isFlashSit branch; buildGuide resets both labels on every call.
   */
  public String stepLabelLong = "(4/8)";
  public String stepLabelShort = "(3/7)";

  public ChangeProductGuide(Context t) {
    super(t);
  }

  @Override public void dismissNext() {
    if (nextGuide != null) {
      nextGuide.show();
    }
  }

  @Override public String getGuideName() {
    return "ChangeProductGuide";
  }

  @Override public GuideBuilder buildGuide() {
    // The support-info flag only changes the step counters: true gives (4/8) and (3/7), false
    // gives (4/7) and (3/6).
    if (LocaleStorage.getSupportInfo().isFlashSit()) {
      stepLabelLong = "(4/8)";
      stepLabelShort = "(3/7)";
    } else {
      stepLabelLong = "(4/7)";
      stepLabelShort = "(3/6)";
    }

    // A null saved product means none is saved; it drives the small-screen layout, the pointer
    // placement and the highlight shape.
    DeviceInfoProvider registry = new DeviceInfoProvider(context);
    SavedProduct selectedProduct = registry.getProductInfo();

    boolean portraitScreen = !DeviceUtils.isLandscape(context);
    // The large corner is truncated to int here, while the small corner stays a float until it is
    // used.
    int largeCorner = (int) context.getResources().getDimension(R.dimen.bg_large_corner);
    float smallCorner = context.getResources().getDimension(R.dimen.bg_small_corner);

    boolean largeScreen = DeviceUtils.isLargeScreen();
    boolean foldable = DeviceUtils.isFoldable();

    // Large screens pick by orientation and tablet, and small screens pick by whether a product is
    // saved. The second AnchorViewLayouter argument is 0 for tablets and 80 otherwise on large
    // screens, and on small screens 5 with a product, 0 without.
    HighlightOptions o = new HighlightOptions.OptionsBuilder().setTip(
        new AnchorViewLayouter(
            largeScreen
                ? portraitScreen
                ? isTablet
                ? R.layout.guide_phone_two
                : R.layout.guide_product_vertical
                : isTablet
                ? R.layout.guide_phone_product
                : R.layout.guide_product
                : selectedProduct == null
                ? R.layout.guide_phone_product
                : R.layout.guide_phone_has_product,
            largeScreen ? isTablet ? 0 : 80
                : selectedProduct != null ? 5 : 0) {

          @Override public void onViewCreated(View v) {
            TextView tvStep = v.findViewById(R.id.tv_count);
            ImageView imageView = v.findViewById(R.id.ima);
            RelativeLayout relativeLayout = v.findViewById(R.id.con);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // On large screens only foldables show the long label; every other case shows the
            // short one.
            if (largeScreen) {
              if (foldable) {
                tvStep.setText(stepLabelLong);
              } else {
                tvStep.setText(stepLabelShort);
              }

              if (portraitScreen) {
                TextView textView = v.findViewById(R.id.tv);
                textView.setText(context.getResources().getText(R.string.str_guide_product));
                if (isTablet) {
                  Guideline guideline1 = v.findViewById(butterknife.R.id.line1);
                  Guideline guideline2 = v.findViewById(R.id.line2);
                  if (guideline1 != null) {
                    // Sets the tip's constraint lines at 56% and 95% of the layout.
                    guideline1.setGuidelinePercent(0.56f);
                    guideline2.setGuidelinePercent(0.95f);
                  }
                  layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.39);
                  ViewGroup.MarginLayoutParams imageViewLayoutParams =
                      (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                  // Measuring with UNSPECIFIED gives the image's natural width without waiting for
                  // layout.
                  imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                  int imageViewWidth = imageView.getMeasuredWidth();
                  float right = ScreenUtils.getScreenWidth(context) - rects.get(0).right;
                  // This centres the image under rect 0, measured from the right. With a screen of
                  // 1000, a rect from 600 to 800 and an image 50 wide: 200 + (200 - 50) / 2 = 275,
                  // so the image spans 675 to 725 around the centre at 700.
                  imageViewLayoutParams.rightMargin = (int) (right + (-imageViewWidth
                      + getTargetWidth()) / 2f);
                }
              } else {
                layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.25);
                if (!isTablet) {
                  ViewGroup.MarginLayoutParams layoutParams1 =
                      (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                  ViewGroup.MarginLayoutParams imageViewLayoutParams =
                      (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                  // For a target 200 wide the left margin is 154. The negative top margin lifts
                  // the tip by the image's top margin, the first rect's height and 54dp.
                  layoutParams1.leftMargin = (int) (getTargetWidth() * 0.77);
                  layoutParams1.topMargin =
                      -(imageViewLayoutParams.topMargin + getFirstRectHeight() + DisplayUtils.dpToPx(
                          54.0f));
                } else {
                  ViewGroup.MarginLayoutParams imageViewLayoutParams =
                      (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                  imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                  int imageViewWidth = imageView.getMeasuredWidth();
                  // Centres the image horizontally on rect 0, measured from the left edge.
                  float left = rects.get(0).left + (getTargetWidth() - imageViewWidth) / 2f;
                  imageViewLayoutParams.leftMargin = (int) left;
                }
              }
            } else {
              tvStep.setText(stepLabelShort);
              layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.58);

              ViewGroup.MarginLayoutParams imageViewLayoutParams =
                  (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
              if (selectedProduct == null) {
                // With a half margin of 8, a rect at left 100 and 200 wide pads to left 76 and 248
                // wide. That gives (int)(248 * 0.65) = 161, plus 76, for a margin of 237.
                imageViewLayoutParams.leftMargin =
                    (int) ((int) (getHighlightWidth() * 0.65) + computeHighlightRect().left);
              } else {
                // The image's right edge lands on the target's left edge, and its top sits at the
                // target's vertical centre: top 300 and height 60 give 330.
                imageViewLayoutParams.rightMargin =
                    (int) (ScreenUtils.getScreenWidth(context) - getTargetRect().left);
                imageViewLayoutParams.topMargin = (int) getTargetTop() + getTargetHeight() / 2;
              }
            }

            v.findViewById(R.id.tv_btn).setOnClickListener((vv) -> onNextClicked(largeScreen, vv));
            v.findViewById(R.id.tv_skip).setOnClickListener(this::onSkipClicked);
          }

          public final void onNextClicked(boolean largeScreen, View v) {
            if (largeScreen) {
              proceedToNext();
            } else {
              // Small screens do not advance here; they post a GuideEvent with null and zero
              // arguments on the default EventBus.
              EventBus.getDefault().post(new GuideEvent(null, 0, false, false));
            }
          }

          public final void onSkipClicked(View v) {
            skip();
          }
        }).build();

    // Rect 1 gets a rounded highlight whose radius is half its height, divided again by 1.5 on
    // small screens: a height of 60 gives 30, or 20.
    RectF rect1 = rects.get(1);
    int h1 = (int) (rect1.height() / 2);

    GuideBuilder guideBuilder = GuideBuilder.create();
    // The second highlight carries the tip. Large screens use rect 0 with the large corner.
    // Without a product, small screens use the padded rect with the small corner. With a product
    // they use rect 0 as a circle with radius 0. The overlay cannot be cancelled.
    return guideBuilder
        .addHighlight(rect1, Highlight.Shape.ROUND_RECTANGLE,
            largeScreen ? h1 : (int) (h1 / 1.5))
        .addHighlightWithOptions(largeScreen ? rects.get(0)
                : (selectedProduct == null ? computeHighlightRect() : getTargetRect()),
            largeScreen ? Highlight.Shape.ROUND_RECTANGLE
                : (selectedProduct != null ? Highlight.Shape.CIRCLE
                    : Highlight.Shape.ROUND_RECTANGLE),
            largeScreen ? largeCorner
                : (selectedProduct == null ? (int) smallCorner : 0), o)
        .setCancelable(false);
  }

  /**
   * Returns 0 when rect 0 is null.
   */
  public final float getTargetTop() {
    RectF rect = getTargetRect();
    return rect != null ? rect.top : 0f;
  }

  public final float getTargetWidth() {
    RectF rect = rects.get(0);
    return rect != null ? (rect.right - rect.left) : 0f;
  }

  /**
   * computeHighlightRect never returns null, so a missing rect 0 yields 0 here through the empty
   * RectF.
   */
  public final float getHighlightWidth() {
    RectF rect = computeHighlightRect();
    return rect != null ? (rect.right - rect.left) : 0f;
  }

  public int getTargetHeight() {
    RectF rect = getTargetRect();
    return (int) (rect.bottom - rect.top);
  }

  public int getFirstRectHeight() {
    RectF firstRect = rects.get(0);
    return firstRect != null ? (int) (firstRect.bottom - firstRect.top) : 0;
  }

  // The first target rect, widened by three half margins sideways and one vertically
  private RectF computeHighlightRect() {
    // With a half margin of 8, the rect grows by 48 in width and 16 in height.
    int padding = (int) context.getResources().getDimension(R.dimen.layout_half_margin);
    RectF firstRect = rects.get(0);
    // An empty RectF keeps callers from failing and gives zero sizes.
    if (firstRect == null) {
      return new RectF();
    }

    RectF rect = new RectF();
    rect.set(firstRect);
    rect.left -= 3 * padding;
    rect.top -= padding;
    rect.right += 3 * padding;
    rect.bottom += padding;

    return rect;
  }

  /**
   * Returns the same rect that getTargetWidth and getFirstRectHeight read directly.
   */
  public final RectF getTargetRect() {
    return rects.get(0);
  }
}
