package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

/**
 * A view shown as a placeholder: its placeholder background (drawable, drawable resource, colour
 * or colour resource), an optional view animation, and the state saved to restore it.
 */
public class ViewAnimationInfo {
    public View view;
    public Animation animation;
    public Drawable backgroundDrawable;
    public int backgroundRes;
    public int backgroundColor;
    public int backgroundColorRes;
    public ViewState viewState;

    public View getView() {
        return view;
    }

    public Animation getAnimation() {
        return animation;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
    }

    public static class Builder {
        public final ViewAnimationInfo info = new ViewAnimationInfo();

        public Builder setView(View view) {
            info.view = view;
            return this;
        }

        /** A drawable (such as a ShimmerDrawable) that animates as the placeholder background. */
        public Builder setAnimation(Drawable drawable) {
            info.backgroundDrawable = drawable;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            info.animation = animation;
            return this;
        }

        public Builder setBackgroundRes(int res) {
            info.backgroundRes = res;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            info.backgroundColor = color;
            return this;
        }

        public Builder setBackgroundColorRes(int res) {
            info.backgroundColorRes = res;
            return this;
        }

        public ViewAnimationInfo build() {
            return info;
        }
    }
}
