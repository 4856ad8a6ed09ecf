/*
 * Base fragment that prepares context, resources, an inflater and a view cache in onAttach,
 * inflates getLayoutId in onCreateView, and runs initViews, initListener and initData from
 * onViewCreated. findView looks views up in the current root and caches them by id; clicks
 * registered through setClickListener are forwarded to onViewClick, and EventBus registration,
 * when needsEventBus returns true, spans onAttach to onDestroy.
 */
package com.callevex.soil.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Context context;

    public View rootView;

    public LayoutInflater inflater;

    public Resources resources;

    public SparseArray<View> views;

    /**
     * Returns null until onCreateView sets rootView; otherwise serves resId from the cache or
     * looks it up in rootView and stores it. The cast to E is unchecked, so a wrong type fails
     * where the caller assigns it.
     */
    public <E extends View> E findView(int resId) {
        if (rootView != null) {
            E e = (E) views.get(resId);

            if (e != null) {
                return e;
            }

            e = rootView.findViewById(resId);
            views.put(resId, e);
            return e;
        }

        return null;
    }

    /**
     * 是否需要eventBus
     */
    public boolean needsEventBus() {
        return false;
    }

    /**
     * View.OnClickListener
     */
    public abstract void onViewClick(View v);

    public abstract void initViews(View view);

    public abstract void initListener();

    public abstract void initData();

    public abstract int getLayoutId();

    public <E extends View> void setClickListener(E e) {
        e.setOnClickListener(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.resources = context.getResources();
        this.views = new SparseArray<>();
        this.inflater = LayoutInflater.from(context);
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared because a new root is inflated here, and views cached from an earlier root
        // belong to the old hierarchy.
        views.clear();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(),
                container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
