/*
 * Shows the contact options for the selected product, or sends the user to pick a product first.
 * initData chooses the source of the options: a stored error, a stored option list, or a request
 * through DevicePresenter. The presenter reports back through showWaitDailog, hideWaitDailog,
 * showError and showItems. These write the error code, the error message or the option list JSON
 * into viewModel string args, under the same keys that initData reads from the arguments.
 */
package com.lenovo.serviceit.support.contactus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentContactUsBinding;

import java.util.List;

import unnamed.DeviceInfoProvider;
import unnamed.DevicePresenter;
import unnamed.FinishEvent;
import unnamed.JsonUtils;
import unnamed.LabelledValue;
import unnamed.NextPageParams;
import unnamed.SimplePageType;
import unnamed.ProductListView;
import unnamed.ServiceItemAdapter;
import unnamed.ServiceNavigator;
import unnamed.ServiceItem;

public class ContactUsFragment extends HelpMvpBaseFragment implements ProductListView {

  public ServiceItemAdapter adapter;

  public DevicePresenter presenter;

  public FragmentContactUsBinding binding;

  @Override
  public void initListener() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_contact_us;
  }

  @Override
  public void initData() {
    // The provider supplies the selected product, and the wwarr and language values that every
    // options request is sent with.
    DeviceInfoProvider provider = new DeviceInfoProvider(context);

    if(provider.getSelectedProduct() != null){
      // The arguments are checked in a fixed order: a stored error wins over a stored option list,
      // and the presenter is asked only when neither is usable.
      Bundle extras = getArguments();
      if (extras == null) {
        loadOptions(provider.getWwarr(), provider.getLanguage());
      } else {
        String errorCode = extras.getString("PARAM_ERROR_CODE");
        String errorMsg = extras.getString("PARAM_ERROR_MSG");
        // Both code and message must be non-empty; with only one of them set, the code falls
        // through to the option list check.
        if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(errorMsg)) {
          LabelledValue model = LabelledValue.of(errorCode, errorMsg);
          showError(model);
        } else {
          String json = extras.getString("PARAM_OPTION_LIST");
          if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic element type, so the JSON is
            // parsed into ServiceItem objects rather than untyped maps.
            List<ServiceItem> list = JsonUtils.fromJsonType(json, new TypeToken<List<ServiceItem>>() {
            });
            showItems(list);
          } else {
            loadOptions(provider.getWwarr(), provider.getLanguage());
          }
        }
      }
    } else{
      //判断是否需要先选择完产品
      Bundle bundle = new Bundle();
      // This tells the selection page which page to open once a product is chosen, so the user
      // comes back to contact us.
      bundle.putInt(NextPageParams.nextPageIdKey, SimplePageType.CONTACT_US.getValue());
      bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
      // 重要：这里首先需要先选择产品
      ServiceNavigator.startSimplePageWithArgs(getActivity(), SimplePageType.SELECT_PRODUCT,bundle);
      // The current activity is closed so this screen, which has no product, is not left under the
      // selection page.
      getActivity().finish();
    }
  }

  @Override
  public void initViews(View contentView) {
    // Falls back to "unknown" when there are no arguments or no "source" key; the adapter receives
    // this value.
    String source = "unknown";
    Bundle extras = getArguments();
    if (extras != null) {
      source = extras.getString("source", "unknown");
    }
    // Relies on binding having been set by onCreateView.
    adapter = new ServiceItemAdapter(context, source);
    binding.contactListView.setAdapter(adapter);
  }

  @Override
  public void showWaitDailog() {
    // 等待框显示时，清空错误信息，不然无法显示等待框
    viewModel.putStringArg("PARAM_ERROR_CODE", "");
    viewModel.putStringArg("PARAM_ERROR_MSG", "");
    // The empty stub uses type 1 while waiting, 2 on error and 3 when waiting ends.
    binding.emptyStub.setLayoutType(1);
  }

  @Override
  public void hideWaitDailog() {
    binding.emptyStub.setLayoutType(3);
  }

  @Override
  public boolean isWaitDialogEnabled() {
    return true;
  }

  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentContactUsBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * The presenter is created and attached once, so retries reuse the same instance.
   */
  public final void loadOptions(String wwarr, String language) {
    if (presenter == null) {
      presenter = new DevicePresenter();
      presenter.attachView(this);
    }
    presenter.signDevice(wwarr, language);
  }

  public final void onRetryClick(View v) {
    DeviceInfoProvider provider = new DeviceInfoProvider(context);
    // Retry reads wwarr and language again, so a change since the first load is picked up.
    loadOptions(provider.getWwarr(), provider.getLanguage());
  }

  @Override
  public void onViewClick(View view) {
  }

  @Override
  public void showError(LabelledValue model) {
    // 显示错误时，记录错误信息
    viewModel.putStringArg("PARAM_ERROR_CODE", model.getKey());
    // A later showWaitDailog clears both values again.
    viewModel.putStringArg("PARAM_ERROR_MSG", model.getValue());
    binding.emptyStub.setLayoutType(2);
    // The stub's click becomes a retry that repeats the options request.
    binding.emptyStub.setEmptyClickListener(this::onRetryClick);
    binding.emptyStub.setEmptyContent(model.getValue());
  }

  @Override
  public void showItems(List<ServiceItem> list) {
    // The full list is saved, but only the children of the first item with category 6 are shown;
    // if no item has that category, or the list is empty, the adapter keeps its old items.
    viewModel.putStringArg("PARAM_OPTION_LIST", JsonUtils.toJson2(list));
    for (ServiceItem item : list) {
      if (item.getCategory() == 6) {
        adapter.setItems(item.getChildren());
        break;
      }
    }
  }

  /**
   * Delivered because isEventBusEnabled returns true; any FinishEvent closes the host activity.
   */
  public void onEventMainThread(FinishEvent event) {
    getActivity().finish();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
