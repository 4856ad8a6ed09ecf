/*
 * Drives the chat landing screen through four mutually exclusive states: loading, error, outside
 * working hours and the chat form. `initData` either resumes a page status saved in the arguments
 * or starts a login check that leads to `requestChatSession`. That method lazily builds and
 * attaches a `ChatPresenter` and asks it for chat settings. The result comes back through the
 * `ChatView` callbacks `onChatSettingsLoaded` and `showError`. Each show method writes its status
 * code into `viewModel`, so a recreated page can pick up where it left off. The presenter is
 * detached and dropped in `onDestroyView`.
 */
package com.lenovo.serviceit.support.chat.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.support.chat.view.FormView;
import com.lenovo.serviceit.support.chat.view.NotWorkTimeView;

import unnamed.AccountUtils;
import unnamed.ChatPresenter;
import unnamed.ChatSettings;
import unnamed.ChatView;
import unnamed.CloseEvent;
import unnamed.CustomDialog;
import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.LocaleStorage;
import unnamed.SavedProduct;
import unnamed.ServiceNavigator;

public class ChatLandingFragment extends HelpMvpBaseFragment implements ChatView {

    public ProgressBar progressBar;
    public FormView formView;
    public NotWorkTimeView notWorkTimeView;
    public EmptyViewStub emptyViewStub;

    public ChatPresenter presenter;

    @Override
    public void initListener() {
        // Retrying from the error view repeats the full login check before loading again.
        emptyViewStub.setEmptyClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        checkNetworkAndLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_landing;
    }

    @Override
    public void initData() {
        Bundle data = getArguments();
        if (data == null) {
            checkNetworkAndLoad();
        } else {
            // The codes mirror those the show methods store: 0 loading, 1 error, 2 outside hours,
            // 3 chat. A missing key yields -1 and falls to the fresh-start branch. Status 0 means
            // a request was in flight, so it is reissued rather than only redrawing the spinner.
            int type = data.getInt("PARAM_PAGE_STATUS", -1);
            if (type == 0) {
                requestChatSession();
            } else if (type == 1) {
                showErrorState();
            } else if (type == 2) {
                // The settings are read back from the serializable argument under
                // `PARAM_CHAT_RESPONSE` and cast.
                showNotWorkTimeState((ChatSettings) data.getSerializable("PARAM_CHAT_RESPONSE"));
            } else if (type == 3) {
                showChatState((ChatSettings) data.getSerializable("PARAM_CHAT_RESPONSE"));
            } else {
                checkNetworkAndLoad();
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // Do nothing here
    }

    @Override
    public void initViews(View view) {
        progressBar = (ProgressBar) findView(R.id.progress);
        formView = (FormView) findView(R.id.chat_view);
        notWorkTimeView = (NotWorkTimeView) findView(R.id.not_worktime_view);
        emptyViewStub = (EmptyViewStub) findView(R.id.error_view);
    }

    public final void requestChatSession() {
        showLoadingState();
        // The presenter is created once and reused across retries; `onDestroyView` nulls it so a
        // rebuilt view attaches a fresh one.
        if (presenter == null) {
            presenter = new ChatPresenter();
            presenter.attachView(this);
        }
        DeviceInfoProvider infoProvider = new DeviceInfoProvider(context);
        SavedProduct productInfo2 = infoProvider.getProductInfo();
        // With no saved product the id is sent as an empty string rather than null.
        presenter.loadChatSettings(LocaleStorage.getSavedCountry(), LocaleStorage.getSavedLanguage(), productInfo2 == null ? "" : productInfo2.ProductId);
    }

    public final void checkNetworkAndLoad() {
        if (AccountUtils.isLoggedIn()) {
            requestChatSession();
        } else {
            // When signed out the login screen opens instead, and `onActivityResult` decides what
            // happens on return.
            ServiceNavigator.openLogin(getActivity());
        }
    }

    public final void showErrorState() {
        // Recording the status here is what lets `initData` restore this state later.
        viewModel.putSerializableArg("PARAM_PAGE_STATUS", 1);
        progressBar.setVisibility(View.GONE);
        formView.setVisibility(View.GONE);
        notWorkTimeView.setVisibility(View.GONE);
        emptyViewStub.setLayoutType(2);
    }

    public final void showChatState(ChatSettings chatSettings) {
        viewModel.putSerializableArg("PARAM_PAGE_STATUS", 3);
        progressBar.setVisibility(View.GONE);
        formView.setVisibility(View.VISIBLE);
        notWorkTimeView.setVisibility(View.GONE);
        emptyViewStub.setLayoutType(3);
        formView.setSimpleViewModel(viewModel);
        formView.bind(chatSettings);
    }

    public final void showLoadingState() {
        viewModel.putSerializableArg("PARAM_PAGE_STATUS", 0);
        progressBar.setVisibility(View.VISIBLE);
        formView.setVisibility(View.GONE);
        notWorkTimeView.setVisibility(View.GONE);
        emptyViewStub.setVisibility(View.GONE);
    }

    public final void showNotWorkTimeState(ChatSettings chatSettings) {
        viewModel.putSerializableArg("PARAM_PAGE_STATUS", 2);
        progressBar.setVisibility(View.GONE);
        formView.setVisibility(View.GONE);
        notWorkTimeView.setVisibility(View.VISIBLE);
        emptyViewStub.setLayoutType(3);
        notWorkTimeView.showContent(chatSettings);
    }

    @Override
    public void showError(LabelledValue labelledValue) {
        showErrorState();
    }

    @Override
    public void onChatSettingsLoaded(ChatSettings chatSettings) {
        if (chatSettings != null) {
            // A non-empty status code other than "0" is treated as unsupported. For example, "" or
            // "0" shows the form, while "5" opens the dialog. Cancelling that dialog closes the
            // whole activity.
            if (!TextUtils.isEmpty(chatSettings.StatusCode) && !"0".equals(chatSettings.StatusCode)) {
                CustomDialog.showProgressWithCancel(getActivity(), R.string.dialog_not_support, R.string.dialog_not_support_hint, false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.cancel();
                        getActivity().finish();
                    }
                });
            } else {
                showChatState(chatSettings);
                // The settings are saved alongside status 3, so a restored page can rebuild the
                // form. A `CloseEvent` then goes out on the default bus.
                viewModel.putSerializableArg("PARAM_CHAT_RESPONSE", chatSettings);
                EventBus.getDefault().post(new CloseEvent());
            }
        } else {
            // Null settings are handled like a request failure.
            showErrorState();
        }
    }

    // Back from the login screen: load if signed in, otherwise leave
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither `requestCode` nor `resultCode` is checked; only the current login state decides
        // between loading and leaving.
        if (AccountUtils.isLoggedIn()) {
            requestChatSession();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops presenter callbacks from reaching views that no longer exist.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
