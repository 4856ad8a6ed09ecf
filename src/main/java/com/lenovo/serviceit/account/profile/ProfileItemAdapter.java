/*
 * Supplies the basic profile fields for the inner grid inside ProfileAdapter's basic-info row, one
 * field view per entry in fields. The constructor picks one of four fixed orders from two things:
 * whether the device is a tablet and whether the saved language is "en". English lists include
 * "title" and the others leave it out. Each bind pairs a field key with its localized label from
 * FieldResourceMap.
 */
package com.lenovo.serviceit.account.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemProfileItemBinding;

import unnamed.DeviceUtils;
import unnamed.FieldResourceMap;
import unnamed.LocaleStorage;
import unnamed.Logger;

public class ProfileItemAdapter extends RecyclerView.Adapter<ProfileItemAdapter.ItemViewHolder> {
    /**
     * The wide orders suit the two-column tablet grid, which fills row by row, so for English the
     * first row shows title and birthday and the second firstName and company.
     */
    public static final String[] wideEnglishFields = new String[]{"title", "birthday", "firstName", "company", "lastName", "zipcode", "LenovoId", "country"};
    public static final String[] wideOtherFields = new String[]{"firstName", "birthday", "lastName", "LenovoId", "company", "zipcode", "country"};
    public static final String[] narrowEnglishFields = new String[]{"title", "firstName", "lastName", "LenovoId", "birthday", "zipcode", "company", "country"};
    public static final String[] narrowOtherFields = new String[]{"firstName", "lastName", "LenovoId", "birthday", "zipcode", "company", "country"};
    public final String[] fields;
    public Context context;


    public ProfileItemAdapter(Context context) {
        this.context = context;
        // The saved language is lowercased so that any casing of "en" selects the English order.
        String lang = LocaleStorage.getSavedLanguage().toLowerCase();
        Logger.log("profile-->language:" + lang);
        boolean isWide = DeviceUtils.isTablet(context);
        boolean isEnglish = TextUtils.equals(lang, "en");
        if (isWide) {
            fields = isEnglish ? wideEnglishFields : wideOtherFields;
        } else {
            fields = isEnglish ? narrowEnglishFields : narrowOtherFields;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Positions outside the chosen array are skipped rather than indexed.
        if (position < 0 || position >= fields.length) {
            return;
        }

        String field = fields[position];
        // FieldResourceMap must have a string resource for every key in these arrays, since the
        // returned id is resolved directly.
        String title = context.getString(FieldResourceMap.getInstance().getResId(field));
        holder.binding.profileItemView.setItem(field, title);
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.item_profile_item, null));
    }

    @Override
    public int getItemCount() {
        return fields.length;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemProfileItemBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProfileItemBinding.bind(itemView);
        }
    }
}
