/*
 * Shows the currently selected product as a card (image, name, machine type, serial number,
 * warranty status) or, when nothing is selected, an empty prompt, and lets the user open the
 * product-selection page. The constructor inflates the layout and at once calls
 * refreshProductInfo, which reads the selection from DeviceInfoProvider. The same method runs
 * again when a ProductEvent reports a selection change, because the view is registered with
 * EventBus while attached and unregistered on detach. Clicking the backdrop hides the panel
 * through an animation. Each refresh also pushes analytics user properties and posts a feature
 * guide onto one of the two selection controls.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

import java.util.HashMap;
import java.util.Map;

import unnamed.DefaultProviderRegistry;
import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.GuideHelper;
import unnamed.SimplePageType;
import unnamed.ProductEvent;
import unnamed.SavedProduct;
import unnamed.ProductViewBase;
import unnamed.ServiceNavigator;
import unnamed.WarrantyRecord;

public class CurProductView extends ProductViewBase implements View.OnClickListener {
    public FrameLayout parentLayout;
    public LinearLayout contentLayout;
    public LinearLayout selectProductLayout;
    public LinearLayout emptyProductLayout;
    public RelativeLayout productInfoLayout;
    public LinearLayout contentContainer;
    public ImageView productImage;
    public ImageView changeProductIcon;
    public ImageView changeIcon;
    public FrameLayout changeProductLayout;
    public ImageView notSelectedIcon;
    public TextView productNameView;
    public TextView machineTypeView;
    public TextView warrantyDaysView;
    public WarrantyStatusView warrantyStatusView;
    public TextView serialNumberView;
    /**
     * Read by both guide methods but not assigned in this class, so callers must set it before
     * refreshProductInfo's posted guide call runs.
     */
    public GuideHelper guideManager;
    /**
     * Kept from the constructor and used to build DeviceInfoProvider and to start the selection
     * page.
     */
    public Context context;

    public CurProductView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflation must come before refreshProductInfo, which writes to the views that initViews
     * looks up.
     */
    public CurProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        refreshProductInfo();
    }

    /**
     * Sends a "service_page_feature" click event whose single "option" parameter tells which
     * control was used; the map is an anonymous HashMap subclass filled in an initializer block.
     */
    private void trackClick(String option) {
        HashMap<String, String> eventParam = new HashMap<String, String>() {{
            put("option", option);
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("service_page_feature", eventParam);
    }

    /**
     * Builds "label value" with one space and colours from the end of the label to the end of the
     * text, so the space and the value take text_color_body while the label keeps the view's own
     * colour; for label "SN" and value "ABC" the text is "SN ABC" and the span covers indices 2 to
     * 6.
     */
    private Spannable buildLabelText(String label, String value) {
        String combined = label + " " + value;
        Spannable spannable = new SpannableStringBuilder(combined);
        int color = getResources().getColor(R.color.text_color_body);
        spannable.setSpan(new ForegroundColorSpan(color), label.length(), combined.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void initViews() {
        // Because the parent is null, the layout root's own layout_ attributes produce no
        // LayoutParams; addView below attaches it with the container's defaults.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_select_product_layout, null);
        productImage = root.findViewById(R.id.ivProduct);
        productNameView = root.findViewById(R.id.tvProductName);

        warrantyDaysView = root.findViewById(R.id.tvWarrayDays);
        machineTypeView = root.findViewById(R.id.tvMachineType);

        serialNumberView = root.findViewById(R.id.tvSerialNumber);
        warrantyStatusView = root.findViewById(R.id.warrantyStatus);
        productInfoLayout = root.findViewById(R.id.rlProductInfo);
        emptyProductLayout = root.findViewById(R.id.llEmptyProduct);
        contentLayout = root.findViewById(R.id.llContent);
        parentLayout = root.findViewById(R.id.flParent);
        changeProductIcon = root.findViewById(R.id.ivChangeProduct);
        changeIcon = root.findViewById(R.id.ivChange);
        changeProductLayout = root.findViewById(R.id.flChangeProduct);
        selectProductLayout = root.findViewById(R.id.llSelectProduct);
        notSelectedIcon = root.findViewById(R.id.ivNotSelected);
        contentContainer = root.findViewById(R.id.lin);

        addView(root);
        // The backdrop, the change button, the select row and the not-selected icon all route to
        // onClick, which switches on their ids.
        parentLayout.setOnClickListener(this);
        changeProductLayout.setOnClickListener(this);
        selectProductLayout.setOnClickListener(this);
        notSelectedIcon.setOnClickListener(this);

        // Draws contentLayout in a software layer, which also applies while the show and hide
        // animations translate it.
        contentLayout.setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    public final void hideWithAnimation() {
        // The offset is the content's current laid-out height; before layout it is 0, so the slide
        // does nothing and only the fade is visible.
        final int offsetPx = contentLayout.getHeight();
        ObjectAnimator move = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, -offsetPx);
        ObjectAnimator fade = ObjectAnimator.ofFloat(parentLayout, "alpha", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        // before() makes the slide and the fade run one after the other, and the set's 300 ms
        // duration is applied to each child, so hiding takes about 600 ms, while showing plays
        // both together in 300 ms.
        set.play(move).before(fade);
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view leaves the layout only after both animations finish; parentLayout is
                // left at alpha 0 and contentLayout shifted up by its height, which are the start
                // values showWithAnimation animates back from.
                CurProductView.this.setVisibility(GONE);
            }
        });
        set.start();
    }

    public final void showWithAnimation() {
        final int heightPx = contentLayout.getHeight();
        ObjectAnimator move = ObjectAnimator.ofFloat(contentLayout, "translationY", -heightPx, 0);
        ObjectAnimator fade = ObjectAnimator.ofFloat(parentLayout, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(move, fade);
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                CurProductView.this.setVisibility(VISIBLE);
            }
        });
        set.start();
    }

    /**
     * Both guides use the same "ChangeProductGuide" key, anchored to the select row when there is
     * no product or to the change button when there is one.
     */
    public final void showSelectProductGuide() {
        guideManager.showGuide("ChangeProductGuide", selectProductLayout, 0);
    }

    public final void showChangeProductGuide() {
        guideManager.showGuide("ChangeProductGuide", changeProductLayout, 0);
    }

    public final void refreshProductInfo() {
        // Reads the stored selection afresh on every refresh; null means nothing has been selected
        // yet.
        SavedProduct product = new DeviceInfoProvider(context).getSelectedProduct();
        if (product == null) {
            productInfoLayout.setVisibility(GONE);
            emptyProductLayout.setVisibility(VISIBLE);
            warrantyStatusView.setVisibility(GONE);
            // Posting defers the guide until the view is attached and the current layout pass is
            // done, which matters because the constructor calls this method before the view is in
            // a window.
            selectProductLayout.post(() -> showSelectProductGuide());
        } else {
            productInfoLayout.setVisibility(VISIBLE);
            emptyProductLayout.setVisibility(GONE);
            productNameView.setText(product.Name);
            // An empty serial hides both the warranty status here and the serial line further
            // down.
            if (TextUtils.isEmpty(product.Serial)) {
                warrantyStatusView.setVisibility(GONE);
            } else {
                warrantyStatusView.setVisibility(VISIBLE);
                warrantyStatusView.bindSerialInfo(product);
            }
            if (TextUtils.isEmpty(product.getMachineTypeModel())) {
                machineTypeView.setVisibility(GONE);
            } else {
                machineTypeView.setVisibility(VISIBLE);
                machineTypeView.setText(buildLabelText(
                        getResources().getString(R.string.lenovo_id_product_mtm),
                        product.getMachineTypeModel()
                ));
            }
            if (TextUtils.isEmpty(product.Serial)) {
                serialNumberView.setVisibility(GONE);
            } else {
                serialNumberView.setVisibility(VISIBLE);
                serialNumberView.setText(buildLabelText(
                        getResources().getString(R.string.warranty_check_serial_number),
                        product.Serial
                ));
            }
            DefaultProviderRegistry.getInstance().loadImage(productImage, product.Image, null);
            // Analytics user properties are sent only when a product exists; the empty branch
            // sends none.
            setUserProperties(product);
            changeProductLayout.post(() -> showChangeProductGuide());
        }

    }

    /**
     * Showing must set VISIBLE first so the animation can be seen; hiding keeps the view visible
     * and lets hideWithAnimation set GONE when it ends.
     */
    public void setPanelVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
            showWithAnimation();
        } else {
            hideWithAnimation();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check stops a view that is detached and reattached from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the backdrop outside the card dismisses the panel.
            case R.id.flParent:
                setPanelVisible(false);
                break;
            case R.id.flChangeProduct:
            case R.id.ivNotSelected:
            case R.id.llSelectProduct:
                Bundle bundle = new Bundle();
                // Come-from value 1 makes ProductListFragment leave add mode and show the
                // signed-in user's products, where tapping an item saves it as the current
                // product.
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
                ServiceNavigator.startSimplePageWithTitleArgs(context, context.getString(R.string.str_title_change_my_current_product), SimplePageType.SELECT_PRODUCT, bundle);
                // The empty-state controls and the change button share the navigation but report
                // different analytics options, first_select_product versus btn_change.
                if (v.getId() == R.id.llSelectProduct || v.getId() == R.id.ivNotSelected) {
                    trackClick("first_select_product");
                }
                if (v.getId() == R.id.flChangeProduct) {
                    trackClick("btn_change");
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers this on the main thread because of its onEventMainThread naming rule; only
     * events flagged as a selection change cause a refresh, and other product events are ignored.
     */
    public void onEventMainThread(ProductEvent event) {
        if (event.isSelectProductChange()) {
            refreshProductInfo();
        }
    }

    /**
     * Lets callers push fetched warranty data into the status view without a full refresh.
     */
    public void updateWarranty(WarrantyRecord warrantyInfo) {
        warrantyStatusView.bindWarrantyInfo(warrantyInfo);
    }

    /**
     * Each text property is capped at 36 characters and upper-cased, so a 40-character product id
     * is sent as its first 36 characters in capitals; empty fields are left out of the map rather
     * than sent blank.
     */
    public final void setUserProperties(SavedProduct product) {
        Map<String, String> userProperties = new HashMap<>();

        if (!TextUtils.isEmpty(product.ProductId))
            userProperties.put("current_product_id", product.ProductId.length() > 36 ?
                    product.ProductId.substring(0, 36).toUpperCase() : product.ProductId.toUpperCase());

        if (!TextUtils.isEmpty(product.Name))
            userProperties.put("current_product_name", product.Name.length() > 36 ?
                    product.Name.substring(0, 36).toUpperCase() : product.Name.toUpperCase());

        if (!TextUtils.isEmpty(product.Serial))
            userProperties.put("current_product_sn", product.Serial.length() > 36 ?
                    product.Serial.substring(0, 36).toUpperCase() : product.Serial.toUpperCase());

        // The status string is sent as stored, and remaining days are added only when it equals
        // "true" ignoring case, so "TRUE" adds them but "false" or "yes" do not.
        if (!TextUtils.isEmpty(product.InWarranty)) {
            userProperties.put("product_warranty_status", product.InWarranty);
            if ("true".equalsIgnoreCase(product.InWarranty))
                userProperties.put("product_warranty_days",
                        String.valueOf(product.getMaxWarrantyRemainingDays()));
        }
        AnalyticsMonitor.getInstance().setUserProperty(userProperties);
    }

    public void setmOnStatsListener(OnStatsListener listener) {
    }

    public interface OnStatsListener {
    }
}
