/*
 * Shows a centered dialog, which touching outside does not close, that lets the user keep the
 * suggested store or pick one of its languages. setStoreInfo must be called before the dialog is
 * shown, because onCreate builds the choices only when stores is non-null. onCreate inflates the
 * binding, wires the radio group and both buttons, then populates the choices. Each of the two
 * buttons reports to the Listener, if one is set, and then dismisses the dialog.
 */
package com.lenovo.serviceit.i18n.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogStoresTipBinding;

import java.util.List;

import unnamed.ShopAvailability;
import unnamed.SiteSettings;

/**
 * Dialog to handle store suggestion
 */
public class StoreTipDialog extends Dialog implements StoreExItemView.ItemSelectedListener {
    public DialogStoresTipBinding binding;
    public ShopAvailability storeInfo;
    public List<SiteSettings> stores;
    public Listener listener;
    public SiteSettings selectedLanguage;
    public Context context;

    public StoreTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onItemSelected(SiteSettings language) {
        if (listener != null) {
            listener.onLanguageSelected(language);
        }
        dismiss();
    }

    public final void populateStores() {
        // With an empty list neither branch runs, so selectedLanguage stays null and the confirm
        // button only dismisses the dialog.
        if (stores.size() == 1) {
            binding.rgLanguage.setVisibility(View.GONE);
            selectedLanguage = stores.get(0);
            // A single store needs no radio choice: it is preselected and its culture name becomes
            // the confirm button's text.
            binding.tvConfirm.setText(selectedLanguage.getLanguageCultureName());
        } else if (stores.size() > 1) {
            binding.tvConfirm.setText(getContext().getResources().getString(android.R.string.ok));
            binding.rgLanguage.setVisibility(View.VISIBLE);
            // temp is both the radio id and the list index, and the loop stops after three
            // buttons; for example, five stores give buttons with ids 0, 1 and 2.
            int temp = 0;
            for (SiteSettings store : stores) {
                RadioButton button = createStoreButton(store, temp);
                binding.rgLanguage.addView(button);
                if (temp == 0) {
                    // Listeners are bound before this runs, so checking the first button goes
                    // through onStoreChecked and sets selectedLanguage to stores.get(0).
                    button.setChecked(true);
                }
                if (++temp >= 3) {
                    break;
                }
            }
        }
    }

    public final void bindListeners() {
        binding.rgLanguage.setOnCheckedChangeListener(this::onStoreChecked);
        binding.tvIgnore.setOnClickListener(this::onConfirmClick);
        binding.tvConfirm.setOnClickListener(this::onSelectClick);
    }

    public final RadioButton createStoreButton(SiteSettings store, int temp) {
        int margin = (int) getContext().getResources().getDimension(R.dimen.text_space_medium);
        RadioButton button = new RadioButton(getContext(), null, R.attr.radioButtonStyle);
        button.setPadding(0, margin, 0, margin);
        button.setText(store.getLanguageCultureName());
        // onStoreChecked maps this id straight back to a list index, so it must match the button's
        // position in stores.
        button.setId(temp);
        return button;
    }

    public final void onStoreChecked(RadioGroup group, int checkedId) {
        // The size check keeps an id from outside the list from reaching stores.get.
        if (stores != null && checkedId < stores.size()) {
            selectedLanguage = stores.get(checkedId);
        }
    }

    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onStoreConfirmed(storeInfo);
        }
        dismiss();
    }

    public final void onSelectClick(View v) {
        if (listener != null && selectedLanguage != null) {
            listener.onLanguageSelected(selectedLanguage);
        }
        dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setStoreInfo(ShopAvailability storeInfo) {
        this.storeInfo = storeInfo;
        // stores is derived here, so this call fixes what onCreate will display.
        this.stores = storeInfo.getAvailableStore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        binding = DialogStoresTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        bindListeners();
        if (stores != null) {
            populateStores();
        }
    }

    public interface Listener {
        void onStoreConfirmed(ShopAvailability storeInfo);

        void onLanguageSelected(SiteSettings storeInfo);
    }
}
