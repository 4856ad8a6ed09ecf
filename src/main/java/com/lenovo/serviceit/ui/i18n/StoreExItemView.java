/*
 * Shows a single StoreEx as a clickable row: the constructors inflate the item layout, setStoreEx
 * fills the text, and a click on that text passes the current StoreEx to the listener. setStoreEx
 * and setItemSelectedListener may be called in either order, since the click reads both fields
 * only when it fires.
 */
package com.lenovo.serviceit.ui.i18n;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

import unnamed.StoreEx;

public class StoreExItemView extends FrameLayout {
    public TextView itemText;
    public StoreEx storeEx;
    public ItemSelectedListener itemSelectedListener;

    public StoreExItemView(@NonNull Context context) {
        // Delegates to the two-argument constructor, so initView runs whichever one is used.
        this(context,null);
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setStoreEx(StoreEx storeEx) {
        this.storeEx = storeEx;
        // A null storeEx fails here, because its culture name is read at once.
        itemText.setText(storeEx.getLanguageCultureName());
    }

    public StoreExItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated without a parent and then added, so layout attributes on the layout's root
        // element are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_stores_tip_item, null);
        itemText = (TextView) view.findViewById(R.id.tv_item);
        addView(view);
        itemText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a listener is set is ignored; before setStoreEx it passes null.
                if (itemSelectedListener!=null){
                    itemSelectedListener.onItemSelected(storeEx);
                }
            }
        });
    }


    public interface ItemSelectedListener {
        void onItemSelected(StoreEx store);
    }
}
