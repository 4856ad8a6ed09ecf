package unnamed;

import java.io.Serializable;

/**
 * One value of a search facet: the text shown, the value sent back ("code:originValue"), the
 * number of products and whether it is selected.
 */
public class FilterItem implements Serializable {
    private String value;
    private String originValue;
    private int count;
    private boolean selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The raw value, or the shown one when the server sends no separate raw value. */
    public String getOriginValue() {
        return originValue == null ? value : originValue;
    }

    public void setOriginValue(String originValue) {
        this.originValue = originValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
