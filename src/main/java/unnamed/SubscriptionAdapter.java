package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of the subscription drop-down (SubscriptionPopupWindow): one line of text each.
 */
public class SubscriptionAdapter extends ArrayAdapter<String> {
    public SubscriptionAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
