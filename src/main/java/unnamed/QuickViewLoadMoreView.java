/*
 * Tells the list adapter's load-more footer which layout to inflate and which child views to show
 * for the loading, failed and finished states. Each getter returns a fixed resource ID.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lenovo.serviceit.R;

public class QuickViewLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_rv_stub_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
