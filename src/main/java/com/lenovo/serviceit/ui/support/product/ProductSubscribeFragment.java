/*
 * Edits a product's email subscription: four content-type checkboxes, an operating system and an
 * email frequency, then submits the product through a presenter. initViews reads the product from
 * "PARAM_PRODUCT" and ticks the checkboxes from its comma-separated subscriptionType. initData
 * fills the operating-system and frequency name lists and seeds selectedSubscriptionTypes from the
 * same string. Checkbox clicks and the two picker dialogs change selectedSubscriptionTypes and the
 * product's fields directly, and each calls updateSaveButtonEnabled. Save joins the selection back
 * into subscriptionType and submits the product; success posts ProductChangeEvent(4) and closes
 * the activity, while an error offers a retry that submits again.
 */
package com.lenovo.serviceit.ui.support.product;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ExceptionDialogHelper;
import unnamed.ApiError;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;

import unnamed.Resource;
import unnamed.BaseView;
import de.greenrobot.event.EventBus;

import unnamed.Product;
import unnamed.ProductChangeEvent;
import unnamed.ProductDeletePresenter;

public class ProductSubscribeFragment extends HelpMvpBaseFragment implements BaseView {

    @BindView(R.id.cancel_subscription)
    public TextView cancelSubscription;
    @BindView(R.id.save_subscription)
    public TextView saveSubscription;
    @BindView(R.id.button_dev)
    public LinearLayout buttonDev;
    @BindView(R.id.lid_driver_stay)
    public CheckBox lidDriverStay;
    @BindView(R.id.iv_driver)
    public ImageView ivDriver;
    @BindView(R.id.lid_guider_stay)
    public CheckBox lidGuiderStay;
    @BindView(R.id.iv_guider)
    public ImageView ivGuider;
    @BindView(R.id.lid_solution_stay)
    public CheckBox lidSolutionStay;
    @BindView(R.id.iv_solution)
    public ImageView ivSolution;
    @BindView(R.id.lid_security_stay)
    public CheckBox lidSecurityStay;
    @BindView(R.id.iv_security)
    public ImageView ivSecurity;
    @BindView(R.id.system_operation)
    public TextView systemOperation;
    @BindView(R.id.iv_system)
    public ImageView ivSystem;
    @BindView(R.id.lv_operation)
    public ListView lvOperation;
    @BindView(R.id.email_frequency)
    public TextView emailFrequency;
    @BindView(R.id.iv_email)
    public ImageView ivEmail;
    @BindView(R.id.email)
    public RelativeLayout email;
    @BindView(R.id.system)
    public RelativeLayout system;
    //要订阅的产品
    public Product product;
    //订阅
    public ProductDeletePresenter subscribePresenter;
    //订阅类型的存储
    public ArrayList<String> selectedSubscriptionTypes = new ArrayList<>();
    //系统版本的存储
    public ArrayList<String> operatingSystemNames = new ArrayList<>();
    //邮件频率的存储
    public ArrayList<String> emailFrequencyNames = new ArrayList<>();
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view, because the fields need that view
        // tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribePresenter != null) {
            subscribePresenter.detachView();
            subscribePresenter = null;
        }
        // The presenter is detached before the views are released, so a pending result cannot
        // touch unbound fields.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subcribe_product;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            //获取数据
            product = (Product) bundle.getSerializable("PARAM_PRODUCT");
        }
        initSubscriptionOptions();
    }

    /*
     * 初始化订阅的模块
     * */
    public final void initSubscriptionOptions() {
        // contains() matches substrings of the raw string: "Driver,KB" ticks the driver and
        // solution boxes and turns their icons blue. Only the views are set here; the selection
        // list is filled in initData.
        if (!TextUtils.isEmpty(product.subscriptionType)) {
            if (product.subscriptionType.contains("Driver")) {
                lidDriverStay.setChecked(true);
                ivDriver.setImageResource(R.drawable.driver_blue);
            }
            if (product.subscriptionType.contains("Manual")) {
                lidGuiderStay.setChecked(true);
                ivGuider.setImageResource(R.drawable.pdf_blue);
            }
            if (product.subscriptionType.contains("KB")) {
                lidSolutionStay.setChecked(true);
                ivSolution.setImageResource(R.drawable.solution_blue);
            }
            if (product.subscriptionType.contains("Video")) {
                lidSecurityStay.setChecked(true);
                ivSecurity.setImageResource(R.drawable.video_blue);
            }
        }
        // Each listener runs after the checkbox has toggled, so isChecked gives the new state. It
        // adds or removes the token and switches the icon between blue and gray.
        lidDriverStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lidDriverStay.isChecked()) {
                    selectedSubscriptionTypes.add("Driver");
                    ivDriver.setImageResource(R.drawable.driver_blue);
                } else {
                    selectedSubscriptionTypes.remove("Driver");
                    ivDriver.setImageResource(R.drawable.driver_gray);
                }
                updateSaveButtonEnabled();
            }
        });
        lidGuiderStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox lidGuiderStay = v.findViewById(R.id.lid_guider_stay);
                if (lidGuiderStay.isChecked()) {
                    selectedSubscriptionTypes.add("Manual");
                    ivGuider.setImageResource(R.drawable.pdf_blue);
                } else {
                    selectedSubscriptionTypes.remove("Manual");
                    ivGuider.setImageResource(R.drawable.pdf_gray);
                }
                updateSaveButtonEnabled();
            }
        });
        lidSolutionStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        CheckBox lidSolutionStay = v.findViewById(R.id.lid_solution_stay);
                if (lidSolutionStay.isChecked()) {
                    selectedSubscriptionTypes.add("KB");
                    ivSolution.setImageResource(R.drawable.solution_blue);
                } else {
                    selectedSubscriptionTypes.remove("KB");
                    ivSolution.setImageResource(R.drawable.solution_gray);
                }
                updateSaveButtonEnabled();
            }
        });
        lidSecurityStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox lidSecurityStay = v.findViewById(R.id.lid_security_stay);
                if (lidSecurityStay.isChecked()) {
                    selectedSubscriptionTypes.add("Video");
                    ivSecurity.setImageResource(R.drawable.video_blue);
                } else {
                    selectedSubscriptionTypes.remove("Video");
                    ivSecurity.setImageResource(R.drawable.video_gray);
                }
                updateSaveButtonEnabled();
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // Click handlers are registered in initListener. Cancel closes the host activity without
        // saving anything.
        switch (view.getId()) {
            case R.id.save_subscription:
                submitSubscriptionChanges();
                break;
            case R.id.cancel_subscription:
                getActivity().finish();
                break;
            case R.id.system:
                showOperatingSystemPicker();
                break;
            case R.id.email:
                showEmailFrequencyPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // With no product, nothing is filled in and the save button state is not updated.
        if (product == null) {
            return;
        }
        // The first code in the operatingSystem array becomes the preselected code. The loop shows
        // the name of the entry whose code matches it; for example, if it equals the second
        // entry's code, that entry's name is displayed.
        if (product.operatingSystem != null && product.operatingSystem.length != 0) {
            product.selectOperatingSystem = product.operatingSystem[0];
        }
        if (product.operatingSystems != null) {
            for (int i = 0; i < product.operatingSystems.size(); i++) {
                String name = product.operatingSystems.get(i).getName();
                operatingSystemNames.add(name);
                if (!TextUtils.isEmpty(product.selectOperatingSystem)) {
                    if (product.selectOperatingSystem.equals(product.operatingSystems.get(i).getCode()
)) {
                        systemOperation.setText(name);
                    }
                }
            }
        }

        //填充已有产品订阅的类型
        selectedSubscriptionTypes.clear();
        if (!TextUtils.isEmpty(product.subscriptionType)) {
            // The list is cleared first so a repeated initData does not duplicate tokens.
            // split(",") turns "Driver,KB" into ["Driver", "KB"].
            Collections.addAll(selectedSubscriptionTypes, product.subscriptionType.split(","));
        }

        //邮件频率，默认值为0，这里传递的是ID则需要显性化为名称
        emailFrequencyNames.add(getString(R.string.lenovo_id_email_frequency_daily));
        emailFrequencyNames.add(getString(R.string.lenovo_id_email_frequency_weekly));
        emailFrequencyNames.add(getString(R.string.lenovo_id_email_frequency_monthly));

        // emailFrequency holds an index as a string: "1" displays the weekly name.
        if (!TextUtils.isEmpty(product.emailFrequency)) {
            emailFrequency.setText(emailFrequencyNames.get(Integer.valueOf(product.emailFrequency)));
        }
        // Fallback display values: the first OS name when no code matched, and the daily name when
        // no frequency is stored. These only set the text; the product fields stay empty until the
        // user picks.
        if (!operatingSystemNames.isEmpty() && TextUtils.isEmpty(systemOperation.getText().toString())) {
            systemOperation.setText(operatingSystemNames.get(0));
        }
        if (TextUtils.isEmpty(emailFrequency.getText().toString()) && !emailFrequencyNames.isEmpty()) {
            emailFrequency.setText(emailFrequencyNames.get(0));
        }
        updateSaveButtonEnabled();
    }

    @Override
    public void onSaveSuccess(Resource<Product> apiResponse) {
        HelpApp.showToast(getActivity(), getString(R.string.lenovo_id_profile_saved));
        EventBus.getDefault().post(new ProductChangeEvent(4));
        getActivity().finish();
    }

    /**
     * 判断是否需要保存数据
     */
    public final boolean isSettingsEmpty() {
        // True when the product has neither an OS code nor a frequency, or when there is no
        // product.
        return product == null || (TextUtils.isEmpty(product.selectOperatingSystem) && TextUtils.isEmpty(product.emailFrequency));
    }

    /**
     * 判断是否订阅了新的数据类型
     */
    public final boolean isSubscriptionTypesEmpty() {
        return selectedSubscriptionTypes == null || selectedSubscriptionTypes.isEmpty();
    }

    /*
     * 保存已订阅数据
     * */
    public final void submitSubscriptionChanges() {
        // Empty fields are set to "" so the submitted product carries empty strings rather than
        // nulls.
        if (TextUtils.isEmpty(product.selectOperatingSystem)) {
            product.selectOperatingSystem = "";
        }
        if (TextUtils.isEmpty(product.emailFrequency)) {
            product.emailFrequency = "";
        }
        if (TextUtils.isEmpty(product.priority)) {
            product.priority = "";
        }
        // Rebuilds the joined string: ["Driver", "KB"] becomes "Driver,KB", with no trailing comma
        // because the last token is appended alone. An empty list gives "".
        product.subscriptionType = "";
        for (int i = 0; i < selectedSubscriptionTypes.size(); i++) {
            if (i == selectedSubscriptionTypes.size() - 1) {
                product.subscriptionType += String.valueOf(selectedSubscriptionTypes.get(i));
            } else {
                product.subscriptionType += String.valueOf(selectedSubscriptionTypes.get(i)) + ",";
            }
        }
        // Created on first save and reused for retries triggered from showError.
        if (subscribePresenter == null) {
            subscribePresenter = new ProductDeletePresenter();
            subscribePresenter.attachView(this);
        }
        subscribePresenter.submit(product);
    }

    public final void updateSaveButtonEnabled() {
        // Save is disabled only when the settings and the type list are both empty; any single
        // value enables it.
        boolean enabled = isSettingsEmpty() && isSubscriptionTypesEmpty();
        saveSubscription.setEnabled(!enabled);
    }

    /**
     * 系统弹出框
     */
    @SuppressLint("NewApi")
    public final void showOperatingSystemPicker() {
        // The arrow points up while the dialog is open and turns back down on select or cancel.
        ivSystem.setImageResource(R.drawable.arrow_up_blue);
        lvOperation.setVisibility(View.VISIBLE);
        new SingleSelectDialog(getActivity(), operatingSystemNames, new SingleSelectDialog.SelectListener() {
            @Override
            public void onItemSelected(int position) {
                ivSystem.setImageResource(R.drawable.arrow_down_blue);
                // The position maps straight to operatingSystems because operatingSystemNames was
                // built in the same order.
                product.selectOperatingSystem = product.operatingSystems.get(position).getCode()
;
                systemOperation.setText(operatingSystemNames.get(position));
                updateSaveButtonEnabled();
            }

            @Override
            public void onCancel() {
                ivSystem.setImageResource(R.drawable.arrow_down_blue);
            }
        }, R.string.lenovo_id_email_more_subscriptions_operating_system).show();
    }


    /**
     * 邮件周期弹出框
     */
    @SuppressLint("NewApi")
    public final void showEmailFrequencyPicker() {
        ivEmail.setImageResource(R.drawable.arrow_up_blue);
        new SingleSelectDialog(getActivity(), emailFrequencyNames, new SingleSelectDialog.SelectListener() {
            @Override
            public void onItemSelected(int position) {
                ivEmail.setImageResource(R.drawable.arrow_down_blue);
                // Stores the position as a string index, the form initData reads back through
                // Integer.valueOf.
                product.emailFrequency = position + "";
                emailFrequency.setText(emailFrequencyNames.get(position));
                updateSaveButtonEnabled();
            }

            @Override
            public void onCancel() {
                ivEmail.setImageResource(R.drawable.arrow_down_blue);
            }
        }, R.string.lenovo_id_email_frequency).show();
    }

    @Override
    public void initListener() {
        setClickListener(saveSubscription);
        setClickListener(cancelSubscription);
        setClickListener(system);
        setClickListener(email);
    }

    @Override
    public void showError(ApiError apiError) {
        // After the base handling, shows a network-error dialog for every error; its button
        // resubmits the current state through submitSubscriptionChanges.
        super.showError(apiError);
        new ExceptionDialogHelper(getActivity()).showDialog(
getActivity().getString(R.string.network_error), getActivity().getString(R.string.network_error_content), null, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitSubscriptionChanges();
            }
        });
    }
}
