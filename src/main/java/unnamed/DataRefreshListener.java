/*
 * A Presenter for CategoryView that can also be asked to refresh.
 */
package unnamed;

public interface DataRefreshListener extends Presenter<CategoryView>{
    void refresh();
}
