/*
 * Serializable bean holding a node name and its list of GoodsItem children. getChildren returns
 * the stored list itself, without copying.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 树的属性
 */
public class TreeNode implements Serializable {
    private List<GoodsItem> children;
    private String name;

    public List<GoodsItem> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<GoodsItem> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }
}
