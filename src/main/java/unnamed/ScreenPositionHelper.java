package unnamed;

import android.util.DisplayMetrics;

import com.lenovo.serviceit.HelpApp;

/**
 * Where the floating survey button sits on the screen: kept across screens, held to the left or
 * right edge and above the main screen's bottom bar, whose top MainActivity reports. {-1, -1}
 * until that is known.
 */
public final class ScreenPositionHelper {
    private static final ScreenPositionHelper INSTANCE = new ScreenPositionHelper();
    // The floating button's size and its distance from the bottom bar, in dp.
    private static final int BUTTON_SIZE_DP = 56;
    private static final int MARGIN_DP = 16;

    private int[] position = {-1, -1};
    private int navBarTop = -1;

    private ScreenPositionHelper() {
    }

    public static ScreenPositionHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setNavBarTop(int top) {
        navBarTop = top;
        refreshPosition();
    }

    public synchronized int[] getPosition() {
        return new int[]{position[0], position[1]};
    }

    public synchronized void savePosition(int[] newPosition) {
        position = new int[]{newPosition[0], newPosition[1]};
    }

    /** Forgets the position and the bar (the app is left). */
    public synchronized void clear() {
        position = new int[]{-1, -1};
        navBarTop = -1;
    }

    public boolean isOnLeftSide(int x) {
        return x + buttonSize() / 2 < metrics().widthPixels / 2;
    }

    /** The x of the left (0) or right (1) edge position. */
    public int getEdgeX(int side) {
        return side == 0 ? 0 : Math.max(0, metrics().widthPixels - buttonSize());
    }

    public int clampX(int x) {
        return Math.max(0, Math.min(x, getEdgeX(1)));
    }

    public synchronized int clampY(int y) {
        int bottom = navBarTop > 0 ? navBarTop : metrics().heightPixels;
        return Math.max(0, Math.min(y, bottom - buttonSize()));
    }

    /**
     * Once the bar is known: the first position is at the right edge above the bar; a kept one is
     * moved back to its nearest edge and onto the screen (after a rotation, say).
     */
    public synchronized void refreshPosition() {
        if (navBarTop < 0) {
            return;
        }
        if (position[0] == -1) {
            int margin = (int) (MARGIN_DP * metrics().density);
            position = new int[]{getEdgeX(1), clampY(navBarTop - buttonSize() - margin)};
        } else {
            position = new int[]{isOnLeftSide(position[0]) ? 0 : getEdgeX(1), clampY(position[1])};
        }
    }

    private int buttonSize() {
        return (int) (BUTTON_SIZE_DP * metrics().density);
    }

    private static DisplayMetrics metrics() {
        return HelpApp.getApp().getResources().getDisplayMetrics();
    }
}
