/*
 * Holds a single static method that takes no arguments and does nothing.
 */
package unnamed;

public final class EmptyActions {
	public static void noOp() {
	}
}
