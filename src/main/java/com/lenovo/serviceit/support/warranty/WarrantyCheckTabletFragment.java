/*
 * Tablet screen for looking up a device's warranty by serial number. The user types, scans or
 * receives a serial, and validateSerialInput checks it. queryWarranty then hands it to a
 * WarrantyPresenter that is created on first use, while a wait dialog shows. The presenter answers
 * through onWarrantyLoaded or showError. Both hide the dialog, record the outcome through
 * viewModel under PARAM_WARRANTY, PARAM_ERROR_ID and PARAM_ERROR_CODE, and switch the layout
 * between the detail list, the empty state and an error dialog. initData replays those saved keys
 * from the fragment arguments, or falls back to the device's saved product.
 */
package com.lenovo.serviceit.support.warranty;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentWarrantyCheckTabletBinding;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;

import unnamed.AppConfig;
import unnamed.DeviceInfoProvider;
import unnamed.ExceptionDialogHelper;
import unnamed.LabelledValue;
import unnamed.LocaleStorage;
import unnamed.PermissionUtils;
import unnamed.SavedProduct;
import unnamed.QrEvent;
import unnamed.ServiceNavigator;
import unnamed.TextFormatUtils;
import unnamed.WarrantyRecord;
import unnamed.ProductWarranty;
import unnamed.WarrantyPresenter;
import unnamed.WarrantyView;

