package unnamed;

/**
 * Listener type accepted by ProfileItemText.setListener; the row keeps none.
 */
public interface ProfileItemListener {
}
