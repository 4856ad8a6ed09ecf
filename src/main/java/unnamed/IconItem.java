/*
 * Supplies an item's drawable resource ids for its selected and normal states, and its label.
 */
package unnamed;

import androidx.annotation.DrawableRes;

public interface IconItem {
    /**
     * 被选中时显示的图标id
     */
    @DrawableRes
    int getSelectedIconResource();
    /**
     * 图标id
     */
    @DrawableRes
    int getIconResource();
    /**
     * 显示的标签
     */
    String getLabel();
}
