/*
 * Keyframe spanning startFrame to an optional endFrame, whose progress bounds are derived lazily
 * from the composition and cached in mutable fields. containsProgress tests a progress value
 * against those bounds, and a keyframe without an interpolator is a hold. The single-value
 * constructor leaves composition null, so its bounds are fixed at 0 and 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/**
 * Data class representing a keyframe.
 * Contains start value, end value, start frame, an optional end frame
 * and an interpolator if it is not a hold.
 */
public class LottieKeyframe<T> {
   @Nullable
   public final fo1 composition;
   @Nullable
   public final T startValue;
   @Nullable
   public final T endValue;
   @Nullable
   public final Interpolator interpolator;

   public final float startFrame;
   @Nullable
   public Float endFrame;

   /**
    * Float.MIN_VALUE marks a bound not yet computed; it is the smallest positive float, not a
    * negative number.
    */
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;

   public PointF startPoint = null;
   public PointF endPoint = null;

   public LottieKeyframe(
       fo1 composition, @Nullable T startValue, @Nullable T endValue,
       @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Start and end are the same value, so the keyframe never changes value across its range.
    */
   public LottieKeyframe(
       T value) {
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * The range is half-open: a progress exactly equal to the end bound is outside this keyframe.
    */
   public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
      return progress >= getStartProgress() && progress < getEndProgress();
   }

   /**
    * Get the starting progress through the animation this keyframe represents.
    */
   public float getStartProgress() {
      if (composition == null) {
         return 0f;
      } else if (startProgress == Float.MIN_VALUE) {
         // Example: if composition.m() returns 0 and composition.e() returns 100, a startFrame of
         // 25 gives 0.25. The result is cached, so later calls skip the division.
         startProgress = (startFrame - composition.m()) /
             composition.e();
      }
      return startProgress;
   }

   /**
    * Get the ending progress through the animation this keyframe represents.
    */
   public float getEndProgress() {
      if (composition == null) {
         return 1f;
      } else if (endProgress == Float.MIN_VALUE) {
         // A null endFrame runs to 1. Otherwise the frame span is divided by the same divisor and
         // added to the start, so frames 25 to 75 with a divisor of 100 give 0.75.
         if (endFrame == null) {
            endProgress = 1f;
         } else {
            endProgress = getStartProgress() + (endFrame - startFrame) / composition.e();
         }
      }
      return endProgress;
   }

   public boolean isHold() {
      return interpolator == null;
   }

   @Override public String toString() {
      return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
          + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
   }
}
