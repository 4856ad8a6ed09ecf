/*
 * Hosts a four-step callback flow: the step fragments sit in one array and are swapped in a child
 * container. The current index is kept both in currentStep and in the activity-scoped view model,
 * so a rebuilt view reopens on the same step. The toolbar action button runs the visible step's
 * own check before advancing. On the last step it either submits or closes, depending on its
 * label. Step pages and adapters report back through EventBus ImageSelectionState events, which
 * can jump steps, switch the screen into its finished state or start a screenshot, while
 * refreshCallbackState rebuilds a per-user summary of saved callbacks from preferences.
 */
package com.lenovo.serviceit.support.callback;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentCallbackMainBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AccountInfo;
import unnamed.AccountUtils;
import unnamed.CallBackListDialog;
import unnamed.CustomDialog;
import unnamed.DateUtils;
import de.greenrobot.event.EventBus;
import unnamed.FileUtils;
import unnamed.FragmentAttachListener;
import unnamed.HelpPreferences;
import unnamed.ImageSelectionState;
import unnamed.PermissionUtils;
import unnamed.ScreenshotUtils;
import unnamed.StatusBarUtils;

public class CallBackMainFragment extends CommonFragment<FragmentCallbackMainBinding> {
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches it before
     * taking the screenshot.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0;
    /**
     * Index into fragments, 0 to 3, of the page on screen; switchToStep keeps it matched with the
     * view model and the step indicator.
     */
    public int currentStep;
    public CallBackViewModel viewModel24;
    /**
     * Raw preference entry of the only saved callback, or null when there are none or several;
     * tapping the info layout opens details only when it is set.
     */
    public String selectedCallback;
    public StepOneFragment stepOneFragment = new StepOneFragment();
    public StepTwoFragment stepTwoFragment = new StepTwoFragment();
    public StepThreeFragment stepThreeFragment = new StepThreeFragment();
    public StepFourFragment stepFourFragment = new StepFourFragment();
    /**
     * Filled in step order by initData, so fragments[i] is the page for step i.
     */
    public Fragment[] fragments = new Fragment[4];

