package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An ItemProvider backed by an adapter's list; subclasses read the list from their adapter.
 */
public abstract class BaseDataSource<T> implements ItemProvider<T> {
    public final RecyclerView.Adapter<?> sourceAdapter;

    public BaseDataSource(RecyclerView.Adapter<?> adapter) {
        this.sourceAdapter = adapter;
    }

    @Override
    public abstract List<T> getItems();
}
