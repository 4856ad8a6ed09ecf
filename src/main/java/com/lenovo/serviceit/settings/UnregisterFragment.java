/*
 * Shows the account unregister explanation and turns the first annotated part of its text into a
 * blue link that opens the contact-us page. The text is read from the layout's content view and
 * rebuilt as a SpannableString so that spans can be added. Back, from the toolbar or the system,
 * pops the page and resets the remembered settings option to -1 through fields that initViews
 * fills.
 */
package com.lenovo.serviceit.settings;

import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentUnregisterBinding;

import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

public class UnregisterFragment extends CommonFragment<FragmentUnregisterBinding> {
    public NavController navController;
    public SettingsViewModel viewModel;

    private void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public boolean isBackPressEnabled() {
        final NavController navController = Navigation.findNavController(getBinding().getRoot());
        boolean startDestination = navController.getGraph().getStartDestination() == R.id.settingsFragment;
        Logger.log(logTag + "startDestination:" + startDestination);
        if (!startDestination) {
            getBinding().toolbar.setNavigationIcon(null);
        }
        return startDestination;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregister;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Copying to a SpannedString and then a SpannableString keeps the Annotation spans from
        // the resource text while allowing new spans to be set.
        SpannedString text = new SpannedString(getBinding().content.getText());
        SpannableString spannable = new SpannableString(text);
        // style the first annotated part of the text as a blue clickable span
        Annotation[] spans = spannable.getSpans(0, spannable.length(), Annotation.class);
        // Text with no annotation is set back unchanged, and any annotations after the first stay
        // unstyled.
        if (spans.length > 0) {
            Annotation annotation = spans[0];
            int spanStart = spannable.getSpanStart(annotation);
            int spanEnd = spannable.getSpanEnd(annotation);
            CharacterStyle span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ServiceNavigator.startSimplePage(requireActivity(), SimplePageType.CONTACT_US);
                }
            };
            ForegroundColorSpan blue = new ForegroundColorSpan(HelpApp.getInstance().getResources().getColor(R.color.main_color_blue));
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link. Both spans
            // cover the same range, so an annotation over characters 10 to 20 makes exactly those
            // characters blue and clickable.
            spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(blue, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getBinding().content.setText(spannable);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link is
        // styled but does not respond.
        getBinding().content.setMovementMethod(LinkMovementMethod.getInstance());
        viewModel = getActivityViewModel(SettingsViewModel.class);
        navController = Navigation.findNavController(getBinding().getRoot());
        // In the nav_settings graph while settings shows its detail pane, this page pops itself; setup
        // does not return early here.
        if (viewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            Navigation.findNavController(getBinding().getRoot()).popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navController.popBackStack();
        // This uses the fields set in initViews, so back relies on that setup having run.
        viewModel.setLastOption(-1);
    }

}
