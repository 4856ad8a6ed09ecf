/*
 * MVP view callback that receives a SelectionItem through onSelect.
 */
package unnamed;

public interface SelectionListener extends MvpView {
    void onSelect(SelectionItem item);
}
