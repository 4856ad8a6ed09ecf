/*
 * Wraps one store option as a clickable text row inside a FrameLayout. setStoreEx shows the
 * store's language culture name, and a tap on the text reports the stored SiteSettings to the
 * registered listener.
 */
package com.lenovo.serviceit.i18n.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

import unnamed.SiteSettings;

public class StoreExItemView extends FrameLayout {

    public Context context;
    public TextView itemText;
    public SiteSettings store;

    public ItemSelectedListener itemSelectedListener;

    public StoreExItemView(@NonNull Context context) {
        this(context,null);
    }

    /**
     * Inflation happens in the constructor, so itemText is ready before setStoreEx is called.
     */
    public StoreExItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflated with a null parent, so the layout's own root layout params are not applied; the
        // view gets FrameLayout defaults when added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_stores_tip_item,null);
        itemText = view.findViewById(R.id.tv_item);
        addView(view);
        itemText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored. Before setStoreEx the listener receives a
                // null store.
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(store);
                }
            }
        });
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setStoreEx(SiteSettings store) {
        this.store = store;
        itemText.setText(store.getLanguageCultureName());
    }
    public interface ItemSelectedListener {
        void onItemSelected(SiteSettings store);
    }
}
