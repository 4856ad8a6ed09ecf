/*
 * Shows a non-cancelable prompt that invites the user to give feedback. It appears as a bottom
 * sheet in portrait layouts and as a plain dialog otherwise. onCreate reads the orientation flag
 * first, so onCreateDialog and setupViews can choose the dialog type and the background from it.
 * Both buttons save the checkbox state under one preference key, dismiss the dialog and log a
 * click. Confirming opens the feedback page and finishes the host activity, while cancelling
 * finishes every activity the stack manager tracks.
 */
package com.lenovo.serviceit.portal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewFeedbackPromotionBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

import unnamed.ActivityStackManager;
import unnamed.HelpPreferences;
import unnamed.Logger;
import unnamed.PageType;
import unnamed.ServiceNavigator;

public class FeedbackPromotionDialog extends DialogFragment {
    /**
     * Set in onCreate from a boolean resource, then read when the dialog is built and when its
     * background is chosen.
     */
    public boolean isPortrait;
    /**
     * Assigned in onCreateView, so setupViews and both click handlers depend on the view having
     * been inflated.
     */
    public ViewFeedbackPromotionBinding binding;

    private void setupViews() {
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // way out.
        setCancelable(false);
        // Portrait uses a background with large top corners to match the bottom-sheet
        // presentation, and other orientations use the plain card.
        Drawable background = ResourcesCompat.getDrawable(requireActivity().getResources(),
                isPortrait ? R.drawable.bg_card_top_large_corner : R.drawable.bg_card, null);
        binding.layout.setBackground(background);
        // The checkbox is seeded from the key that saveDontAskAgain writes on each toggle, not
        // from the key the two buttons write.
        boolean isShow = HelpPreferences.getBoolean2("ShouldShowDontAskAgain");
        binding.neverAgainBox.setChecked(isShow);
        binding.neverAgainBox.setOnCheckedChangeListener(FeedbackPromotionDialog::saveDontAskAgain);
        binding.answer.setOnClickListener(this::onConfirmClicked);
        binding.cancel.setOnClickListener(this::onCancelClicked);
    }

    /**
     * Blocks the calling thread for 150 ms before finishing the activity; an exception during the
     * sleep is only logged and the finish still happens.
     */
    public static void finishActivityAfterDelay(Activity activity) {
        try {
            Thread.sleep(150);
        } catch (Exception e) {
            Logger.error(e);
        }
        activity.finish();
    }

    /**
     * Static so it can serve as the checkbox listener by method reference, and it saves each
     * toggle at once, whichever button is pressed later.
     */
    public static void saveDontAskAgain(CompoundButton buttonView, boolean isChecked) {
        HelpPreferences.putBoolean("ShouldShowDontAskAgain", isChecked);
    }

    private void onConfirmClicked(View v) {
        // Records the checkbox choice under the key that decides whether the prompt is shown
        // again; the cancel path writes the same key.
        HelpPreferences.putBoolean("never_show_feedback_dialog", binding.neverAgainBox.isChecked());
        dismiss();
        // Finishes the host activity after the short pause, while the navigation below still uses
        // that activity as its starting point.
        finishAfterDelay();
        ServiceNavigator.startNavPage(requireActivity(), PageType.FEEDBACK, null);
        trackClick("feedback");
    }

    private void onCancelClicked(View v) {
        HelpPreferences.putBoolean("never_show_feedback_dialog", binding.neverAgainBox.isChecked());
        dismiss();
        trackClick("feedback_cancel");
        // Finishes every activity the stack manager tracks, not only the host.
        ActivityStackManager.getInstance().finishAll();
    }

    /**
     * Does nothing when the fragment is no longer attached, because getActivity then returns null.
     */
    public final void finishAfterDelay() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                finishActivityAfterDelay(activity);
            });
        }
    }

    /**
     * Logs one click under a fixed event name with a single parameter, "option", set to the given
     * name, for example "feedback" or "feedback_cancel".
     */
    public void trackClick(String name) {
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("option", name);
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", params);
    }

    @Override
    public int getTheme() {
        // The same style is passed to whichever dialog constructor onCreateDialog picks.
        return R.style.custom_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateDialog and onCreateView run, so both see the orientation for
        // this creation.
        isPortrait = requireActivity().getResources().getBoolean(R.bool.screen_direction_portrait);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return isPortrait ? new BottomSheetDialog(requireActivity(), getTheme())
                : new Dialog(requireActivity(), getTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching it to the container, because the dialog fragment puts the
        // returned view into its dialog.
        View dialogView = inflater.inflate(R.layout.view_feedback_promotion, container, false);
        binding = ViewFeedbackPromotionBinding.bind(dialogView);
        // Must run after the binding is set, since it reads and wires the bound views.
        setupViews();
        return dialogView;
    }
}
