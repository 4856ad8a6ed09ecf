/*
 * Builds a small menu with a home icon and a cart icon whose badge shows a quantity, all inflated
 * once by the constructor. Clicking the home icon opens HomeActivity and clicking the cart opens
 * the cart through Navigator. The badge starts from the stored "KEY_CART_QTY_COUNT" value and is
 * later replaced by the quantity from each CartQtyEvent passed to onEventMainThread. Attaching and
 * detaching the view pair a90.c().d(this) with a90.c().f(this), each guarded by a90.c().a(this).
 */
package com.lenovo.serviceit.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.main.HomeActivity;

import unnamed.CartQtyEvent;
import unnamed.Navigator;
import unnamed.PreferenceHelper;
import unnamed.a90;

public class HomeMenuView extends FrameLayout implements View.OnClickListener {
    public TextView cartQtyView;
    public Context context;
    public ImageView homeView;
    public FrameLayout cartView;

    public HomeMenuView(@NonNull Context context) {
        this(context, null);
    }

    public HomeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // With a null parent the layout root's own layout attributes are ignored, and addView then
        // gives the child default FrameLayout parameters.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.menu_cart_home_view, null);
        addView(v);
        cartQtyView = (TextView) v.findViewById(R.id.tvCartQty);
        homeView = (ImageView) v.findViewById(R.id.ivHome);
        cartView = v.findViewById(R.id.viewCart);
        homeView.setOnClickListener(this);
        cartView.setOnClickListener(this);
        // The stored count feeds the same path as later events, so a stored 0 hides the badge from
        // the start.
        int quantity = PreferenceHelper.getInt("KEY_CART_QTY_COUNT");
        setCartQty(quantity);
    }

    public final void startHomeActivity() {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The a(this) check keeps a second attach from calling d again; onDetachedFromWindow
        // mirrors this and calls f only when a(this) is true.
        if (!a90.c().a(this)) {
            a90.c().d(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id, and only the two ids wired in initView do anything.
        int i = view.getId();
        if (i == R.id.viewCart) {
            Navigator.openCart(context);
        } else if (i == R.id.ivHome) {
            startHomeActivity();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (a90.c().a(this)) {
            a90.c().f(this);
        }
    }

    public void onEventMainThread(CartQtyEvent event) {
        setCartQty(event.getQty());
    }

    public final String formatQty(int qty) {
        // Two digits at most fit the badge: 99 gives "99", while 100 or more gives "...".
        return qty < 100 ? String.valueOf(qty) : "...";
    }

    public void setCartQty(int qty) {
        // Only exactly zero hides the badge; any other value, negative ones included, is shown
        // through formatQty.
        if (qty == 0) {
            cartQtyView.setVisibility(GONE);
        } else {
            cartQtyView.setVisibility(VISIBLE);
            cartQtyView.setText(formatQty(qty));
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden cart icon also gives up its space in the layout.
     */
    public void setCartViewShow(boolean isShow){
        if(isShow) {
            cartView.setVisibility(VISIBLE);
        } else {
            cartView.setVisibility(GONE);
        }
    }


    public void setHomeViewShow(boolean isShow){
        if(isShow) {
            homeView.setVisibility(VISIBLE);
        } else {
            homeView.setVisibility(GONE);
        }
    }
}
