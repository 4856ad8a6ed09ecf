/*
 * Static entry points that pass set creation and element add/remove calls straight to SetOps and
 * SetOpsBase, using raw Set types.
 */
package unnamed;

import java.util.Set;

public final class SetHelper extends SetOpsBase {

    public static Set emptySet() {
        return SetOps.emptySet();
    }

    public static Set setOf(Object... elements) {
        return SetOps.setOf(elements);
    }

    public static Set plusElement(Set set, Object element) {
        return SetOpsBase.plusElement(set, element);
    }

    public static Set plusAll(Set set, Iterable elements) {
        return SetOpsBase.plusAll(set, elements);
    }

    public static Set minusElement(Set set, Object element) {
        return SetOpsBase.minusElement(set, element);
    }
}
