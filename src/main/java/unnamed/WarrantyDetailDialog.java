/*
 * Builds a dialog whose content view is a vertical RecyclerView of the given warranties, shows it
 * at once and returns it so the caller can dismiss it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.warranty.WarrantyAdapter;

import java.util.List;

/**
 * Lists every warranty of a product, one collapsible row each.
 */
public class WarrantyDetailDialog {

    public AlertDialog show(Context context, List<ProductWarranty> warranties) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new WarrantyAdapter(warranties));
        // The OK button has no listener; AlertDialog dismisses itself on any button press anyway.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.warranty_details)
                .setView(list)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
