/*
 * Top menu with a home icon and a cart entry: tapping home returns to MainActivity, tapping the
 * cart opens the shop cart through ServiceNavigator, and each tap then uploads a
 * "top_navigation_menu" click event naming the option and the source page. The source is
 * pageCategory, read from the view's first styled attribute at construction and replaceable
 * through setPageCategory.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

import unnamed.ArcViewAttrs;
import unnamed.ServiceNavigator;

public class HomeMenuView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public ImageView homeView;
    public ConstraintLayout cartView;
    public String pageCategory;

    public HomeMenuView(@NonNull Context context) {
        this(context, null);
    }

    public HomeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attribute must be read before recycle hands the array back; if it is absent,
        // getString gives null and clicks report "N/A".
        TypedArray arr = context.obtainStyledAttributes(attrs, ArcViewAttrs.HomeMenuView, 0, 0);
        pageCategory = arr.getString(0);
        arr.recycle();
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_cart_menu, null);
        addView(view);
        homeView = view.findViewById(R.id.ivHome);
        cartView = view.findViewById(R.id.viewCart);
        homeView.setOnClickListener(this);
        cartView.setOnClickListener(this);
    }

    public final void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP, the activities above an existing MainActivity in the task are closed
        // instead of another copy being stacked on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void setPageCategory(String pageCategory) {
        this.pageCategory = pageCategory;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                // Navigation starts before the upload. The map is filled at click time, so the
                // source reflects the latest pageCategory, and an empty or null category is sent
                // as "N/A".
                startMainActivity();
                AnalyticsMonitor.getInstance().uploadClickEvent("top_navigation_menu", new HashMap<String, String>() {{
                    put("option", "home");
                    String event = TextUtils.isEmpty(pageCategory) ? "N/A" : pageCategory;
                    put("source", event);
                }});
                break;
            case R.id.viewCart:
                ServiceNavigator.openShopCart(context);
                AnalyticsMonitor.getInstance().uploadClickEvent("top_navigation_menu", new HashMap<String, String>() {{
                    put("option", "cart");
                    String event = TextUtils.isEmpty(pageCategory) ? "N/A" : pageCategory;
                    put("source", event);
                }});
                break;
            default:
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden entry frees its space in the layout.
     */
    public void setCartViewShow(boolean isShow) {
        if (isShow) {
            cartView.setVisibility(VISIBLE);
        } else {
            cartView.setVisibility(GONE);
        }
    }

    public void setHomeViewShow(boolean isShow) {
        if (isShow) {
            homeView.setVisibility(VISIBLE);
        } else {
            homeView.setVisibility(GONE);
        }
    }
}
