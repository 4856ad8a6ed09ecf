/*
 * Takes a serial number typed by the user and opens its repair status through ServiceNavigator
 * when the check button is tapped. initData may fill the field with the serial of the current
 * saved product unless the arguments ask it not to. initListener and initData both use the views
 * found in initViews, so initViews must run first.
 */
package com.lenovo.serviceit.ui.support.rsc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import unnamed.DeviceInfoProvider;
import unnamed.ServiceNavigator;
import unnamed.SavedProduct;
import unnamed.StringUtils;

public class RepairStatusInputFragment extends HelpMvpBaseFragment {

    public MaterialEditText snInput;
    public TextView checkButton;

    @Override public void initViews(View view) {
        snInput = (MaterialEditText) findView(R.id.etNumber);
        checkButton = (TextView) findView(R.id.btnCheck);
    }

    @Override public void onViewClick(View v) {
        if (v.getId() == R.id.btnCheck) {
            // Trimming turns input made only of spaces into "", so it gets the not_empty error
            // instead of navigating. Example: "  ABC1 " is sent as "ABC1".
            String trimText = snInput.getText().toString().trim();

            if (StringUtils.isEmpty(trimText)) {
                snInput.setError(getString(R.string.not_empty));
                return;
            }
            ServiceNavigator.openRepairStatusWithSerial(getActivity(), trimText);
        }
    }

    @Override public void initListener() {
        setClickListener(checkButton);
    }

    @Override public void initData() {
        Bundle data = getArguments();
        if (data != null) {
            // Bundle.getBoolean returns false for a missing key, so arguments without no_fill_sn
            // still get the field pre-filled.
            boolean no_fill = data.getBoolean("no_fill_sn");
            if (no_fill) {
                return;
            }
        }

        DeviceInfoProvider reader = new DeviceInfoProvider(context);
        SavedProduct info = reader.getCurrentProduct();

        if (info != null && !TextUtils.isEmpty(info.Serial)) {
            snInput.setText(info.Serial);
            // Puts the cursor after the last character of the filled serial, so the user can edit
            // it straight away.
            snInput.setSelection(info.Serial.length());
        }
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_rsc_input;
    }
}
