package unnamed;

public class NodeCollector {
	/**
	 * Collects nodes from a root, filtered by the evaluator.
	 * 
	 * @param eval
	 *            Evaluator to test elements against.
	 * @param root
	 *            root of tree to descend.
	 * @return list of matches; empty if none
	 */
	public static ElementList collect(final ElementFilter eval,
			final FormatterBase root) {
		// Each call builds a new list; with no matches it is returned empty.
		ElementList results = new ElementList();
		TreeTraversor
				.traverseNode(new NodeCollectorVisitor(root, results, eval),
						root);
		return results;
	}

	/**
	 * Adds every FormatterBase node the filter accepts. Each match is tested against the original
	 * root as context.
	 */
	public static class NodeCollectorVisitor implements
			ItemActionListener {
		public final ElementList results;
		public final ElementFilter filter;
		public final FormatterBase root;

		public NodeCollectorVisitor(FormatterBase root,
				ElementList results, ElementFilter filter) {
			this.root = root;
			this.results = results;
			this.filter = filter;
		}

		@Override
		public void onItemSelected(TreeNode node, int depth) {
			// Nodes that are not FormatterBase are skipped without testing.
			if (node instanceof FormatterBase) {
				final FormatterBase el = (FormatterBase) node;
				if (filter.matches(root, el)) {
					results.add(el);
				}
			}
		}

		/**
		 * Nothing is done on leaving a node; only entry collects.
		 */
		@Override
		public void onItemRemoved(TreeNode node, int depth) {
		}
	}
}
