/*
 * Tablet screen that looks up repair status by serial number. Submitting from the check button or
 * the keyboard runs the same check: an empty serial marks the field with an error, and any other
 * serial is sent to a SignPresenter. On start, initData takes the serial and any earlier
 * RepairStatusData from the arguments, or otherwise the device's selected product serial, and then
 * either shows that result or fetches. The onSelect callback hands a result to viewModel and shows
 * it in the second panel. The presenter is created on the first fetch and detached in
 * onDestroyView.
 */
package com.lenovo.serviceit.support.rsc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentRepairStatusTabletBinding;

import unnamed.DeviceInfoProvider;
import unnamed.ErrorMessageResolver;
import unnamed.LabelledValue;
import unnamed.LoadingSpinnerDialog;
import unnamed.Product;
import unnamed.RepairStatusData;
import unnamed.SelectedProduct;
import unnamed.RepairStatusSelectionListener;
import unnamed.SignPresenter;
import unnamed.StringUtils;

public class RepairStatusTabletFragment extends HelpMvpBaseFragment implements RepairStatusSelectionListener {
    public FragmentRepairStatusTabletBinding binding;

    /**
     * These are the argument keys. When data is stored under rscDataKey, initData shows it instead
     * of sending a request.
     */
    public static String serialNumberKey = "EXTRA_SERIAL_NUMBER";
    public static String productKey = "EXTRA_PRODUCT";
    public static String rscDataKey = "EXTRA_RSC_DATA";
    public String serialNumber;
    public Product product;
    public SignPresenter presenter;
    public LoadingSpinnerDialog loadingDialog;

    @Override
    public void initData() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            serialNumber = bundle.getString(serialNumberKey);
            product = (Product) bundle.getSerializable(productKey);

            binding.firstStatus.etSerialNumber.setText(serialNumber);
            // Moves the cursor to the end of the restored text. This is skipped for a null serial,
            // because length() on null would throw.
            if (!TextUtils.isEmpty(serialNumber)) {
                binding.firstStatus.etSerialNumber.setSelection(serialNumber.length());
            }
            RepairStatusData rscData = (RepairStatusData) bundle.getSerializable(rscDataKey);
            if (rscData == null) {
                fetchRepairStatus();
            } else {
                onSelect(rscData);
            }
        } else {
            // Without arguments, the serial comes from the device's selected product. If that
            // product has no serial, nothing is filled in or fetched.
            SelectedProduct selectedProduct = new DeviceInfoProvider(context).getSelectedProduct();
            if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct.Serial)) {
                this.serialNumber = selectedProduct.Serial;

                binding.firstStatus.etSerialNumber.setText(serialNumber);
                binding.firstStatus.etSerialNumber.setSelection(this.serialNumber.length());
                fetchRepairStatus();
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews(View parent) {
        binding.firstStatus.btnCheck.setOnClickListener(this::onSubmitClicked);
        binding.firstStatus.etSerialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps serialNumber trimmed and in step with the field, so the submit checks see
                // the current text. Input of only spaces becomes an empty string.
                serialNumber = binding.firstStatus.etSerialNumber.getText().toString().trim();
                // Creates an empty arguments bundle when none exists, before the serial is handed
                // to viewModel under serialNumberKey.
                if (getArguments() == null) {
                    Bundle bundle = new Bundle();
                    setArguments(bundle);
                }
                viewModel.putStringArg(serialNumberKey, serialNumber);
            }
        });
        binding.firstStatus.etSerialNumber.setOnEditorActionListener(this::onEditorAction);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater, not the one passed in. Every other method reads
        // binding, which is set here.
        binding = FragmentRepairStatusTabletBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_status_tablet;
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnCheck) {
            if (StringUtils.isEmpty(serialNumber)) {
                binding.firstStatus.etSerialNumber.setError(getString(R.string.not_empty));
                binding.firstStatus.etSerialNumber.setErrorColor(HelpApp.getInstance().getColor(R.color.error_color));
            } else {
                fetchRepairStatus();
            }
        }
    }

    @Override
    public void onSelect(RepairStatusData selectedContact) {
        // Uses rscDataKey, the same key that initData reads back from the arguments.
        viewModel.putSerializableArg(rscDataKey, selectedContact);
        binding.secondStatus.setVisibility(View.VISIBLE);
        binding.secondStatus.bindData(selectedContact);
    }


    public final void fetchRepairStatus() {
        // Guards the initData paths, which call this method without checking the serial.
        if (TextUtils.isEmpty(serialNumber)) {
            return;
        }
        // The presenter is attached with this fragment as its view and reused for later fetches
        // until onDestroyView clears it.
        if (presenter == null) {
            presenter = new SignPresenter();
            presenter.attachView(this);
        }
        presenter.requestSign(serialNumber);
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Handles both the IME done action and a hardware Enter key. keyEvent is null for plain
        // IME actions, which is why it is checked. Returning true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                ((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            if (StringUtils.isEmpty(serialNumber)) {
                binding.firstStatus.etSerialNumber.setError(getString(R.string.not_empty));
                binding.firstStatus.etSerialNumber.setErrorColor(HelpApp.getInstance().getColor(R.color.error_color));
            } else {
                fetchRepairStatus();
            }

            return true;
        }
        return false;
    }

    private void onSubmitClicked(View v) {
        if (StringUtils.isEmpty(serialNumber)) {
            binding.firstStatus.etSerialNumber.setError(getString(R.string.not_empty));
            binding.firstStatus.etSerialNumber.setErrorColor(HelpApp.getInstance().getColor(R.color.error_color));
        } else {
            fetchRepairStatus();
        }
    }

    @Override
    public void showError(LabelledValue value) {
        HelpApp.showToast(context, ErrorMessageResolver.resolve(context, value.getKey()));
    }

    @Override
    public void showWaitDailog() {
        // Opens a new spinner only when none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingSpinnerDialog.showDialog(context);
        }
    }

    @Override
    public void hideWaitDailog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the presenter after detaching means the next fetch creates and attaches a new
        // one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