    @Override
    public void initObservers() {
        getBinding().expandButton.setOnClickListener(this);
        getBinding().toolbarLayout.actionButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().callbackInfoLayout.setOnClickListener(this);
        getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(view -> this.onBackClick(view));
        getBinding().statusLayout.setEmptyClickListener(view -> this.onEmptyClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_callback_main;
    }

    @Override
    public void initData() {
        fragments[0] = stepOneFragment;
        fragments[1] = stepTwoFragment;
        fragments[2] = stepThreeFragment;
        fragments[3] = stepFourFragment;
        // Only the saved step's page is added here; the other pages are added later, on first
        // visit, by switchToStep.
        currentStep = viewModel24.getStep();
        getChildFragmentManager().beginTransaction().add(R.id.container, fragments[currentStep]).commit();
        getBinding().stepView.setStepState(currentStep);
        // This path bypasses switchToStep, so the button label and back visibility are set here to
        // match what it would set.
        if (currentStep < 3) {
            getBinding().toolbarLayout.actionButton.setText(getString(R.string.next));
        } else {
            getBinding().toolbarLayout.actionButton.setText(getString(R.string.service_provider_search_submit));
        }
        if (currentStep == 0) {
            getBinding().backLayout.setVisibility(View.GONE);
        } else {
            getBinding().backLayout.setVisibility(View.VISIBLE);
        }
        // A finished flow overrides both: back is hidden and the action button only closes.
        if (viewModel24.isReady()) {
            getBinding().backLayout.setVisibility(View.GONE);
            getBinding().toolbarLayout.actionButton.setText(getString(R.string.close));
        }
        refreshCallbackState();
        // Dismisses any keyboard still open from a previous step.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getBinding().contentLayout.getWindowToken(), 0);
    }

    @Override
    public void initViews(View view) {
        // Guarded because EventBus throws when the same subscriber registers twice; the matching
        // unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (this.getActivity() instanceof FragmentAttachListener) {
            ((FragmentAttachListener) (this.getActivity())).onFragmentAttached(this);
        }
        StatusBarUtils.setStatusBarTheme(this.getActivity(), R.color.bg_card, true);
        // initData reads viewModel24, so it depends on this assignment having run first; the model
        // is activity-scoped, so it survives this fragment's view being rebuilt.
        viewModel24 = getActivityViewModel(CallBackViewModel.class);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == getBinding().callbackInfoLayout.getId()) {
            // Set only when exactly one saved callback exists (see refreshCallbackState).
            if (selectedCallback == null) {
                return;
            }
            // Details are stored under the user id, an underscore and the first three '_' fields
            // of the entry; e.g. entry a_b_c for user 7 is looked up as 7_a_b_c.
            String accountKey = AccountUtils.getUserId() + "_";
            String[] selectedCallbackArray = selectedCallback.split("_");
            String value = accountKey + selectedCallbackArray[0] + "_" + selectedCallbackArray[1] + "_" + selectedCallbackArray[2];

            Gson gson = new Gson();
            String json = HelpPreferences.getString2(value);
            // Gson returns null for a missing or empty string, which ends the click here.
            AccountInfo[] value_new = gson.fromJson(json, AccountInfo[].class);
            if (value_new == null) {
                return;
            }
            List<AccountInfo> list = Arrays.asList(value_new);
            if (list != null && !list.isEmpty()) {
                for (AccountInfo a : list) {
                    a.setVerified(true);
                }
            }
            stepOneFragment.trackClick("available_request");
            CallBackListDialog callBackListDialog = new CallBackListDialog(requireActivity(), list);
            callBackListDialog.show();
        } else if (id == getBinding().expandButton.getId()) {
            // The selected state doubles as the open flag of the list that appears when several
            // callbacks are saved.
            getBinding().expandButton.setSelected(!getBinding().expandButton.isSelected());
            if (getBinding().expandButton.isSelected()) {
                getBinding().callbackRecycler.setVisibility(View.VISIBLE);
            } else {
                getBinding().callbackRecycler.setVisibility(View.GONE);
            }
        } else if (id == getBinding().toolbarLayout.actionButton.getId()) {
            // Each step's own check gates the move; a false result leaves the user on the current
            // page.
            if (currentStep == 0) {
                if (stepOneFragment.onNextClick()) {
                    nextStep();
                    // Fragment commits run asynchronously, so the step-two update is deferred by
                    // 500 ms rather than called at once.
                    new Handler().postDelayed(() -> resetStepTwo(), 500);
                }
            } else if (currentStep == 1) {
                if (stepTwoFragment.validate()) {
                    nextStep();
                }
            } else if (currentStep == 2) {
                if (stepThreeFragment.validateInputs()) {
                    nextStep();
                }
            } else if (currentStep == 3) {
                // On step 3 the label decides the action: it reads Submit until a finished-state
                // event relabels it Close.
                String action = getBinding().toolbarLayout.actionButton.getText().toString();
                if (action.equals(getString(R.string.service_provider_search_submit))) {
                    stepFourFragment.trackEvent("submit",null);
                    stepFourFragment.submitForm();
                } else if (action.equals(getString(R.string.close))) {
                    requireActivity().finish();
                }
            }
        } else if (id == getBinding().backButton.getId()) {
            // Back does nothing outside steps 1 to 3; each step logs its own back analytics before
            // moving one step down.
            if (currentStep > fragments.length - 1) {
                return;
            }
            if (currentStep <= 0) {
                return;
            } else {
                if (currentStep == 1) {
                    stepTwoFragment.trackClick("back");
                } else if (currentStep == 2) {
                    stepThreeFragment.trackStep("back");
                }else if (currentStep == 3) {
                    stepFourFragment.trackEvent("back",null);
                }
                switchToStep(currentStep - 1);
            }
        }

    }

    public final void requestStoragePermission() {
        // The screenshot proceeds only once both storage permissions are held; otherwise the
        // result comes back in onRequestPermissionsResult.
        if (PermissionUtils.hasAllPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            captureScreenshot();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    /**
     * Once the flow is finished, back leaves straight away; before that, the user must confirm
     * leaving.
     */
    public void handleBack() {
        if (viewModel24.isReady()) {
            requireActivity().finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * Flags are tested in a fixed order and only the first match acts, so an event carrying a
     * message always jumps steps, whatever else it sets. Such events come from
     * CallBackStepFourAdapter.reportEvent, whose count is the step to jump to.
     */
    public void onEventMainThread(ImageSelectionState imageState) {
        String message = imageState.getMessage();
        boolean hasEmail = imageState.hasEmail();
        boolean hasPhone = imageState.hasPhone();
        boolean isVerified = imageState.isVerified();
        boolean isLocked = imageState.isLocked();
        boolean isBound = imageState.isBound();
        boolean isEnabled = imageState.isEnabled();
        boolean isDefault = imageState.isDefault();
        if (message != null) {
            switchToStep(imageState.getCount());
        } else if (hasEmail) {
            getBinding().backButton.setVisibility(View.GONE);
            getBinding().divider.setVisibility(View.GONE);
            getBinding().toolbarLayout.actionButton.setText(getActivity().getString(R.string.close));
            // When callMethod contains Now, the summary is left as it is; otherwise it is rebuilt
            // from preferences.
            String value = viewModel24.getParams().get("callMethod");
            if (value != null && value.contains("Now")) {
                return;
            }
            refreshCallbackState();
        } else if (isVerified) {
            getBinding().backButton.setVisibility(View.GONE);
            getBinding().divider.setVisibility(View.GONE);
            getBinding().toolbarLayout.actionButton.setText(getActivity().getString(R.string.close));
        } else if (isBound) {
            // switchToStep commits asynchronously, so the list is passed to step four only after a
            // 500 ms delay.
            List list = imageState.getItems();
            switchToStep(3);
            new Handler().postDelayed(() -> showListInStepFour(list), 500);
        } else if (hasPhone) {
            requestStoragePermission();
        } else if (isLocked) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getBinding().contentLayout.getWindowToken(), 0);
        } else if (isEnabled) {
            if (stepTwoFragment != null) {
                stepTwoFragment.reloadData();
            }
        } else if (isDefault) {
            // Sets status layout type 2; onEmptyClick later sets type 3 when the user taps to
            // retry.
            getBinding().statusLayout.setLayoutType(2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers an empty result when the request is cancelled.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (REQUEST_PERMISSION_STORAGE == requestCode) {
            // Both grants, write then read in request order, are needed.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                captureScreenshot();
            }
        }
    }

    public final void showListInStepFour(List list) {
        stepFourFragment.showItems(list);
    }

    public final void resetStepTwo() {
        stepTwoFragment.updateCaseNumberVisibility();
    }

    private void onEmptyClick(View view) {
        // Acts only while the view model's refreshing flag is set; clearing it first makes further
        // taps do nothing until the flag is set again.
        if (viewModel24.isRefreshing()) {
            viewModel24.setRefreshing(false);
            getBinding().statusLayout.setLayoutType(3);
            // The agreed flag picks what reloads: step one's network check or step two's data.
            if (viewModel24.isAgreed()) {
                stepOneFragment.checkNetworkAndLoad();
            } else {
                stepTwoFragment.loadData();
            }
        }
    }

    private void onBackClick(View view) {
        handleBack();
    }

    public final void onExitConfirmed(DialogInterface dialog, int which) {
        stepFourFragment.trackEvent("exit_progress",null);
        requireActivity().finish();
    }

    /**
     * Static because it uses only the dialog passed in.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void captureScreenshot() {
        // The toolbar and the scroll content are captured separately and merged into one image.
        Bitmap statusBarBitmap = ScreenshotUtils.captureToolbar(getBinding().toolbarLayout.toolbar);
        Bitmap navBarBitmap = ScreenshotUtils.captureView(getBinding().scrollContent);
        Bitmap screenshot = ScreenshotUtils.mergeBitmaps(statusBarBitmap, navBarBitmap);
        // The millisecond timestamp keeps names distinct, giving screenshot<millis>.png in the
        // help cache directory.
        String screenshotPath = FileUtils.getHelpCacheDir(getActivity()) + "screenshot" + System.currentTimeMillis() + ".png";

        File file = new File(screenshotPath);
        // A failed create is only logged; FileOutputStream below creates the file itself or fails
        // into the catch.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (FileOutputStream outputStream = new FileOutputStream(screenshotPath)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The image is copied into the media store, and the scan broadcast makes the file
            // itself visible to gallery apps.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshCallbackState() {
        // Cleared first so that it ends non-null only in the single-entry branch.
        selectedCallback = null;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().contentLayout.getLayoutParams();
        int margin = (int) getResources().getDimension(com.lenovo.serviceit.R.dimen.layout_margin);
        String key = AccountUtils.getUserId() + "_callback";
        List<String> callbackList = new ArrayList<>();
        // The per-user preference holds entries joined by '#', each split on '_' into fields; e.g.
        // a#b gives two entries and the multi-entry layout.
        String callback = HelpPreferences.getString2(key);
        if (!TextUtils.isEmpty(callback)) {
            String[] str = callback.split("#");
            if (str.length > 0) {
                for (String s : str) {
                    callbackList.add(s);
                }
            }
        }
        getBinding().expandButton.setSelected(false);
        // With more than one entry, a count and a collapsed list are shown; with exactly one, its
        // time is shown inline; with none, the block is hidden and its top margin dropped.
        if (callbackList.size() > 1) {
            getBinding().callbackLayout.setVisibility(View.VISIBLE);
            layoutParams.topMargin = margin;
            getBinding().callbackCount.setVisibility(View.VISIBLE);
            getBinding().expandButton.setVisibility(View.VISIBLE);
            getBinding().callbackRecycler.setVisibility(View.GONE);
            getBinding().callbackTime.setVisibility(View.GONE);
            int expiredCount = 0;
            for (String s : callbackList) {
                String[] array = s.split("_");
                // The start time is the third field's part before '~' with spaces removed, after
                // the second field; e.g. fields x, D and '10:00 ~ 11:00' give 'D 10:00'.
                String time = array[1] + " " + array[2].split("~")[0].replace(" ", "");
                long calendar = DateUtils.compareWithNow(time);
                // Counts entries that compareWithNow rates at zero or above, the same test the
                // single-entry branch and the adapter use to show the slot instead of the
                // completed text.
                if (calendar >= 0) {
                    expiredCount += 1;
                }
            }
            getBinding().callbackCount.setText(expiredCount + "");
            // A new adapter and layout manager are set on each refresh, replacing any earlier
            // list.
            AvailableCallbackAdapter avail = new AvailableCallbackAdapter();
            avail.setNewData(callbackList);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            getBinding().callbackRecycler.setLayoutManager(llm);
            getBinding().callbackRecycler.setAdapter(avail);
        } else if (callbackList.size() == 1) {
            selectedCallback = callbackList.get(0);
            getBinding().callbackLayout.setVisibility(View.VISIBLE);
            layoutParams.topMargin = margin;
            String[] array = callbackList.get(0).split("_");
            String time = array[1] + " " + array[2].split("~")[0].replace(" ", "");
            long calendar = DateUtils.compareWithNow(time);
            if (calendar >= 0) {
                // While still pending, the full slot is shown: the second field, then the whole
                // range.
                String input = array[1] + "    " + array[2];
                getBinding().callbackTime.setText(input);
            } else {
                getBinding().callbackTime.setText(getString(R.string.str_callback_completed));
            }
            getBinding().callbackCount.setVisibility(View.GONE);
            getBinding().expandButton.setVisibility(View.GONE);
            getBinding().callbackRecycler.setVisibility(View.GONE);
        } else {
            getBinding().callbackLayout.setVisibility(View.GONE);
            layoutParams.topMargin = 0;
        }

    }

    /**
     * Cancel only dismisses the dialog; Exit logs the event and finishes the activity.
     */
    public final void showExitDialog() {
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setMessageHtml(requireActivity().getResources().getString(R.string.str_callback_exit));
        dialog.setTitle(requireActivity().getResources().getString(R.string.str_ecom_language_tips));
        dialog.setCloseButton(requireActivity().getResources().getString(R.string.cancel), (dialog12, which) -> dismissDialog(dialog12, which));
        dialog.setLeftButton(requireActivity().getResources().getString(R.string.exit), (dialog1, which) -> onExitConfirmed(dialog1, which));
        dialog.show();
    }

    public final void switchToStep(int step) {
        // Reselecting the current step would hide and reshow the same page, so it is skipped.
        if (step == currentStep) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        transaction.hide(fragments[currentStep]);
        // Pages are added on first visit and afterwards only hidden or shown, so each keeps its
        // state as the user moves back and forth.
        if (!fragments[step].isAdded()) {
            transaction.add(R.id.container, fragments[step]);
        } else {
            transaction.show(fragments[step]);
        }
        transaction.commit();
        currentStep = step;

        if (currentStep == 0) {
            getBinding().backLayout.setVisibility(View.GONE);
        } else {
            getBinding().backLayout.setVisibility(View.VISIBLE);
        }
        // Saving the step lets initData restore it when this view is rebuilt.
        viewModel24.setStep(currentStep);
        getBinding().stepView.setStepState(currentStep);

        if (currentStep < 3) {
            getBinding().toolbarLayout.actionButton.setText(getString(R.string.next));
        } else {
            getBinding().toolbarLayout.actionButton.setText(getString(R.string.service_provider_search_submit));
        }
    }


    public final void nextStep() {
        // Stops at the last index; leaving step 3 happens through submit or close, not here.
        if (currentStep < fragments.length - 1) {
            switchToStep(currentStep + 1);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initViews, so a destroyed view receives no further
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Lists saved callbacks when more than one exists; each row opens the same details dialog as
     * the single-entry info layout.
     */
    public class AvailableCallbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AvailableCallbackAdapter() {
            super(R.layout.item_avail);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView never reuses one row's view
            // for another.
            return position;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String list) {
            String[] array = list.split("_");
            String time = array[1] + " " + array[2].split("~")[0].replace(" ", "");
            long calendar = DateUtils.compareWithNow(time);
            if (calendar >= 0) {
                baseViewHolder.setText(R.id.tv_avail_right, array[1] + "    " + array[2]);
            } else {
                baseViewHolder.setText(R.id.tv_avail_right, requireActivity().getString(R.string.str_callback_completed));
            }

            // The listener captures this row's fields, so each row opens its own stored details.
            baseViewHolder.getView(R.id.con).setOnClickListener(view -> onItemClick(array, view));
        }

        public final void onItemClick(String[] array, View view) {
            String key = AccountUtils.getUserId() + "_";
            String value = key + array[0] + "_" + array[1] + "_" + array[2];
            Gson gson = new Gson();
            String json = HelpPreferences.getString2(value);
            AccountInfo[] value_new = gson.fromJson(json, AccountInfo[].class);
            if (value_new == null) {
                return;
            }
            List<AccountInfo> list = Arrays.asList(value_new);
            if (list != null && !list.isEmpty()) {
                for (AccountInfo a : list) {
                    a.setVerified(true);
                }
            }
            stepOneFragment.trackClick("available_request");
            CallBackListDialog callBackListDialog = new CallBackListDialog(requireActivity(), list);
            callBackListDialog.show();
        }

    }

}
