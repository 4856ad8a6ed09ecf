/*
 * Builds a promotion panel that nudges the user toward a system upgrade. initView inflates the
 * layout into this LinearLayout and turns the first annotated span of title3 into a link to a
 * downloads web page. It shows the developer button only in developer mode, and the upgrade button
 * only when some activity can open the system update settings. The link, the got-it button and the
 * upgrade button each end by calling the optional closeListener, so the host can dismiss the panel
 * after any of them.
 */
package com.lenovo.serviceit.support.inbox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewSystemUpgradePromotionBinding;

import unnamed.DeviceUtils;
import unnamed.ServiceNavigator;

public class SystemUpgradePromotionView extends LinearLayout {
    public ViewSystemUpgradePromotionBinding binding;
    public Context              context;
    /**
     * Read at click time rather than captured, so a listener set after construction still hears
     * every close; when it is null, clicks only do their own action.
     */
    public View.OnClickListener closeListener;

    public SystemUpgradePromotionView(Context context) {
        this(context, null);
    }

    public SystemUpgradePromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so initView runs once per instance whichever
     * constructor is used.
     */
    public SystemUpgradePromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_system_upgrade_promotion, this, true);

        // Copies title3's text into a mutable SpannableString that keeps the Annotation spans from
        // the string resource. Only the first annotation found is made clickable and colored, and
        // text with no annotation is set back unchanged.
        SpannedString spannedString = new SpannedString(binding.title3.getText());
        SpannableString spannableString = new SpannableString(spannedString);
        Annotation[] annotations = spannableString.getSpans(0, spannableString.length(), Annotation.class);
        if (annotations.length > 0) {
            Annotation annotation = annotations[0];
            int start = spannableString.getSpanStart(annotation);
            int end = spannableString.getSpanEnd(annotation);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ServiceNavigator.openWebPageDirect(context, "https://pcsupport.example/us/en/downloads/ds101291", "");
                    if (closeListener != null) {
                        closeListener.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(HelpApp.getInstance().getResources().getColor(R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.title3.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.title3.setMovementMethod(LinkMovementMethod.getInstance());

        binding.buttonDev.setVisibility(DeviceUtils.isDeveloperMode() ? View.VISIBLE : View.GONE);

        binding.gotIt.setOnClickListener(this::onButtonClick);

        // Checking for a matching activity first avoids startActivity throwing
        // ActivityNotFoundException on devices with no system update screen; with zero matches the
        // button is hidden and gets no listener.
        Intent settingsIntent = new Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS);
        int count = context.getPackageManager().queryIntentActivities(settingsIntent,
                PackageManager.MATCH_DEFAULT_ONLY).size();
        if (count > 0) {
            binding.upgradeNow.setVisibility(View.VISIBLE);
            binding.upgradeNow.setOnClickListener(v -> openSettingsAndNotify(settingsIntent, v));
        } else {
            binding.upgradeNow.setVisibility(View.GONE);
        }
    }

    public final void onButtonClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

    public final void openSettingsAndNotify(Intent settingsIntent, View view) {
        context.startActivity(settingsIntent);
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }
}
