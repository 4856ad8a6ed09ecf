/*
 * Presenter for an ItemListView that is told when a text is selected.
 */
package unnamed;

public interface TextCallback extends Presenter<ItemListView> {

  void onTextSelected(String text);

}
