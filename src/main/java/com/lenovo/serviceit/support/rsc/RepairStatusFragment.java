/*
 * Checks a repair reference or serial number and shows its repair status page in a web view under
 * the search box. The typed text is mirrored into an activity-scoped view model. Submitting or
 * retrying calls queryStatus, which asks the view model to reset the web view and shows loading
 * when it agrees. The view model's status LiveData then drives onStatusResult: a failure shows the
 * error, status 1 opens a pick among duplicated serial numbers, and status 2 loads the serial
 * number or reference page. Plain http and https links from the page open as separate pages.
 */
package com.lenovo.serviceit.support.rsc;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentRepairStatusBinding;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

import unnamed.DeviceInfoProvider;
import unnamed.NetworkUtils;
import unnamed.SavedProduct;
import unnamed.Resource;
import unnamed.SerialNumberViewModel;
import unnamed.ServiceNavigator;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.WarrantyRecord;

/**
 * Repair status on the phone: the serial number (or reference) is checked first, then the
 * support site's repair status page for it is shown in the web view below the input.
 */
public class RepairStatusFragment extends CommonMultiWebFragment<FragmentRepairStatusBinding> {
    /**
     * The argument key that initData reads for the starting reference.
     */
    public static final String serialKey = "EXTRA_SERIAL_NUMBER";
    public static final String withProductKey = "EXTRA_WITH_PRODUCT";
    public static final String productKey = "EXTRA_PRODUCT";

    public RepairStatusViewModel viewModel;
    public SingleSelectDialog popMenu;

    @Override
    public boolean shouldCreateNewWindow() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_status;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Scoped to the activity, so the typed reference outlives this fragment's view and
        // initData finds it again.
        viewModel = getActivityViewModel(RepairStatusViewModel.class);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    @Override
    public void initObservers() {
        // The empty layout's action retries with force set, the same as a submit, and unlike the
        // false used at start.
        getBinding().detailView.setEmptyLayoutListener(v -> queryStatus(true));
        getBinding().searchInput.searchButton.setOnClickListener(v -> submitReference());
        getBinding().searchInput.inputEdit.setOnEditorActionListener(this::onEditorAction);
        getBinding().searchInput.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in initData. The view model therefore
                // holds the trimmed text, and submitReference reads it from there rather than from
                // the field.
                viewModel.setReferenceId(s.toString().trim());
            }
        });
    }

    /**
     * The reference comes from the view model (a rebuilt view), then the arguments, then the
     * current product's serial number.
     */
    @Override
    public void initData() {
        super.initData();
        // Registered before any query below starts, so the first answer already has an observer.
        viewModel.getStatusLiveData().observe(this, this::onStatusResult);
        getBinding().detailView.addJsBridge(webView);
        String reference = viewModel.getReferenceId();
        if (TextUtils.isEmpty(reference)) {
            Bundle args = getArguments();
            // Arguments win over the device product even when they lack the key. In that case the
            // reference is the empty default and the product serial is not tried.
            if (args != null) {
                reference = args.getString(serialKey, "");
            } else {
                SavedProduct info = new DeviceInfoProvider(requireContext()).getProductInfo();
                if (info != null) {
                    reference = info.Serial;
                }
            }
        }
        if (!TextUtils.isEmpty(reference)) {
            getBinding().searchInput.inputEdit.setText(reference);
            // The text watcher has already stored the trimmed text; this line stores the value as
            // found, untrimmed.
            viewModel.setReferenceId(reference);
            queryStatus(false);
        } else {
            getBinding().detailView.showLayoutType(0);
        }
    }

    public final void queryStatus(boolean force) {
        // When the check fails, isNetworkAvailable also switches the detail view to layout 2, so
        // an offline tap shows that state without sending a request.
        if (!isNetworkAvailable()) {
            return;
        }
        // Loading is shown and the error hidden only when the view model reports that it reset the
        // web view; otherwise the current page stays as it is.
        if (viewModel.resetWebView(webView, force)) {
            getBinding().detailView.resetToLoading();
            getBinding().searchInput.errorText.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or invalid entry shows the input error and sends nothing.
     */
    public final void submitReference() {
        String reference = viewModel.getReferenceId();
        // Reads the view model's copy, which the text watcher keeps trimmed.
        if (StringUtils.isInvalidInput(reference)) {
            getBinding().searchInput.errorText.setVisibility(View.VISIBLE);
            getBinding().searchInput.errorText.setText(R.string.warranty_check_invalid_input);
            return;
        }
        queryStatus(true);
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false lets other actions get
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitReference();
            return true;
        }
        return false;
    }

    /**
     * Status 1 offers the duplicated serial numbers to pick from; status 2 loads the page, by
     * serial number or by reference as the check found it.
     */
    public final void onStatusResult(Resource<SerialNumberViewModel.ResultState> response) {
        if (response == null) {
            return;
        }
        // A failed check clears the page to layout 0 and shows the generic error under the input.
        if (!response.isSuccess()) {
            getBinding().detailView.showLayoutType(0);
            getBinding().searchInput.errorText.setVisibility(View.VISIBLE);
            getBinding().searchInput.errorText.setText(R.string.warranty_check_error_message);
            return;
        }
        SerialNumberViewModel.ResultState res = response.getRes();
        // Statuses other than 1 and 2 change nothing on screen.
        if (res.status == 1) {
            WarrantyRecord serialInfo = res.serialInfo;
            // Kept in a field so onDestroyView can dismiss it; a later status 1 result replaces
            // it.
            popMenu = new SingleSelectDialog(getActivity(), serialInfo.Duplicated, new SingleSelectDialog.SelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Joins the current reference and the chosen entry with a dot, so ABC123 and
                    // X1 give ABC123.X1. That value is then stored and saved as the new reference.
                    String sn = String.join(".", viewModel.getReferenceId(), serialInfo.Duplicated.get(position));
                    viewModel.setReferenceId(sn);
                    viewModel.saveSerialNumber(sn);
                }

                @Override
                public void onCancel() {
                    getBinding().detailView.showLayoutType(0);
                }
            }, R.string.select_product);
            popMenu.show();
        } else if (res.status == 2) {
            // The comparison ignores case. A missing request or any other value type falls back to
            // the reference page.
            if (res.request != null && "SerialNumber".equalsIgnoreCase(res.request.getValueType())) {
                viewModel.loadSerialNumberUrl(webView);
            } else {
                viewModel.loadReferenceUrl(webView);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean isNetworkAvailable() {
        // Also returns false when the fragment is detached, because getActivity is then null.
        if (getActivity() != null && NetworkUtils.isConnected(getActivity())) {
            return true;
        }
        getBinding().detailView.showLayoutType(2);
        return false;
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().detailView.getWebContainer();
    }

    /**
     * Links inside the status page open as their own pages.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // For a non-redirect http or https link, the URL is handed to ServiceNavigator and
        // returning true cancels the load in this web view. Redirects and other schemes return
        // false, so the web view handles them itself.
        if (!request.isRedirect() && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            ServiceNavigator.openWebPage(requireContext(), uri.toString(), "");
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a duplicate pick that is still open, so its callbacks, which use the binding,
        // do not run after the view is gone.
        if (popMenu != null) {
            popMenu.dismiss();
        }
    }
}
