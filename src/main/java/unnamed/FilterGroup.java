/*
 * Serializable filter group holding a code, name, priority, flags for category, visibility and
 * multi-select, and its list of items. selectItems turns the group's selected items into strings
 * prefixed with the group code.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 过滤项集合
 *
 */
public class FilterGroup implements Serializable {

    private String code;
    private String name;
    private int priority;
    private boolean category;
    private boolean visible;
    private boolean multiSelect;
    /**
     * Items of the group. Null is allowed, and selectItems treats null the same as an empty list.
     */
    private List<FilterItem> values;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isCategory() {
        return category;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public List<FilterItem> getValues() {
        return values;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setValues(List<FilterItem> values) {
        this.values = values;
    }

    /**
     * 获取当前过滤组中已选定的项目列表
     * Extract all selected filter item
     *
     * @return code:value list
     */
    public List<String> selectItems() {
        // Returns null, not an empty list, when the group has no items at all. When items exist
        // but none is selected, it returns an empty list.
        List<String> selectList = null;
        if (null != values && false == values.isEmpty()) {
            selectList = new ArrayList<String>();
            for (FilterItem item : values) {
                // Each selected item yields code:originValue. For example, code color with origin
                // value red gives color:red.
                if (item.isSelected())
                    selectList.add(getCode() + ":" + item.getOriginValue());
            }
        }
        return selectList;
    }
}
