/*
 * Callback interface invoked when entering and when leaving a TreeNode at a given level. Both
 * callbacks return a VisitResult.
 */
package unnamed;

public interface TreeVisitor {
	enum VisitResult {
		CONTINUE, SKIP_CHILDREN, SKIP_ENTIRELY, REMOVE, STOP
	}
	VisitResult onEnter(final TreeNode node, final int level);
	VisitResult onExit(final TreeNode node, final int level);
}
