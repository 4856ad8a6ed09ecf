/*
 * Dialog that offers the three forum communities (ids 40, 41 and 42), hiding the one already
 * saved, and reports a pick through CommunitySelectListener with an analytics event. Views are
 * bound in onCreate, which runs when the dialog is first shown, so setupViews and adjustWidth work
 * only after binding. Every click dismisses the dialog, including cancel.
 */
package com.lenovo.serviceit.portal.forum;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogMeSwitchCommunityBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.ForumLinks;

public class SwitchCommunityDialog extends Dialog implements View.OnClickListener {
    public interface CommunitySelectListener {
        void onSelected(int selection);
    }

    public CommunitySelectListener listener;
    public DialogMeSwitchCommunityBinding binding;
    public String source;
    public Context context;
    /**
     * Read once in the constructor; a forum type saved while the dialog exists is not reflected.
     */
    public int savedOption;

    public SwitchCommunityDialog(Context context, String source) {
        super(context, R.style.custom_dialog);//通过定制的style构造dialog
        this.source = source;
        this.context = context;
        this.savedOption = ForumLinks.getForumType();
    }

    public final void setupViews() {
        binding.tvCancel.setOnClickListener(this);
        binding.ivLenovo.setOnClickListener(this);
        binding.ivGame.setOnClickListener(this);
        binding.ivEdu.setOnClickListener(this);
        // Only an exact match hides an icon; other saved values such as -1 or 0 show all three.
        if (savedOption == 40) {
            binding.ivLenovo.setVisibility(View.GONE);
        } else if (savedOption == 41) {
            binding.ivGame.setVisibility(View.GONE);
        } else if (savedOption == 42) {
            binding.ivEdu.setVisibility(View.GONE);
        }
    }

    /**
     * 设置dialog的宽度
     * 宽度为屏幕较短边的80%
     */
    public final void adjustWidth() {
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Example: 1080 by 2400 pixels is portrait, so the width is 1080 * 0.8 = 864.
        if (height < width) {
            attributes.width = (int) (defaultDisplay.getHeight() * 0.8);
        } else {
            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        }
        // The window attributes must be set back for the new width to take effect.
        getWindow().setAttributes(attributes);
    }

    public void setListener(CommunitySelectListener listener) {
        this.listener = listener;
    }

    public final void trackSelection(String option) {
        Map<String, String> extra = new HashMap<>();
        extra.put("source", source);
        extra.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("forum_selection", extra);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_lenovo) {
            // With no listener set, the pick is neither reported nor tracked, but the dialog still
            // closes below.
            if (listener != null) {
                listener.onSelected(40);
                trackSelection("lenovo");
            }
        } else if (id == R.id.iv_game) {
            if (listener != null) {
                listener.onSelected(41);
                trackSelection("gaming");
            }
        } else if (id == R.id.iv_edu) {
            if (listener != null) {
                listener.onSelected(42);
                trackSelection("education");
            }
        }
        // Reached for every click, so the cancel button needs no branch of its own.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout's root size is ignored; adjustWidth sets the
        // window width instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_me_switch_community, null);
        binding = DialogMeSwitchCommunityBinding.bind(view);
        setContentView(view);

        // Outside touches no longer close the dialog; a button or the back key still does.
        setCanceledOnTouchOutside(false);
        adjustWidth();
        setupViews();
    }

}
