/*
 * Attribute id arrays for custom views, where a value's TypedArray index is its position in the
 * array, so reordering or inserting an entry shifts every later index its widget reads.
 */
package unnamed;

import com.lenovo.serviceit.R;

/**
 * The attribute sets of the common widgets (res/values/attrs_core.xml), each in the order its
 * widget reads the TypedArray indexes.
 */
public final class ArcViewAttrs {
    /**
     * Index 0 is arcHeight, 1 the start color and 2 the end color.
     */
    public static final int[] ArcView = {R.attr.arcHeight, R.attr.arcStartColor, R.attr.arcEndColor};

    /**
     * Index 4 is ringProgress, 10 ringMax and 12 ringIcon.
     */
    public static final int[] StorageRing = {R.attr.ringBackgroundColor, R.attr.ringLabel,
            R.attr.ringTextColor, R.attr.ringLabelSize, R.attr.ringProgress, R.attr.ringTrackColor,
            R.attr.ringProgressColor, R.attr.ringStrokeCap, R.attr.ringStrokeWidth,
            R.attr.ringIconColor, R.attr.ringMax, R.attr.ringIconSize, R.attr.ringIcon};

    /**
     * Index 7 is compassProgress, 8 compassMax and 14 compassTextSize.
     */
    public static final int[] CompassProgress = {R.attr.compassTrackColor, R.attr.compassMiddleColor,
            R.attr.compassEndColor, R.attr.compassStartAngle, R.attr.compassStartColor,
            R.attr.compassCenterColor, R.attr.compassCirclePercent, R.attr.compassProgress,
            R.attr.compassMax, R.attr.compassSweepAngle, R.attr.compassTextColor,
            R.attr.compassShowText, R.attr.compassStrokeWidth, R.attr.compassText,
            R.attr.compassTextSize};

    /**
     * Single-attribute sets are read at index 0.
     */
    public static final int[] HomeQuickEnterView = {R.attr.featureName};

    public static final int[] HomeMenuView = {R.attr.pageCategory};

    public static final int[] SearchHintView = {R.attr.searchType};

    public static final int[] UserInfoView = {R.attr.userTextColor, R.attr.avatarHeight,
            R.attr.avatarWidth, R.attr.viewSourceType};

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ArcViewAttrs() {
    }
}
