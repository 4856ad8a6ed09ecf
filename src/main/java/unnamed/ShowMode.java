/*
 * Enumerates the two display modes, SHOW_ALL and SHOW_EXPAND.
 */
package unnamed;

public enum ShowMode {
	SHOW_ALL,
	SHOW_EXPAND
}
