/*
 * Popup menu inflated from warranty_opts_menu. When its details item is chosen, it opens a
 * WarrantyDetailDialog for the list of warranties it was given.
 */
package com.lenovo.serviceit.support.warranty;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.WarrantyDetailDialog;
import unnamed.ProductWarranty;

public class WarrantyPopMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener {
    public Context context;
    public List<ProductWarranty> warranties;

    /**
     * Defaults to top-start gravity.
     */
    public WarrantyPopMenu(@NonNull Context context, @NonNull View anchor, List<ProductWarranty> warranties) {
        this(context, anchor, Gravity.TOP | Gravity.START, warranties);
    }

    public WarrantyPopMenu(@NonNull Context context, @NonNull View anchor, int gravity,
                           List<ProductWarranty> warranties) {
        super(context, anchor, gravity);
        this.context = context;
        this.warranties = warranties;
        initMenu();
    }

    private void initMenu(){
        getMenuInflater().inflate(R.menu.warranty_opts_menu, getMenu());
        setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if(menuItem.getItemId() == R.id.actionDetails){
            new WarrantyDetailDialog().show(this.context, this.warranties);
        }
        // Every click is reported as handled, including items other than actionDetails, which do
        // nothing.
        return true;
    }
}