public class WarrantyCheckTabletFragment extends HelpMvpBaseFragment implements WarrantyView {
    public Activity activity;
    public FragmentWarrantyCheckTabletBinding binding;
    public SearchHistoryAdapter historyAdapter;
    /**
     * Last record shown in detail. showError re-shows it for rank 1 or 2 errors, and
     * showWarrantyDetails binds the product header from it.
     */
    public WarrantyRecord warrantyInfo;
    public Bundle arguments;
    /**
     * Current serial, kept in step with the input field by the first text watcher. queryWarranty
     * does nothing while it is empty.
     */
    public String productSn;
    /**
     * Copy of productSn, used as the prefix when an entry is picked from a duplicate list.
     */
    public String series;
    public WarrantyPresenter presenter;
    /**
     * Placeholders in order: saved country, saved language, serial. The whole formatted URL is
     * lowercased before promoParam is appended.
     */
    public final String urlFormat = AppConfig.getBaseUrl() + "web/warranty-lookup/%s/%s/warrantylookup?sn=%s&source=omlia&upgrade";
    public final String promoParam = "IPromoID=LHA:ServiceUpgradeWarranty";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_check_tablet;
    }

    @Override
    public void initData() {
        // arguments is assigned in initViews, so this depends on initViews having run first.
        // Restore order: a saved record wins, then a saved error, then a fresh query on the serial
        // taken from product_sn.
        if (arguments != null) {
            WarrantyRecord warranty = (WarrantyRecord) arguments.getSerializable("PARAM_WARRANTY");
            if (warranty != null) {
                onWarrantyLoaded(warranty);
                return;
            }
            // -1 is the no-error marker that onWarrantyLoaded writes, so any other value rebuilds
            // the error and replays it.
            if (arguments.getInt("PARAM_ERROR_ID", -1) != -1) {
                LabelledValue error = new LabelledValue();
                error.setRank(arguments.getInt("PARAM_ERROR_ID"));
                error.setKey(arguments.getString("PARAM_ERROR_CODE"));
                showError(error);
                return;
            }
            queryWarranty();
            return;
        }
        // Without arguments, the device's own saved product supplies the serial. When the watchers
        // are already in place, setting the text fills productSn before queryWarranty reads it.
        SavedProduct productInfo2 = new DeviceInfoProvider(context).getProductInfo();
        if (productInfo2 != null) {
            if (!TextUtils.isEmpty(productInfo2.Serial)) {
                binding.searchInput.inputEdit.setText(productInfo2.Serial);
                queryWarranty();
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initViews(View view) {
        arguments = getArguments();
        if (arguments != null) {
            productSn = arguments.getString("product_sn", null);
            series = productSn;
            // The watchers are added after this call, so productSn and series are assigned directly
            // instead of through them.
            binding.searchInput.inputEdit.setText(productSn);
        }
        binding.upgradeWarranty.setOnClickListener(this::queryWarrantyOnWeb);
        // Keeps productSn, series and the saved product_sn argument in step with every edit,
        // including text set by a scan result or a QR event.
        binding.searchInput.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                productSn = s.toString();
                series = productSn;
                viewModel.putStringArg("product_sn", productSn);
            }
        });
        binding.searchInput.inputEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchInput.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.searchInput.inputEdit.setOnEditorActionListener(this::onEditorAction);
        binding.searchInput.errorText.setText(R.string.warranty_check_invalid_input);
        binding.title.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.searchInput.helpLink.setOnClickListener(this::onHelpClick);
        binding.title.scanButton.setOnClickListener(this::onScanClick);
        binding.searchInput.searchButton.setOnClickListener(this::onSearchClick);
        historyAdapter = new SearchHistoryAdapter(getActivity());
        binding.suggestions.setAdapter(historyAdapter);
        // Second watcher narrows the history suggestions to the current text.
        binding.searchInput.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                historyAdapter.filterItems(s.toString());
            }
        });
    }

    @TargetApi(23)
    public final void openCameraScanner() {
        if (PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(context, CaptureActivity.class), 0);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
        }
    }

    private void queryWarrantyOnWeb(View view) {
        // Example: country US, language EN and serial AB12CD3 give
        // .../warranty-lookup/us/en/warrantylookup?sn=ab12cd3&source=omlia&upgrade. The promo
        // parameter is appended after lowercasing, so it keeps its mixed case.
        String url = String.format(urlFormat, LocaleStorage.getSavedCountry(), LocaleStorage.getSavedLanguage(), productSn).toLowerCase(Locale.ROOT);
        ServiceNavigator.openUrl(activity, url + "&" + promoParam);

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard search action and a hardware Enter key-down. Invalid input
        // returns false, so the event is left unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (validateSerialInput()) {
                queryWarranty();
                return true;
            }
        }
        return false;
    }

    public final void queryWarranty() {
        // A blank serial returns at once, without hiding suggestions or showing the wait dialog.
        if (TextUtils.isEmpty(productSn))
            return;
        binding.second.emptyView.setVisibility(View.GONE);
        // Created on first use and cleared in onDestroy, so a query after that builds a fresh
        // presenter.
        if (presenter == null) {
            presenter = new WarrantyPresenter();
            presenter.attachView(this);
        }
        binding.suggestions.setVisibility(View.GONE);
        presenter.requestWarranty(productSn);
        showWaitDailog();
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    private void onHelpClick(View v) {
        ServiceNavigator.openSolutionDetail(activity, "find-product-name",
                getString(R.string.warranty_help_link_title));
    }

    private void onScanClick(View v) {
        openCameraScanner();
    }

    private void onSearchClick(View v) {
        if (validateSerialInput()) {
            queryWarranty();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the capture activity. Setting the text only updates productSn through
        // the watcher; unlike the QR event path, no query starts here.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                binding.searchInput.inputEdit.setText(data.getExtras().getString("result"));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWarrantyCheckTabletBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field lets queryWarranty and the picker build a new presenter if they run
        // again.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Fills the field with the scanned serial and queries at once if it passes validation.
     */
    public void onEventMainThread(QrEvent qrEvent) {
        String sn = qrEvent.getQrSn();
        binding.searchInput.inputEdit.setText(sn);
        if (validateSerialInput()) {
            queryWarranty();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0: a denial closes the activity, with a toast only when no rationale is to
        // be shown; a grant reruns initData.
        if (requestCode == 0) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    HelpApp.showToast(context,
                            getResources().getString(R.string.request_permission));
                }
                activity.finish();
            } else {
                initData();
            }
        } else if (requestCode == 10) {
            // Camera request from openCameraScanner. A grant starts the capture activity; a denial
            // with no rationale to show brings up the permission reminder.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    PermissionUtils.showPermissionReminder(context);
                }
            } else {
                startActivityForResult(new Intent(context, CaptureActivity.class), 0);
            }
        }

    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public boolean isWaitDialogEnabled() {
        return true;
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
    }


    @Override
    public void showError(LabelledValue error) {
        hideWaitDailog();
        // The error is recorded and PARAM_WARRANTY is cleared before branching, so initData
        // replays the error rather than an older record.
        viewModel.putSerializableArg("PARAM_ERROR_ID", error.getRank());
        viewModel.putStringArg("PARAM_ERROR_CODE", error.getKey());
        viewModel.putStringArg("PARAM_WARRANTY", null);
        // Ranks 1 and 2 keep the current view, re-showing the cached record if there is one. Keys
        // 404 and 400 switch to the empty state with an inline message. Anything else opens a
        // network error dialog with a retry.
        if (error.getRank() == 1 || error.getRank() == 2) {
            if (warrantyInfo != null) {
                showWarrantyDetails(warrantyInfo);
            }
        } else if (error.getKey().equals("404") || error.getKey().equals("400")) {
            binding.warrantyProduct.bindProduct(null);
            binding.second.emptyView.setVisibility(View.VISIBLE);
            binding.second.detailContainer.setVisibility(View.GONE);
            binding.searchInput.errorText.setVisibility(View.VISIBLE);
            binding.searchInput.errorText.setText(R.string.warranty_check_error_message);
        } else {
            new ExceptionDialogHelper(context)
                    .showDialog(getString(R.string.network_error),
                            getString(R.string.network_error_msg), null, null, this::onErrorDialogRetry
                    );
        }
    }

    /**
     * Retry reruns the query with the current productSn.
     */
    public final void onErrorDialogRetry(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        queryWarranty();
    }

    @Override
    public void onWarrantyLoaded(WarrantyRecord warranty) {
        hideWaitDailog();
        // -1 and an empty code mark that no error is pending.
        viewModel.putSerializableArg("PARAM_ERROR_ID", -1);
        viewModel.putStringArg("PARAM_ERROR_CODE", "");
        viewModel.putSerializableArg("PARAM_WARRANTY", warranty);

        // A null record is still saved as the state, but it leaves the screen unchanged apart from
        // the hidden wait dialog.
        if (warranty == null) return;
        // A non-empty Duplicated list opens the picker instead of the details, and warrantyInfo is
        // left as it was.
        if (null != warranty.Duplicated && warranty.Duplicated.size() > 0) {
            showProductPicker(warranty);
        } else {
            warrantyInfo = warranty;
            showWarrantyDetails(warranty);
        }
    }

    private void showWarrantyDetails(WarrantyRecord warranty) {
        binding.warrantyProduct.setVisibility(View.VISIBLE);
        // The header binds the warrantyInfo field; both callers make it the same record as the
        // parameter.
        binding.warrantyProduct.bindProduct(warrantyInfo);
        binding.second.emptyView.setVisibility(View.GONE);
        binding.second.detailContainer.setVisibility(View.VISIBLE);
        binding.second.detailList.setVisibility(View.VISIBLE);
        // Old rows are removed first, so repeated lookups don't stack lists.
        binding.second.detailList.removeAllViews();
        if (warranty.Warranties != null && warranty.Warranties.size() > 0) {
            // Only the first row is bound with expand true, so it opens while the rest stay
            // collapsed.
            boolean isFirst = true;
            for (ProductWarranty warrantyItem : warranty.Warranties) {
                WarrantyDetailChildView child1 = new WarrantyDetailChildView(context);
                child1.bindWarranty(warrantyItem, isFirst);
                isFirst = false;
                binding.second.detailList.addView(child1);
            }
        }
    }

    public final void showProductPicker(WarrantyRecord info) {
        hideWaitDailog();
        new SingleSelectDialog(context, info.Duplicated, new SingleSelectDialog.SelectListener() {
            @Override
            public void onItemSelected(int index) {
                String sn = info.Duplicated.get(index);
                // Example: series AB12CD3 and picked entry X1 request AB12CD3.X1. The presenter is
                // rebuilt here too, in case onDestroy cleared it.
                final String finalSn = series + "." + sn;
                if (presenter == null) {
                    presenter = new WarrantyPresenter();
                    presenter.attachView(WarrantyCheckTabletFragment.this);
                }
                presenter.requestWarranty(finalSn);
                showWaitDailog();
            }

            @Override
            public void onCancel() {
            }
        }, R.string.select_product).show();
    }

    public final boolean validateSerialInput() {
        // Checks the trimmed field text, while queryWarranty sends productSn untrimmed. A
        // 9-character entry fails on length alone; an accepted length still needs isAlphanumeric
        // to pass.
        String sn = binding.searchInput.inputEdit.getText().toString().trim();
        boolean valid;
        // Accepted serial number lengths: 7, 8, 10 or 15 characters
        if (sn.length() != 7 && sn.length() != 8 && sn.length() != 10 && sn.length() != 15) {
            binding.searchInput.errorText.setText(R.string.warranty_check_invalid_input);
            valid = false;
        } else {
            valid = TextFormatUtils.isAlphanumeric(sn);
            binding.searchInput.errorText.setText(R.string.warranty_check_invalid_input);
        }
        binding.searchInput.errorText.setVisibility(valid ? View.GONE : View.VISIBLE);
        // Invalid input hides the product and details and shows the empty state alongside the
        // error text.
        if (!valid) {
            binding.warrantyProduct.setVisibility(View.GONE);
            binding.second.detailContainer.setVisibility(View.GONE);
            binding.second.emptyView.setVisibility(View.VISIBLE);
        }
        return valid;
    }
}
