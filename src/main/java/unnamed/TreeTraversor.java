/*
 * Walks element trees depth-first without recursion, keeping only the current node and its depth
 * and moving through first-child, next-sibling and parent links. filterNode asks a visitor on
 * entry to and exit from each node, letting it skip children, remove nodes or stop the walk.
 * traverseNode only reports entry and exit to a listener. filterElements and traverseElements walk
 * every element of an iterable, and filterElements halts at the first STOP.
 */
package unnamed;

import java.util.Iterator;

import unnamed.TreeVisitor.VisitResult;

public class TreeTraversor {
    public static VisitResult filterNode(TreeVisitor visitor, TreeElement root) {
        TreeElement node = root;
        // Depth is measured from root at 0 and never goes below it, so the walk never climbs above
        // root.
        int depth = 0;
        while (node != null) {
            VisitResult result = visitor.onEnter(node, depth);
            if (result == VisitResult.STOP) {
                return result;
            } else if (result == VisitResult.CONTINUE && node.childCount() > 0) {
                node = node.childAt(0);
                depth++;
                continue;
            }
            // Climbs while the node is the last of its siblings, and the depth > 0 test stops the
            // climb at root.
            while (node.nextSibling() == null && depth > 0) {
                // onExit runs only when the last result was CONTINUE or SKIP_CHILDREN, so a node
                // marked REMOVE on entry gets no onExit call.
                if (result == VisitResult.CONTINUE || result == VisitResult.SKIP_CHILDREN) {
                    result = visitor.onExit(node, depth);
                    if (result == VisitResult.STOP) {
                        return result;
                    }
                }
                VisitResult backResult = VisitResult.CONTINUE;
                // The parent is read before a possible remove, because the removed node can no
                // longer lead back up.
                TreeElement parent = node.parent();
                depth--;
                if (result == VisitResult.REMOVE) {
                    node.remove();
                }
                // After climbing, the result resets to CONTINUE, so every ancestor reached this
                // way still gets its onExit call below.
                result = backResult;
                node = parent;
            }
            if (result == VisitResult.CONTINUE || result == VisitResult.SKIP_CHILDREN) {
                result = visitor.onExit(node, depth);
                if (result == VisitResult.STOP) {
                    return result;
                }
            }
            // The walk ends at root, so root's own siblings are never visited.
            if (node == root) {
                return result;
            }
            VisitResult oldResult = result;
            // The next sibling is read before removal, so the walk can go on from it once this
            // node is detached.
            TreeElement sibling = node.nextSibling();
            if (oldResult == VisitResult.REMOVE) {
                node.remove();
            }
            result = oldResult;
            node = sibling;
        }
        // Reached only when root is null, because the loop ends at root in every other case.
        return VisitResult.CONTINUE;
    }

    public static void filterElements(TreeVisitor visitor, ElementIterable iterable) {
        Checks.requireNonNull(visitor);
        Checks.requireNonNull(iterable);
        Iterator<ElementNode> iterator = iterable.iterator();

        while(iterator.hasNext()) {
            ElementNode element = iterator.next();
            // A STOP from one element's walk also skips all the elements after it.
            if (filterNode(visitor, element) == TreeVisitor.VisitResult.STOP) {
                return;
            }
        }

    }

    public static void traverseElements(ItemActionListener listener, ElementIterable iterable) {
        Checks.requireNonNull(listener);
        Checks.requireNonNull(iterable);
        Iterator<ElementNode> iterator = iterable.iterator();

        while(iterator.hasNext()) {
            ElementNode element = iterator.next();
            // No result is checked here, so every element is walked completely.
            traverseNode(listener, element);
        }

    }

    public static void traverseNode(ItemActionListener listener, TreeElement node) {
        TreeElement currentNode = node;
        int depth = 0;
        while (currentNode != null) {
            listener.onItemSelected(currentNode, depth);
            if (currentNode.childCount() > 0) {
                // 有子节点则向下走
                currentNode = currentNode.childAt(0);
                ++depth;
                continue;
            }
            // 没有后续兄弟节点时逐层向上返回
            while (currentNode.nextSibling() == null && depth > 0) {
                // Reports the exit of each last child before moving up to its parent, so children
                // always exit before their parent.
                listener.onItemRemoved(currentNode, depth);
                currentNode = currentNode.parent();
                --depth;
            }
            // 离开当前节点
            listener.onItemRemoved(currentNode, depth);
            // 回到起点则结束
            if (currentNode == node) {
                break;
            }
            currentNode = currentNode.nextSibling();
        }

    }
}
