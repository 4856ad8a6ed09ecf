/*
 * Dropdown that shows a list of strings under an anchor view, as wide as the anchor's measured
 * width. The constructor displays it straight away. Tapping a row dismisses the window and then
 * passes that string to the listener. Any dismissal, including this one or a tap outside, first
 * passes an empty string.
 */
package com.lenovo.serviceit.account.myproducts.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.SubscriptionAdapter;

public class SubscriptionPopupWindow extends PopupWindow implements PopupMenu.OnMenuItemClickListener {

    private Context context;
    private List<String> items;

    private OnSubscriptionSelectedListener listener;
    private View anchor;

    public SubscriptionPopupWindow(@NonNull Context context, @NonNull View anchor, List<String> items) {
        // The width comes from the anchor's measured width, so an anchor that has not been
        // measured yet gives a width of 0.
        super(anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.anchor = anchor;
        this.items = items;
        setup();
    }

    private void setup() {
        View view = View.inflate(context, R.layout.view_subscription_popup_window, null);
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(new SubscriptionAdapter(context, items));
        list.setOnItemClickListener(this::onItemClick);

        setOnDismissListener(this::onDismissed);

        setClippingEnabled(true);
        setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);

        // Showing from inside the constructor means the listener can only be attached after the
        // window is already on screen.
        showAsDropDown(anchor, 0, 0, Gravity.START | Gravity.BOTTOM);
    }

    private void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // dismiss runs the dismiss listener first, so the listener receives "" and then the chosen
        // string.
        dismiss();
        if (listener != null) {
            listener.onSelected(items.get(position));
        }
    }

    private void onDismissed() {
        // Every dismissal reports an empty string, so the listener also hears "" when no row was
        // chosen.
        if (listener != null) {
            listener.onSelected("");
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    public interface OnSubscriptionSelectedListener {
        void onSelected(String entitlement);
    }

    public void setOnItemSelectedListener(OnSubscriptionSelectedListener listener) {
        this.listener = listener;
    }
}
