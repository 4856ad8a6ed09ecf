/*
 * Screen that shows the publish date of a device's ROM resource as its available time, looked up
 * by one of three query types chosen from an option list: the saved product's serial, the current
 * device, or a marketing name and model picked from dialogs. Option clicks and the query button
 * send requests through RsaViewModel, and each result comes back to its own handler, registered in
 * initViews. The handlers either open the next selection dialog or fill the result views through
 * applyModelLookup and showDeviceInfo. Dialog references, showing flags and collected model info
 * live in the view model, and the dialog listeners reach this fragment through the static
 * accessors.
 */
package com.lenovo.serviceit.support.rsa;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentRsaBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfoProvider;
import unnamed.DeviceInfoResponse;
import unnamed.DeviceModel;
import unnamed.DeviceUtils;
import unnamed.AccountErrorMessages;
import unnamed.NetworkUtils;
import unnamed.NewResourceResponse;
import unnamed.SavedProduct;
import unnamed.ProductResponse;
import unnamed.ProfileResponse;
import unnamed.ResponseResult;
import unnamed.Resource;
import unnamed.StatusBarUtils;
import unnamed.AppUtils;
import unnamed.CustomDialog;
import unnamed.WarrantyResponse;
import unnamed.SystemPropertyUtils;
import unnamed.ModelInfoItem;

public class RsaFragment extends CommonFragment<FragmentRsaBinding> {
    public RsaViewModel viewModel;
    public ProductAdapter productAdapter;
    public ModelInfoAdapter modelAdapter;
    /**
     * Saved product's serial, or its machine type model when the serial is empty; it stays null
     * when there is no saved product, and the query button is kept disabled while it is empty.
     */
    public String serialNumber;
    /**
     * These values are compared with the codes of the query options; ProductAdapter also compares
     * against 3 directly for the market option.
     */
    private static final int QUERY_TYPE_SN = 1;
    private static final int QUERY_TYPE_CURRENT = 2;
    private static final int QUERY_TYPE_MARKET = 3;

    /**
     * Last picked positions in the market-name and model-name dialogs, passed back as the
     * preselection when a dialog is rebuilt; -1 is the initial value and is restored when the
     * index no longer fits the new list.
     */
    public int productIndex = -1;
    public int modelIndex = -1;

    /**
     * Starts false and is set true by a query click or an option click. The serial, current-device
     * and required-params handlers drop results while it is false, and the market-name handler
     * does too unless a market dialog is stored.
     */
    public boolean queryInProgress = false;


    /**
     * A non-empty errorCode is looked up through AccountErrorMessages and takes precedence over
     * message, so the callers here pass null to show their message as given; the dialog can be
     * cancelled by the user.
     */
    private void showErrorDialog(String errorCode, String message) {
        View view = View.inflate(getActivity(), R.layout.activity_exception, null);
        TextView textView = view.findViewById(R.id.solution_exception_tv);
        if (!TextUtils.isEmpty(errorCode)) {
            textView.setText(AccountErrorMessages.getErrorMessage(errorCode));
        } else {
            textView.setText(message);
        }

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireActivity());
        builder.setCancelable(true);
        builder.setView(view);
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    // Accessors used by the dialog listeners
    public static RsaViewModel getViewModel(RsaFragment fragment) {
        return fragment.viewModel;
    }

    public static ModelInfoAdapter getModelAdapter(RsaFragment fragment) {
        return fragment.modelAdapter;
    }

    /**
     * Both setters return the index they stored, and the listeners ignore that return value.
     */
    public static int setModelIndex(RsaFragment fragment, int index) {
        fragment.modelIndex = index;
        return index;
    }

    /**
     * Both binding getters return the same binding typed as ViewDataBinding, so the listeners cast
     * it back to FragmentRsaBinding.
     */
    public static ViewDataBinding getBindingForModel(RsaFragment fragment) {
        return fragment.getBinding();
    }

    public static int setProductIndex(RsaFragment fragment, int index) {
        fragment.productIndex = index;
        return index;
    }

    public static ViewDataBinding getBindingForProduct(RsaFragment fragment) {
        return fragment.getBinding();
    }


