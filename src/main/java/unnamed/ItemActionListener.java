/*
 * Callback for selecting or removing an ActionItem at a list position.
 */
package unnamed;

public interface ItemActionListener {
    void onItemSelected(ActionItem item, int position);

    void onItemRemoved(ActionItem item, int position);
}
