/*
 * Shows an editable form for one address, in add or update mode, and writes it back through the
 * activity-scoped AddressViewModel. initViews registers with the host activity and EventBus, then
 * loadData shows loading and clears view model state. initData takes the pending address map and
 * keeps a snapshot, and onAddressResult builds the field lists from the first generic result only.
 * Each AddressUpdateEvent revalidates every field against its rules and enables or greys out the
 * save button. saveAddress may first send an update that clears another address's default flag,
 * and onDataChanged counts one or two action responses before navigating back to the list.
 */
package com.lenovo.serviceit.account.myaddresses;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentAddressActionBinding;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AddressBookFieldLoader;
import unnamed.AddressField;
import unnamed.AddressUpdateEvent;
import unnamed.AddressDetailFragmentBase;
import unnamed.CustomDialog;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.FragmentAttachListener;
import unnamed.KeyboardUtil;
import unnamed.MapUtils;
import unnamed.MessageResponse;
import unnamed.NetworkUtils;
import unnamed.Resource;
import unnamed.StatusBarUtils;

public class AddressDetailFragment extends AddressDetailFragmentBase<FragmentAddressActionBinding> {

    /**
     * Field definitions parsed from the first generic result; null until then, which
     * onEventMainThread checks before validating.
     */
    public List<AddressField> addressItems;
    /**
     * Set by saveAddress and cleared after navigation; onDataChanged only shows errors or
     * navigates while it is true.
     */
    public boolean saving;
    /**
     * True when saveAddress also sent an update for the previous default address, so onDataChanged
     * waits for a second response.
     */
    public boolean defaultChanged;
    /**
     * Counts generic results since initViews; only the first one builds the lists.
     */
    public int loadCount;
    /**
     * Action results received since the last saveAddress reset, compared against 2 when
     * defaultChanged is set.
     */
    public int responseCount = 0;
    public NavController navController;
    public AddressViewModel viewModel3;
    public FragmentAttachListener activityCallback;
    public AddressDetailAdapter leftAdapter;
    public AddressDetailAdapter rightAdapter;
    public AddressDetailAdapter adapter;
    /**
     * The address being edited, taken from the view model's pending address; the default checkbox
     * writes into it directly and saveAddress reads from it.
     */
    public Map<String, Object> addressMap;
    /**
     * Snapshot from MapUtils.copyOfMap in initData that exitToList puts back as addressMap when
     * the user leaves.
     */
    public Map<String, Object> originalAddress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_action;
    }

    @Override
    public void initViews(View view) {
        // A host implementing FragmentAttachListener is told of this fragment here; exitToList
        // later passes null to it.
        if (getActivity() instanceof FragmentAttachListener) {
            activityCallback = (FragmentAttachListener) getActivity();
            activityCallback.onFragmentAttached(this);
        }
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AddressBookFieldLoader.getInstance().setContext(requireActivity());

        navController = Navigation.findNavController(getBinding().getRoot());

        viewModel3 = getActivityViewModel(AddressViewModel.class);
        String action = viewModel3.getAction();

        // In add mode save starts disabled and grey until an AddressUpdateEvent finds every field
        // valid.
        if ("add".equals(action)) {
            getBinding().title.saveButton.setTextColor(requireActivity().getResources().getColor(R.color.icon_color_grey_light));
            getBinding().title.saveButton.setEnabled(false);
        }
        viewModel3.setSource("detail");

        viewModel3.getAddressActionResult().observe(this, this::onDataChanged);

        // Reset so the first generic result after this view is created builds the lists again.
        loadCount = 0;

        loadData();

        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    public final void loadData() {
        // Offline, only the empty view changes and no request state is cleared; its retry click
        // comes back here through retryLoad.
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            getBinding().emptyView.setLayoutType(2);
        } else {
            showLoading();
            viewModel3.clearState();
        }
    }

    @Override
    public void initData() {
        // Relies on viewModel3 already set by initViews.
        addressMap = viewModel3.getPendingAddress();
        originalAddress = MapUtils.copyOfMap(addressMap);

        viewModel3.getGenericResult().observe(this, this::onAddressResult);
    }

    /**
     * The second and later emissions return early, e.g. loadCount 2 leaves the built lists and
     * adapters untouched; dismissLoading here ends the spinner started in loadData.
     */
    public final void onAddressResult(Resource<Object> response) {
        loadCount++;
        if (loadCount > 1) return;
        Object result = response.getRes();
        addressItems = AddressBookFieldLoader.getInstance().parseAddressFields(result);
        setupAddressLists(addressItems);
        dismissLoading();
    }

    @Override
    public void initObservers() {

        getBinding().title.toolbar.setNavigationOnClickListener(this::onBackClick);

        ImageView checkIma = getBinding().cb.getCheckBoxIma();
        getBinding().cb.setOnClickListener(v -> onDefaultCheckClick(checkIma, v));

        getBinding().title.cancelButton.setOnClickListener(this::onCancelClick);
        getBinding().title.saveButton.setOnClickListener(this::onSaveClick);

        // The retry click switches the empty view's layout type before reloading.
        getBinding().emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View view) {
                getBinding().emptyView.setLayoutType(3);
                retryLoad(AddressDetailFragment.this);
            }
        });
    }

    public final void onBackClick(View v) {
        showCancelDialog();
    }

    /**
     * Toggles the image's selection and stores the resulting Boolean in addressMap, where
     * saveAddress reads it to decide whether another default must be cleared.
     */
    public final void onDefaultCheckClick(ImageView checkIma, View v) {
        logClickEvent("set_default");
        checkIma.setSelected(!checkIma.isSelected());
        addressMap.put("isDefaultShippingAddress", checkIma.isSelected());
    }

    public final void onCancelClick(View v) {
        showCancelDialog();
    }

    public final void onSaveClick(View v) {
        // saveAddress runs only when KeyboardUtil.isClickAllowed returns true.
        if (KeyboardUtil.isClickAllowed()) {
            saveAddress();
        }
    }

    /**
     * A field is invalid when it is required and absent or null, or when a present String value is
     * required and empty, or any non-empty value fails its regex or is shorter than its minimum
     * length. For example, a required field with minimum length 5 holding "abc" disables save.
     * Optional null or empty values pass, non-String required values pass, and the country field
     * always passes. With a null map or no fields loaded, save is enabled.
     */
    public void onEventMainThread(AddressUpdateEvent addressUpdateEvent) {
        Map<String, Object> map = addressUpdateEvent.getAddress();
        String fieldName;
        String format;
        boolean required;
        int minLength;
        boolean isNull = false;
        if (map != null && addressItems != null && !addressItems.isEmpty()) {
            for (AddressField addressField : addressItems) {
                fieldName = addressField.getKey();
                required = addressField.isRequired();
                minLength = addressField.getMinLength();
                format = addressField.getRegex();
                Object ob = map.get(fieldName);
                boolean validObj = true;
                // The country field is recognised by resolving its title resource name to an id,
                // not by its key.
                int resourceID = getActivity().getResources().getIdentifier(addressField.getTitleResName(), "string", getActivity().getPackageName());
                if (resourceID == R.string.service_provider_title_country) {
                    validObj = true;
                } else if (map.containsKey(fieldName) && required) {
                    if (ob == null) {
                        validObj = false;
                    } else if (ob instanceof String) {
                        if (TextUtils.isEmpty(ob.toString()) || !ob.toString().matches(format) || ob.toString().length() < minLength) {
                            validObj = false;
                        }

                    }
                } else if (map.containsKey(fieldName) && !required) {
                    if (ob == null) {
                        validObj = true;
                    } else if (TextUtils.isEmpty(ob.toString())) {
                        validObj = true;
                    } else if (!ob.toString().matches(format) || ob.toString().length() < minLength) {
                        validObj = false;
                    }
                } else if (!map.containsKey(fieldName) && required) {
                    validObj = false;
                }
                if (!validObj) {
                    isNull = true;
                }
            }
        }
        if (isNull) {
            getBinding().title.saveButton.setTextColor(requireActivity().getResources().getColor(R.color.icon_color_grey_light));
            getBinding().title.saveButton.setEnabled(false);
        } else {
            getBinding().title.saveButton.setEnabled(true);
            getBinding().title.saveButton.setTextColor(requireActivity().getResources().getColor(R.color.text_color_clickable));
        }
    }

    public static void retryLoad(AddressDetailFragment instance) {
        instance.loadData();
    }

    /**
     * With no lin view, fields alternate by index, even to rvContacts and odd to rvRegions, so
     * five fields split as 0, 2, 4 and 1, 3. Every adapter gets the same addressMap and the
     * add-mode flag.
     */
    public final void setupAddressLists(List<AddressField> fieldList) {
        boolean isAddMode = "add".equals(viewModel3.getAction());

        // A single list where the layout provides it, otherwise the fields are split over two columns
        if (getBinding().lin != null) {
            // The list itself never scrolls vertically.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            getBinding().rv.setLayoutManager(linearLayoutManager);
            adapter = new AddressDetailAdapter(requireActivity(), addressMap, isAddMode);
            adapter.setNewData(fieldList);
            getBinding().rv.setAdapter(adapter);
        } else {
            List<AddressField> leftFields = new ArrayList<>();
            List<AddressField> rightFields = new ArrayList<>();
            for (int i = 0; i < fieldList.size(); i++) {
                AddressField addressField = fieldList.get(i);
                if ((i % 2) == 0) {
                    leftFields.add(addressField);
                } else {
                    rightFields.add(addressField);
                }
            }

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            getBinding().rvContacts.setLayoutManager(linearLayoutManager1);
            getBinding().rvRegions.setLayoutManager(linearLayoutManager2);

            leftAdapter = new AddressDetailAdapter(requireActivity(), addressMap, isAddMode);
            leftAdapter.setNewData(leftFields);
            getBinding().rvContacts.setAdapter(leftAdapter);

            rightAdapter = new AddressDetailAdapter(requireActivity(), addressMap, isAddMode);
            rightAdapter.setNewData(rightFields);
            getBinding().rvRegions.setAdapter(rightAdapter);
        }

        // Only a Boolean true checks the box; a missing flag or a String such as "true" leaves it
        // unchecked.
        Object isDefaultObj = addressMap.get("isDefaultShippingAddress");
        boolean isDefault = isDefaultObj instanceof Boolean && (Boolean) isDefaultObj;
        getBinding().cb.setSelect(isDefault);
        getBinding().title.addressAddIcon.setVisibility(View.GONE);
        getBinding().title.saveButton.setVisibility(View.VISIBLE);
        getBinding().title.cancelButton.setVisibility(View.VISIBLE);
        getBinding().title.cancelButton.setTextColor(requireActivity().getResources().getColor(R.color.text_color_clickable));
    }

    private void logClickEvent(String option) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "detail");
        map.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("address_book_feature", map);
    }

    /**
     * Opening the dialog logs "cancel"; the negative button leaves through exitToList, while the
     * positive button only dismisses and keeps the edit.
     */
    public void showCancelDialog() {
        logClickEvent("cancel");
        final CustomDialog customDialog = new CustomDialog(requireContext());
        customDialog.setMessage(R.string.str_address_cancelAdd_message);
        customDialog.setTitle(requireActivity().getResources().getString(R.string.str_address_cancelAdd_title));
        customDialog.setNegativeButton(requireActivity().getResources().getString(R.string.str_address_cancelAdd_negative),
                (dialog, which) -> {
                    exitToList();
                    logDialogOption("leave");
                });
        customDialog.setPositiveButton(requireActivity().getResources().getString(R.string.str_address_cancelAdd_positive),
                (dialog, which) -> {
                    logDialogOption("stay");
                    dialog.dismiss();
                });
        customDialog.show();
    }

    public final void logDialogOption(String option) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "dialog");
        map.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("address_book_feature", map);
    }

    /**
     * Detaches from the host and EventBus before navigating, so no further AddressUpdateEvent
     * reaches this fragment. It restores the snapshot into addressMap and clears saving, so a late
     * action result cannot navigate a second time.
     */
    private void exitToList() {
        if (activityCallback != null) {
            activityCallback.onFragmentAttached(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewModel3.setSource("list");
        navController.navigate(R.id.action_addressActionFragment_to_addressListFragment);
        addressMap = originalAddress;
        saving = false;
    }

    /**
     * Offline, the response is dropped before counting. Results that arrive while not saving are
     * still counted, which is why saveAddress resets responseCount.
     */
    public final void onDataChanged(Resource<MessageResponse> response) {
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            dismissLoading();
            return;
        }
        responseCount++;
        // Any failure during a save shows the error and stops, even the first of two expected
        // responses; a null response gives the dialog a null code.
        if (saving && (response == null || !response.isSuccess())) {
            dismissLoading();
            showErrorDialog(response != null ? response.getErrorInfo().getCodeStr() : null, null);
            return;
        }
        // When the previous default address was updated too, wait for both responses
        if (defaultChanged && responseCount != 2) {
            return;
        }
        if ("add".equals(viewModel3.getAction())) {
            viewModel3.setSource(null);
        }
        if (saving) {
            navController.navigate(R.id.action_addressActionFragment_to_addressListFragment);
            saving = false;
        }
    }

    /**
     * If this address is marked default, the first other listed address flagged default is set to false
     * in place and sent as an update first. Its response then counts toward the two that
     * onDataChanged waits for.
     */
    public final void saveAddress() {
        logClickEvent("save");
        // Reset before any request so only this save's responses are counted.
        responseCount = 0;
        saving = true;

        Map<String, Object> saveData = MapUtils.copyOfParams(addressMap);
        Map<String, Object> existingDefault = null;
        Object isDefaultVal = addressMap.get("isDefaultShippingAddress");
        boolean isDefault = isDefaultVal instanceof Boolean && (boolean) isDefaultVal;

        // Clear the flag on the current default address before this one becomes the default
        if (isDefault && viewModel3.getAdapter() != null) {
            List<Map<String, Object>> data = viewModel3.getAdapter().getData();
            if (!data.isEmpty()) {
                for (Map<String, Object> item : data) {
                    Object def = item.get("isDefaultShippingAddress");
                    // Not the edited address itself: its old copy would race the edit.
                    if (def instanceof Boolean && (boolean) def && !Objects.equals(item.get("itemId"), addressMap.get("itemId"))) {
                        existingDefault = item;
                        existingDefault.put("isDefaultShippingAddress", false);
                        break;
                    }
                }
            }
        }

        if (existingDefault != null) {
            defaultChanged = true;
            // Offline, an error dialog is shown and nothing is sent, neither the default update
            // nor the address itself.
            if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                showErrorDialog(null, getString(R.string.network_error_msg));
                return;
            } else {
                showLoading();
                viewModel3.updateAddress(MapUtils.copyOfParams(existingDefault));
            }
        } else {
            defaultChanged = false;
        }

        Object region = saveData.get("region");
        // A missing, null or empty-string region is sent as "city" in saveData.
        boolean isRegionEmpty = region == null || region instanceof String && TextUtils.isEmpty(region.toString());
        if (isRegionEmpty) {
            saveData.put("region", "city");
        }

        // For an action other than add or update, only the default-clearing update, if any, is
        // sent.
        if ("add".equals(viewModel3.getAction())) {
            if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                showErrorDialog(null, getString(R.string.network_error_msg));
                return;
            } else {
                showLoading();
                viewModel3.saveAddress(saveData);
            }
        } else if ("update".equals(viewModel3.getAction())) {
            if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                showErrorDialog(null, getString(R.string.network_error_msg));
                return;
            } else {
                showLoading();
                viewModel3.updateAddress(saveData);
            }
        }
    }

    /**
     * A non-null defaultMsg is shown as is; otherwise errorMsg is treated as an error code and
     * mapped through AccountErrorMessages.
     */
    public final void showErrorDialog(String errorMsg, String defaultMsg) {
        View dialogContent = View.inflate(requireContext(), R.layout.activity_exception, null);

        TextView textView = dialogContent.findViewById(R.id.solution_exception_tv);
        if (defaultMsg != null) {
            textView.setText(defaultMsg);
        } else {
            textView.setText(AccountErrorMessages.getErrorMessage(errorMsg));
        }

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireActivity());
        builder.setCancelable(true);
        builder.setView(dialogContent);
        builder.create().show();
    }
}