    /**
     * Sends the request for the selected query type; its result arrives later in the matching
     * handler, which hides the loading view. When offline, only the error dialog is shown and
     * queryInProgress is left as it was.
     */
    private void onQueryClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showErrorDialog(null, getActivity().getResources().getString(R.string.network_error_msg));
        } else {
            queryInProgress = true;
            showLoading();
            String name;
            int type = viewModel.getQueryType();
            if (type == QUERY_TYPE_SN) {
                viewModel.queryBySerial(serialNumber);
                trackQueryEvent(serialNumber, "selected");
            } else if (type == QUERY_TYPE_CURRENT) {
                if (DeviceUtils.isSupportedDevice()) {
                    // The name sent is Build.MODEL or, when DeviceUtils.useBuildModel says so, the
                    // ro.boot.hardware.sku system property, defaulting to an empty string.
                    name = DeviceUtils.useBuildModel() ? Build.MODEL : SystemPropertyUtils.get("ro.boot.hardware.sku", "");
                    viewModel.queryRequiredParams(name);
                } else {
                    // Unsupported devices get no request, so loading is hidden here; the click is
                    // still tracked below with Build.MODEL.
                    dismissLoading();
                    HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
                }
                trackQueryEvent(Build.MODEL, "current");
            } else if (type == QUERY_TYPE_MARKET) {
                // 包含了品牌和model两步
                String marketingName = viewModel.getModelInfo(getResources().getString(R.string.str_rsa_marketing_name));
                String modelName = viewModel.getModelInfo(getResources().getString(R.string.str_rsa_model_name));
                // Params are null on this first request; extra values asked for by
                // onParamTypeResult are sent later by ParamValueListener. The tracked option joins
                // both names with an underscore, e.g. market A and model B give A_B.
                viewModel.queryByMarketName(marketingName, modelName, null);
                trackQueryEvent(marketingName + "_" + modelName, "select");
            }
        }
    }


    /**
     * Handles the result of queryCurrentDevice, sent from onParamsSubmitResult. A non-empty result
     * is applied only while the current-device option is selected; with another option selected it
     * is dropped without a toast, and an empty result shows the no-result toast.
     */
    private void onModelLookupResult(Resource res) {
        dismissLoading();
        if (!queryInProgress) return;
        ProfileResponse each = (ProfileResponse) res.getRes();
        if (each != null && each.content != null && !each.content.isEmpty()
                && viewModel.getQueryType() == QUERY_TYPE_CURRENT) {
            applyModelLookup(each);
        } else if (each == null || each.content == null || each.content.isEmpty()) {
            HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
        }
    }

    /**
     * Builds the market-name dialog from the loadMarketNames result that an option click
     * requested.
     */
    private void onMarketNameResult(Resource res) {
        dismissLoading();
        if (viewModel.getQueryType() != QUERY_TYPE_MARKET)
            return;

        // Goes on when no dialog is stored and a query is in progress, or when the stored dialog
        // is still showing, in which case it is dismissed and rebuilt. A stored dialog that is no
        // longer showing, e.g. after onCancel, blocks the rebuild.
        if (!(viewModel.getMarketNameDialog() != null && !viewModel.isMarketNameDialogShowing())
                && (queryInProgress || viewModel.getMarketNameDialog() != null)) {
            if (viewModel.getMarketNameDialog() != null) {
                viewModel.getMarketNameDialog().dismiss();
                viewModel.setMarketNameDialog(null);
            }
            ProductResponse each = (ProductResponse) res.getRes();

            List<String> names = new ArrayList<>();

            // Market names are deduplicated in first-seen order, e.g. models with market names X,
            // Y, X give the list X, Y.
            if (each != null && each.content != null && each.content.models != null) {
                for (DeviceModel model : each.content.models) {
                    if (!names.contains(model.marketName)) {
                        names.add(model.marketName);
                    }
                }
                // Keeps the preselected position inside the new list; an index left from an
                // earlier, longer list falls back to -1.
                if (productIndex >= names.size()) {
                    productIndex = -1;
                }
                SingleSelectDialog selectDialog =
                        new SingleSelectDialog(
                                getContext(), names, productIndex, new MarketNameListener(this, names), R.string.select_product);
                viewModel.setMarketNameDialogShowing(true);
                selectDialog.show();
                viewModel.setMarketNameDialog(selectDialog);

            } else {
                HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
            }
        }
    }

    /**
     * Handles each market query result. A result either names one more parameter to ask for, shown
     * in a dialog whose pick re-queries through ParamValueListener, or carries the final ROM data,
     * which is shown the same way applyModelLookup does.
     */
    public final void onParamTypeResult(Resource res) {
        dismissLoading();
        if (viewModel.getQueryType() != QUERY_TYPE_MARKET)
            return;

        // Returns early in these cases: a parameter dialog is stored but not showing; any dialog
        // is showing; a market or model dialog is still stored; or fewer than two model info rows
        // exist, i.e. market and model name are not both chosen.
        if (viewModel.getParamDialog() != null && !viewModel.isParamDialogShowing()
                || viewModel.isModelNameDialogShowing()
                || viewModel.isMarketNameDialogShowing() ||
                viewModel.getModelInfoList().size() < 2 || viewModel.getMarketNameDialog() != null || viewModel.getModelNameDialog() != null
        ) {
            return;
        }
        NewResourceResponse each = (NewResourceResponse) res.getRes();
        if (each != null && viewModel.getQueryType() == QUERY_TYPE_MARKET && each.content != null && !each.content.isEmpty()) {
            // Only the first content entry is read. A non-null paramProperty means another value
            // is still needed, and its label titles the dialog.
            if (each.content.get(0).paramProperty != null) {
                if (viewModel.getParamDialog() != null) {
                    viewModel.getParamDialog().dismiss();
                    viewModel.setParamDialog(null);
                }
                SingleSelectDialog selectDialog =
                        new SingleSelectDialog(
                                getContext(),
                                each.content.get(0).paramValues,
                                new ParamValueListener(this, each), each.content.get(0).paramProperty.label);
                selectDialog.show();
                viewModel.setParamDialogShowing(true);
                viewModel.setParamDialog(selectDialog);
            } else {
                // No more parameters are needed, so the result is shown and the query button is
                // disabled until an option click enables it again.
                String publishDate = each.content.get(0).romResource.publishDate;
                viewModel.setPublishDate(publishDate);
                getBinding().layoutResult.setVisibility(View.VISIBLE);
                viewModel.setModelName(each.content.get(0).modelName);
                viewModel.setHwCode(each.content.get(0).hwcode);
                viewModel.setResultShown(true);
                showDeviceInfo(viewModel.getPublishDate());
                viewModel.setParamDialogShowing(false);
                getBinding().btnQuery.setEnabled(false);
            }
        } else {
            HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
        }
    }

    /**
     * Handles the queryRequiredParams result of a current-device query. The response lists the
     * parameter names it needs, each name is filled from this device's system properties, and
     * queryCurrentDevice is then sent; its result arrives in onModelLookupResult.
     */
    public final void onParamsSubmitResult(Resource res) {
        dismissLoading();
        if (!queryInProgress) return;

        DeviceInfoResponse each = (DeviceInfoResponse) res.getRes();

        if (each == null || each.getContent() == null || each.getContent().getParams() == null || each.getContent().getParams().isEmpty()) {
            HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
            return;
        }
        List<String> paramList = each.getContent().getParams();
        Map<String, String> valueMap = new HashMap<>();
        // Each known name maps to one system property key, e.g. softwareVersion reads
        // ro.build.display.id. An unknown name keeps both key and value empty and is sent as an
        // empty string.
        for (String param : paramList) {
            String key = "";
            String v = "";
            if ("modelName".equals(param)) {
                key = "ro.boot.hardware.sku";
            } else if ("softwareVersion".equals(param)) {
                key = "ro.build.display.id";
            } else if ("roCarrier".equals(param)) {
                key = "ro.carrier";
            } else if ("fsgVersion.qcom".equals(param)) {
                key = "ril.baseband.config.version";
            } else if ("fsgVersion.mtk".equals(param)) {
                key = "ro.build.version.incremental";
            } else if ("fsgVersion.samsung".equals(param)) {
                key = "gsm.version.baseband";
            } else if ("fingerPrint".equals(param)) {
                key = "ro.build.fingerprint";
            } else if ("blurVersion".equals(param)) {
                key = "ro.build.version.full";
            } else if ("simCount".equals(param)) {
                key = "persist.radio.multisim.config";
            } else if ("hwCode".equals(param)) {
                // hwCode tries each property from getHwCodeProperties in order and keeps the first
                // non-empty value; its key stays empty, so the lookup below does not overwrite it.
                for (String property : viewModel.getHwCodeProperties()) {
                    v = SystemPropertyUtils.get(property, "");
                    if (!TextUtils.isEmpty(v)) {
                        break;
                    }
                }
                if (!TextUtils.isEmpty(v)) {
                    // Only fixed lengths are cut. An 18-character value keeps characters 3 and 4,
                    // and a 23- or 25-character value keeps characters 14 and 15, two characters
                    // either way; values of other lengths are sent whole.
                    if (v.length() == 18) {
                        v = v.substring(3, 5);
                    } else if (v.length() == 23 || v.length() == 25) {
                        v = v.substring(14, 16);
                    }
                }
            }
            if (!TextUtils.isEmpty(key)) {
                v = SystemPropertyUtils.get(key, "");
            }

            // Keys come from the response list, so a repeated name just writes the same entry
            // again.
            valueMap.put(param, v);
        }

        // Loading is shown again because dismissLoading already ran at the top of this handler.
        showLoading();
        viewModel.queryCurrentDevice(Build.MODEL, valueMap);

    }


    /**
     * Callers check that content is non-empty, and only its first entry is used. Publish date,
     * model name and hardware code go into the view model, so initViews can restore the result
     * view from isResultShown and getPublishDate. The query button is disabled until an option
     * click enables it again.
     */
    public final void applyModelLookup(ProfileResponse response) {
        String publishDate = response.content.get(0).romResource.publishDate;
        viewModel.setPublishDate(publishDate);
        getBinding().layoutResult.setVisibility(View.VISIBLE);
        viewModel.setModelName(response.content.get(0).modelName);
        viewModel.setHwCode(response.content.get(0).hwcode);
        viewModel.setResultShown(true);
        showDeviceInfo(viewModel.getPublishDate());
        getBinding().btnQuery.setEnabled(false);
    }

    /**
     * Sends one click event named rsa_feature, with a fixed source and the given option and type
     * values.
     */
    public final void trackQueryEvent(String option, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("source", "check_update");
        params.put("option", option);
        params.put("type", type);
        AnalyticsMonitor.getInstance().uploadClickEvent("rsa_feature", params);
    }


    /**
     * 根据设备类型，展示不同的信息
     *
     * @param time 可用时间
     */
    public final void showDeviceInfo(String time) {
        // On tablets each entry is a single label view holding both label and value, with only the
        // text up to the first colon coloured. On other devices the label and value views are
        // separate and the whole label is coloured.
        if (DeviceUtils.isTablet(getActivity())) {
            getBinding().tvModelName.setVisibility(View.GONE);
            getBinding().tvSn.setVisibility(View.GONE);
            getBinding().tvAndroidVersion.setVisibility(View.GONE);
            getBinding().tvCurrentTime.setVisibility(View.GONE);
            getBinding().tvAvailTime.setVisibility(View.GONE);
            getBinding().tvWarning.setVisibility(View.GONE);

            // The serial row is shown only for a serial query with a non-empty serial, and the
            // Android version row only for a current-device query.
            if (viewModel.getQueryType() == QUERY_TYPE_SN && !TextUtils.isEmpty(serialNumber)) {
                getBinding().tvSnLabel.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvSnLabel.setVisibility(View.GONE);
            }
            String titles = getResources().getString(R.string.str_rsa_model_name) + ":  " +
                    viewModel.getModelName();
            String sns = getResources().getString(R.string.str_rsa_sn) + ":  " + serialNumber;
            String and =
                    getResources().getString(R.string.software_android_version) + Build.VERSION.RELEASE;
            if (viewModel.getQueryType() == QUERY_TYPE_CURRENT) {
                getBinding().tvAndroidVersionLabel.setVisibility(View.VISIBLE);

            } else {
                getBinding().tvAndroidVersionLabel.setVisibility(View.GONE);
            }
            String times =
                    getResources().getString(R.string.str_rsa_current_time) + ":  " +
                            AppUtils.getCurrentTime(HelpApp.getContext());
            String ava =
                    getResources().getString(R.string.str_rsa_avail_time) + ":  " + time;
            String tips =
                    getResources().getString(R.string.str_callback_warning) + ":  " +
                            getResources().getString(R.string.str_rsa_line1) + "\n\n" + getResources().getString(R.string.str_rsa_line2) + "\n\n" +
                            getResources().getString(R.string.str_rsa_line3);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.rsa_label));
            SpannableStringBuilder text = new SpannableStringBuilder(titles);
            // The span runs from 0 through the first colon, e.g. for a label Model name and value
            // M7 the text is "Model name:  M7" and its first 11 characters are coloured.
            text.setSpan(span, 0, titles.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvModelNameLabel.setText(text);

            text = new SpannableStringBuilder(sns);
            text.setSpan(span, 0, sns.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvSnLabel.setText(text);

            // No colon is added to the Android version label here, so when the string holds none,
            // indexOf returns -1 and the span is empty.
            text = new SpannableStringBuilder(and);
            text.setSpan(span, 0, and.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvAndroidVersionLabel.setText(text);

            text = new SpannableStringBuilder(times);
            text.setSpan(span, 0, times.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvCurrentTimeLabel.setText(text);

            text = new SpannableStringBuilder(ava);
            text.setSpan(span, 0, ava.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvAvailTimeLabel.setText(text);

            text = new SpannableStringBuilder(tips);
            text.setSpan(span, 0, tips.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvWarningLabel.setText(text);
        } else {
            // The same visibility rules apply as on tablets, with value views shown or hidden
            // together with their labels.
            getBinding().tvModelName.setVisibility(View.VISIBLE);
            if (viewModel.getQueryType() == QUERY_TYPE_SN && !TextUtils.isEmpty(serialNumber)) {
                getBinding().tvSnLabel.setVisibility(View.VISIBLE);
                getBinding().tvSn.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvSn.setVisibility(View.GONE);
                getBinding().tvSnLabel.setVisibility(View.GONE);
            }

            if (viewModel.getQueryType() == QUERY_TYPE_CURRENT) {
                getBinding().tvAndroidVersionLabel.setVisibility(View.VISIBLE);
                getBinding().tvAndroidVersion.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvAndroidVersionLabel.setVisibility(View.GONE);
                getBinding().tvAndroidVersion.setVisibility(View.GONE);
            }
            getBinding().tvCurrentTime.setVisibility(View.VISIBLE);
            getBinding().tvAvailTime.setVisibility(View.VISIBLE);
            getBinding().tvWarning.setVisibility(View.VISIBLE);


            getBinding().tvModelNameLabel.setText(getResources().getString(R.string.str_rsa_model_name) + ":");
            getBinding().tvModelName.setText(viewModel.getModelName());
            getBinding().tvSnLabel.setText(getResources().getString(R.string.str_rsa_sn) + ":");
            getBinding().tvSn.setText(serialNumber);
            getBinding().tvAndroidVersionLabel.setText(getResources().getString(R.string.software_android_version));
            getBinding().tvAndroidVersion.setText(Build.VERSION.RELEASE);
            getBinding().tvCurrentTimeLabel.setText(getResources().getString(R.string.str_rsa_current_time) + ":");
            getBinding().tvCurrentTime.setText(AppUtils.getCurrentTime(HelpApp.getContext()));
            getBinding().tvAvailTimeLabel.setText(getResources().getString(R.string.str_rsa_avail_time) + ":");
            getBinding().tvAvailTime.setText(time);
            getBinding().tvWarningLabel.setText(getResources().getString(R.string.str_callback_warning) + ":");
            getBinding().tvWarning.setText(getResources().getString(R.string.str_rsa_line1) + "\n\n" + getResources().getString(R.string.str_rsa_line2) + "\n\n" +
                    getResources().getString(R.string.str_rsa_line3));

            getBinding().tvModelNameLabel.setTextColor(getResources().getColor(R.color.rsa_label));
            getBinding().tvSnLabel.setTextColor(getResources().getColor(R.color.rsa_label));
            getBinding().tvAndroidVersionLabel.setTextColor(getResources().getColor(R.color.rsa_label));
            getBinding().tvCurrentTimeLabel.setTextColor(getResources().getColor(R.color.rsa_label));
            getBinding().tvAvailTimeLabel.setTextColor(getResources().getColor(R.color.rsa_label));
            getBinding().tvWarningLabel.setTextColor(getResources().getColor(R.color.rsa_label));
        }
    }


    @Override
    public void initObservers() {
        // Only the query button is wired here; the option click listener and the result handlers
        // are set up in initViews.
        getBinding().btnQuery.setOnClickListener(this::onQueryClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rsa;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewModel = getActivityViewModel(RsaViewModel.class);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        // product
        viewModel.getQueryOptions().get(2).setMessage(getActivity().getString(R.string.select_product));
        productAdapter = new ProductAdapter();
        productAdapter.setNewData(viewModel.getQueryOptions());
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        getBinding().rvQueryOptions.setLayoutManager(mLayoutManager1);
        getBinding().rvQueryOptions.setAdapter(productAdapter);

        // model info
        modelAdapter = new ModelInfoAdapter();
        // The adapter is handed the view model's list itself, which is why the listeners and
        // handlers can change that list and then refresh this adapter.
        modelAdapter.setNewData(viewModel.getModelInfoList());
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        mLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        getBinding().rvModelInfo.setLayoutManager(mLayoutManager2);
        getBinding().rvModelInfo.setAdapter(modelAdapter);

        // With no saved product, serialNumber stays null, the first option shows the
        // not-applicable text and the query button is disabled.
        DeviceInfoProvider infoProvider = new DeviceInfoProvider(requireContext());
        SavedProduct info = infoProvider.getProductInfo();
        if (info != null) {
            serialNumber = info.Serial;
            if (TextUtils.isEmpty(serialNumber)) {
                serialNumber = info.getMachineTypeModel();
            }
        }

        // Rows 0 and 1 get the serial and current-model texts here, as row 2 got the
        // select-product text above, so the option list must hold at least three entries.
        viewModel.getQueryOptions().get(0).setMessage(String.format(getString(R.string.str_rsa_selected_product),
                TextUtils.isEmpty(serialNumber) ? getString(R.string.hardware_wifi_network_not_applicable) : serialNumber));

        if (TextUtils.isEmpty(serialNumber)) {
            getBinding().btnQuery.setEnabled(false);
        } else {
            getBinding().btnQuery.setEnabled(true);
        }


        viewModel.getQueryOptions().get(1).setMessage(String.format(getString(R.string.str_rsa_current_product), Build.MODEL));

        // Result visibility is restored from view model state, and a shown result overrides the
        // serial-based button state set just above.
        if (viewModel.isResultShown()) {
            getBinding().btnQuery.setEnabled(false);
            getBinding().layoutResult.setVisibility(View.VISIBLE);
        } else {
            getBinding().layoutResult.setVisibility(View.GONE);
        }

        // Called even while the result layout is hidden, so its views are filled from whatever
        // publish date the view model holds.
        showDeviceInfo(viewModel.getPublishDate());

        // Any click on an option row hides the result, dismisses and clears all three stored
        // dialogs, and marks a query as in progress; the rest runs only for the row's con view.
        productAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            getBinding().layoutResult.setVisibility(View.GONE);

            if (viewModel.getMarketNameDialog() != null) {
                viewModel.getMarketNameDialog().dismiss();
                viewModel.setMarketNameDialog(null);
            }
            if (viewModel.getModelNameDialog() != null) {
                viewModel.getModelNameDialog().dismiss();
                viewModel.setModelNameDialog(null);
            }

            if (viewModel.getParamDialog() != null) {
                viewModel.getParamDialog().dismiss();
                viewModel.setParamDialog(null);
            }
            viewModel.setResultShown(false);
            queryInProgress = true;
            if (v.getId() == R.id.con) {

                int code = viewModel.getQueryOptions().get(position).getCode();

                // Exactly one option is marked selected, and ProductAdapter shows that flag on the
                // row image.
                for (ResponseResult each : viewModel.getQueryOptions()) {
                    each.setSuccess(false);
                }

                viewModel.getQueryOptions().get(position).setSuccess(true);
                viewModel.setQueryType(code);

                // Only the market option keeps the model info list flagged visible; it is hidden
                // below until a market name is picked.
                if (code != QUERY_TYPE_MARKET) {
                    viewModel.setModelListVisible(false);
                }

                if (code == QUERY_TYPE_SN) {
                    getBinding().rvModelInfo.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(serialNumber)) {
                        getBinding().btnQuery.setEnabled(false);
                    } else {
                        getBinding().btnQuery.setEnabled(true);
                    }
                } else if (code == QUERY_TYPE_CURRENT) {
                    getBinding().rvModelInfo.setVisibility(View.GONE);
                    getBinding().btnQuery.setEnabled(true);
                } else if (code == QUERY_TYPE_MARKET) {
                    // The market lookup starts on the option click itself. When offline, the rows
                    // are still refreshed so the new selection shows, but no request is sent.
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        showErrorDialog(null, getActivity().getResources().getString(R.string.network_error_msg));
                        getBinding().btnQuery.setEnabled(false);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The button stays disabled until a model name is chosen, and model info and
                    // params are cleared so the market and model steps start empty.
                    showLoading();
                    getBinding().btnQuery.setEnabled(false);
                    viewModel.loadMarketNames();
                    viewModel.getModelInfoList().clear();
                    viewModel.getParams().clear();

                    getBinding().rvModelInfo.setVisibility(View.GONE);
                    viewModel.setModelListVisible(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Restores the model info list visibility kept in the view model.
        if (viewModel.isModelListVisible()) {
            getBinding().rvModelInfo.setVisibility(View.VISIBLE);
        } else {
            getBinding().rvModelInfo.setVisibility(View.GONE);
        }

        // Each lookup type reports to its own handler, observed with this fragment as lifecycle
        // owner.
        viewModel.loadData();
        viewModel.getSerialResult().observe(this, this::onSnLookupResult);
        viewModel.getCurrentDeviceResult().observe(this, this::onModelLookupResult);
        viewModel.getMarketNamesResult().observe(this, this::onMarketNameResult);
        viewModel.getModelNamesResult().observe(this, this::onModelNameResult);
        viewModel.getMarketResult().observe(this, this::onParamTypeResult);
        viewModel.getRequiredParamsResult().observe(this, this::onParamsSubmitResult);

    }


    /**
     * Handles queryBySerial results. A non-empty result is applied only while the serial option is
     * selected, and an empty or null result shows the no-result toast.
     */
    public final void onSnLookupResult(Resource res) {
        dismissLoading();
        if (!queryInProgress) return;
        ProfileResponse each = (ProfileResponse) res.getRes();
        if (each != null && each.content != null && !each.content.isEmpty()
                && viewModel.getQueryType() == QUERY_TYPE_SN) {
            applyModelLookup(each);
        } else if (each == null || each.content == null || each.content.isEmpty()) {
            HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
        }
    }


    /**
     * Handles the loadModelNames result requested by MarketNameListener.
     */
    public final void onModelNameResult(Resource res) {
        dismissLoading();
        if (viewModel.getQueryType() != QUERY_TYPE_MARKET)
            return;


        // Acts only while model info holds exactly the market-name row, so once a model row is
        // added later results are ignored; a stored model dialog that is no longer showing also
        // blocks it.
        if (viewModel.getModelNameDialog() != null && !viewModel.isModelNameDialogShowing() || viewModel.getModelInfoList().size() != 1)
            return;

        if (viewModel.getModelNameDialog() != null) {
            viewModel.getModelNameDialog().dismiss();
            viewModel.setModelNameDialog(null);
        }

        WarrantyResponse each = (WarrantyResponse) res.getRes();
        if (each != null && each.content != null && !each.content.isEmpty()) {
            // A single model is added directly without a dialog and enables the query button.
            // Several models open a dialog, and the pick is handled by ModelNameListener.
            if (each.content.size() == 1) {
                viewModel.getModelInfoList().add(new ModelInfoItem(getActivity().getResources().getString(R.string.str_rsa_model_name), each.content.get(0).modelName));
                modelAdapter.notifyDataSetChanged();
                viewModel.setModelListVisible(true);
                getBinding().btnQuery.setEnabled(true);
            } else if (viewModel.getQueryType() == QUERY_TYPE_MARKET) {
                List<String> names = new ArrayList<>();
                // Unlike market names, model names are not deduplicated.
                for (DeviceModel model : each.content) {
                    names.add(model.modelName);
                }
                // Keeps the preselected position inside the new list; a stale index falls back to
                // -1.
                if (modelIndex >= names.size()) {
                    modelIndex = -1;
                }
                SingleSelectDialog selectDialog =
                        new SingleSelectDialog(
                                getContext(), names, modelIndex, new ModelNameListener(this, names), R.string.select_product);
                selectDialog.show();
                viewModel.setModelNameDialogShowing(true);
                viewModel.setModelNameDialog(selectDialog);
            }
        } else {
            HelpApp.showToast(getActivity(), getResources().getString(R.string.search_no_result));
        }
    }


    /**
     * Rows for the query options. Clicks on a row's con view go to the listener set in initViews,
     * and the selected flag from the view model drives the row image.
     */
    public class ProductAdapter extends BaseQuickAdapter<ResponseResult, BaseViewHolder> {
        public ProductAdapter() {
            super(R.layout.item_rsa);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ResponseResult item) {
            ImageView imageView = helper.getView(R.id.ima);
            TextView textView = helper.getView(R.id.tv);
            String message = item.getMessage();
            // Text after the first colon is bold, e.g. for "Serial: ABC" only " ABC" is bold; a
            // message without a colon is shown plain.
            if (message.contains(":")) {
                SpannableStringBuilder text = new SpannableStringBuilder(message);
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                text.setSpan(span, message.indexOf(":") + 1, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(text);
            } else {
                textView.setText(message);
            }
            // Only the market option, code 3, shows the change-product views.
            if (item.getCode() != 3) {
                helper.setVisible(R.id.tv_change, false);
                helper.setVisible(R.id.ivChangeProduct, false);
            } else {
                helper.setVisible(R.id.tv_change, true);
                helper.setVisible(R.id.ivChangeProduct, true);
            }
            imageView.setSelected(item.isSuccess());
            helper.addOnClickListener(R.id.con);
        }


        /**
         * Each position gets its own view type, so RecyclerView reuses a holder only for the same
         * row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


    /**
     * Rows of the collected label-value pairs, such as the market name and model name, read from
     * the view model's model info list.
     */
    public class ModelInfoAdapter extends BaseQuickAdapter<ModelInfoItem, BaseViewHolder> {
        public ModelInfoAdapter() {
            super(R.layout.item_rsa_model_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ModelInfoItem item) {
            TextView keyTextView = helper.getView(R.id.tv_key);
            TextView valueTextView = helper.getView(R.id.tv_value);
            ConstraintLayout layout = helper.getView(R.id.con);
            keyTextView.setText(item.getKey());
            valueTextView.setText(item.getValue());
            // The value is indented by three layout margins, and every row but the first gets one
            // layout margin above it; the existing layout params objects are changed directly.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) valueTextView.getLayoutParams();
            params.leftMargin = (int) (3.0F * getResources().getDimension(R.dimen.layout_margin));
            if (helper.getAdapterPosition() != 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.layout_margin);
            }

        }


        /**
         * Per-position view types keep a holder from moving between the first row and later rows,
         * so the top margin set above never appears on the first row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
