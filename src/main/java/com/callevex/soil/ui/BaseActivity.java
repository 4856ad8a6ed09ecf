/*
 * Base activity that fixes the setup order for subclasses: onCreate optionally registers with
 * EventBus, pushes the activity onto ActivityStackManager, sets the layout from getLayoutId, then
 * calls initViews, initListener and initData. onDestroy undoes the registration and stack entry;
 * clicks go to onViewClick.
 */
package com.callevex.soil.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityStackManager;
import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;

    public SparseArray<View> views;


    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initListener();

    public abstract void initData();

    public abstract int getLayoutId();

    public abstract void onViewClick(View v);

    /**
     * 是否添加eventBus
     */
    public boolean needsEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        views = new SparseArray<>();
        // needsEventBus is read again in onDestroy, so an override must return the same value both
        // times or registration and unregistration fall out of step.
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        ActivityStackManager.getInstance().push(this);
        // The layout is set before initViews so subclasses can find their views there.
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStackManager.getInstance().remove(this);
    }

}
