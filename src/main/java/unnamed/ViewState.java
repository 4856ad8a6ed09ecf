/*
 * Holds two unrelated sets of state in one mutable bean: the drawables and text colours a view had
 * before a placeholder replaced them, so they can be put back, and a screen state made of an
 * integer code and a message. Every field is a plain getter and setter pair with no checks, so
 * each value is null or 0 until it is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * A view's content saved while it shows a placeholder (background, image, text colours and
 * compound drawables); also a screen state with a code and a message.
 */
public class ViewState {
    /**
     * Values for the code field; NONE is 0, which is also what code holds on a new instance, since
     * an unset int field is 0.
     */
    public static final int NONE = 0;
    public static final int SUCCESS = 1;
    public static final int EXCEPTION = 2;
    public static final int TOKEN_EXPIRE = 3;
    public static final int LGS_LOGIN_SUCCESS = 4;

    private Drawable background;
    private Drawable image;
    /**
     * Text colours are kept as a ColorStateList, so the per-state colours (pressed, disabled and
     * so on) are restored, not just one colour.
     */
    private ColorStateList textColors;
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableRight;
    private Drawable drawableBottom;
    private int code;
    private String message;

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public ColorStateList getTextColors() {
        return textColors;
    }

    public void setTextColors(ColorStateList textColors) {
        this.textColors = textColors;
    }

    public Drawable getDrawableLeft() {
        return drawableLeft;
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    public void setDrawableTop(Drawable drawableTop) {
        this.drawableTop = drawableTop;
    }

    public Drawable getDrawableRight() {
        return drawableRight;
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
    }

    public Drawable getDrawableBottom() {
        return drawableBottom;
    }

    public void setDrawableBottom(Drawable drawableBottom) {
        this.drawableBottom = drawableBottom;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
