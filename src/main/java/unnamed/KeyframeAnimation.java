/*
 * Tracks a progress value clamped to the span of its keyframes and turns it into a current value.
 * setProgress clamps, stores and notifies listeners; getCurrentValue then finds the keyframe
 * covering progress, cached between calls, eases the local fraction through that keyframe's
 * interpolator and hands both to the subclass's computeValue. A value callback is attached through
 * setValueCallback, which keeps the callback's back-reference in step.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a value over a list of keyframes.
 * @param <K>
 * @param <A>
 */
public abstract class KeyframeAnimation<K, A> {
  public final List<? extends LottieKeyframe<K>> keyframes;
  public final List<AnimationListener> listeners = new ArrayList<>();

  public interface AnimationListener {
    void onUpdate();
  }

  /**
   * Once freeze is called, linear progress reads 0; no method here clears the flag.
   */
  public boolean frozen = false;
  public float progress = 0f;
  //缓存值
  @Nullable public LottieKeyframe<K> cachedKeyframe;
  @Nullable public KeyframeValueProvider<A> valueCallback;

  public KeyframeAnimation(List<? extends LottieKeyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  public void addUpdateListener(AnimationListener listener) {
    listeners.add(listener);
  }

  /**
   * Finds the keyframe that contains the current progress.
   * @return
   */
  public final LottieKeyframe<K> findKeyframe() {
    // keyframes should never be empty.
    if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
      return cachedKeyframe;
    }

    // Checks the last keyframe first and scans backward only when progress lies before its start,
    // stopping at the first keyframe that contains progress; if none does, the loop ends on index
    // 0. E.g. keyframes spanning 0 to 0.5 and 0.5 to 1 with progress 0.3: the last starts at 0.5,
    // so the scan tries index 1, then matches index 0.
    LottieKeyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
    if (progress < keyframe.getStartProgress()) {
      for (int i = keyframes.size() - 1; i >= 0; i--) {
        keyframe = keyframes.get(i);
        if (keyframe.containsProgress(progress)) {
          break;
        }
      }
    }
    //记录当前frame
    cachedKeyframe = keyframe;
    return keyframe;
  }

  @SuppressWarnings("WeakerAccess")
  public float getLinearCurrentProgress() {
    if (frozen) {
      return 0f;
    }
    LottieKeyframe<K> keyframe = findKeyframe();
    if (keyframe.isHold()) {
      return 0f;
    }
    // Fraction of the way through the keyframe: start 0.2, end 0.6 and progress 0.3 give 0.1 / 0.4
    // = 0.25.
    return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  /**
   * Progress within the current keyframe, passed through its interpolator.
   * @return
   */
  public final float getInterpolatedCurrentProgress() {
    LottieKeyframe<K> keyframe = findKeyframe();

    if (keyframe.isHold()) {
      return 0f;
    }
    return keyframe.interpolator.getInterpolation(getLinearCurrentProgress());
  }

  /**
   * 设置当前的进度
   * @param progress
   */
  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // Out-of-range values are clamped to the keyframes' span, e.g. 0.95 becomes 0.9 when the last
    // keyframe ends at 0.9; an unchanged value returns without notifying listeners.
    if (progress < getStartProgress()) {
      progress = getStartProgress();
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;
    notifyListeners();
  }

  /**
   * 通知监听
   */
  public void notifyListeners() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onUpdate();
    }
  }

  public float getProgress() {
    return progress;
  }

  public A getCurrentValue() {
    return computeValue(findKeyframe(), getInterpolatedCurrentProgress());
  }

  public abstract A computeValue(LottieKeyframe<K> keyframe, float t);

  /**
   * @return start progress of the first keyframe, or 0 if there are none
   */
  @FloatRange(from = 0f, to = 1f)
  public final float getStartProgress() {
    if (keyframes.isEmpty()) {
      return 0f;
    }
    return keyframes.get(0).getStartProgress();
  }

  /**
   * @return end progress of the last keyframe, or 1 if there are none
   */
  @FloatRange(from = 0f, to = 1f)
  public float getEndProgress() {
    if (keyframes.isEmpty()) {
      return 1f;
    }
    return keyframes.get(keyframes.size() - 1).getEndProgress();
  }

  public void setValueCallback(@Nullable KeyframeValueProvider<A> valueCallback) {
    // The previous callback is detached first, so it no longer points at this animation.
    if (this.valueCallback != null) {
      this.valueCallback.setAnimation(null);
    }
    this.valueCallback = valueCallback;
    if (valueCallback != null) {
      this.valueCallback.setAnimation(this);
    }
  }

  public void freeze() {
    frozen = true;
  }
}
