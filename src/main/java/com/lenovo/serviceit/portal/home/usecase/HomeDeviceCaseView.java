/*
 * A home-page card for the current device. It shows user info or the device name, serial and
 * machine type, along with a warranty panel, a storage grid, a free-up-space button and a row of
 * shortcut tiles. Construction inflates the layout, builds the shortcut items, puts the tiles into
 * a placeholder state and wires the storage button. Callers then push DealItem updates through
 * setData, whose update type picks which sections rebind, and call showShortcuts to replace the
 * placeholders with real tiles. Per-view ColorConstants in viewStates are started for placeholder
 * tiles and reset when showShortcuts runs. Layout changes that move the bottom edge re-attach two
 * guides through guideHelper, which the caller must set.
 */
package com.lenovo.serviceit.portal.home.usecase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.databinding.LayoutHomeDeviceCaseBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorConstants;
import unnamed.CardStyles;
import unnamed.DealItem;
import unnamed.DefaultProviderRegistry;
import unnamed.DeviceUtils;
import unnamed.GuideHelper;
import unnamed.HiltConstraintLayout;
import unnamed.ImageOptions;
import unnamed.IntentChecker;
import unnamed.ItemBinder;
import unnamed.ServiceNavigator;
import unnamed.StorageUsage;
import unnamed.StorageItemBinder;
import unnamed.TileItem;
import unnamed.WarrantyRecord;

public class HomeDeviceCaseView extends HiltConstraintLayout {
    public LayoutHomeDeviceCaseBinding binding;
    public TileItem solutionsItem;
    public TileItem warrantyItem;
    public TileItem troubleshootItem;
    public TileItem lenaItem;
    public GuideHelper guideHelper;
    public ShelveItemsAdapter adapter;
    public final Context context;
    /**
     * Holds one ColorConstants per shortcut view, created lazily by getViewState. clearViewStates
     * resets every entry and empties the map.
     */
    public final Map<View, ColorConstants> viewStates = new HashMap<>();

    public HomeDeviceCaseView(@NonNull Context context) {
        this(context, null, 0);
    }

    public HomeDeviceCaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDeviceCaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initView, which needs the context to inflate the layout and load the
        // tile names.
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates into this layout itself, so the returned root is this view. binding must exist
        // before initShortcuts, because applyDefaultState touches the bound shortcut views.
        View rootView = inflate(context, R.layout.layout_home_device_case, this);
        binding = LayoutHomeDeviceCaseBinding.bind(rootView);

        initShortcuts();
        setupStorageButton();
        binding.userInfoView.updateUserInfo();
        addOnLayoutChangeListener(this::onLayoutChanged);
    }

    private void setupStorageButton() {
        Intent localIntent = new Intent();
        localIntent.setAction("android.os.storage.action.MANAGE_STORAGE");
        // Hides the button when nothing on the device handles the platform's manage-storage
        // action. The listener is attached either way and checks again at click time.
        if (!IntentChecker.hasActivityAndFeatures(binding.freeSpace.getContext(), localIntent, null)) {
            binding.freeSpace.setVisibility(GONE);
        }
        binding.freeSpace.setOnClickListener(this::onStorageClick);
    }

    private void onStorageClick(View view) {
        PackageManager pm = HelpApp.getInstance().getPackageManager();
        Intent localIntent = new Intent();
        localIntent.setAction("android.os.storage.action.MANAGE_STORAGE");
        // Resolves the action again with MATCH_DEFAULT_ONLY. Only when at least one activity
        // matches is the click logged and the activity started; an empty result does nothing.
        List<ResolveInfo> applicationList = pm.queryIntentActivities(localIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (applicationList.size() > 0) {
            FreeUpSpaceClickParams freeUpSpaceClickParams = new FreeUpSpaceClickParams(this);
            AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", freeUpSpaceClickParams);
            binding.freeSpace.getContext().startActivity(localIntent);
        }
    }

    public final void clearViewStates() {
        // Each state is reset before the map is emptied, and getViewState will create fresh ones
        // afterwards.
        for (ColorConstants viewState : viewStates.values()) {
            viewState.reset();
        }
        viewStates.clear();
    }

    public final Spannable buildTitleSpan(String title, String value) {
        String combined = title + " " + value;
        Spannable spannable = new SpannableStringBuilder(combined);
        Resources resources = context.getResources();
        int color = ResourcesCompat.getColor(resources, R.color.text_color_title, null);
        // The color runs from the end of the title to the end of the text, so the space and value
        // are colored and the title keeps its default color. For title "SN" and value "A1" the
        // text is "SN A1", and the span covers indices 2 to 5.
        spannable.setSpan(new ForegroundColorSpan(color), title.length(), combined.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public ColorConstants getViewState(View view) {
        ColorConstants state = viewStates.get(view);
        // Creates and remembers a state the first time a view is seen, so repeated calls for one
        // view share a single object.
        if (state == null) {
            state = new ColorConstants();
            viewStates.put(view, state);
        }
        return state;
    }

    public final void initShortcuts() {
        // Lena
        lenaItem = new TileItem();
        lenaItem.setName(context.getString(R.string.str_lena));
        lenaItem.setImageUrl("bot_lena.gif");
        lenaItem.setUrl("help://lap/lenachat");

        // Others
        troubleshootItem = new TileItem();
        troubleshootItem.setImageResId(R.drawable.ic_troubleshoot_selected);
        troubleshootItem.setName(context.getString(R.string.home_tab_troubleshooting));
        troubleshootItem.setUrl("help://lap/diagnose");

        solutionsItem = new TileItem();
        solutionsItem.setImageResId(R.drawable.ic_how_to_solutions_in_shortcut);
        solutionsItem.setName(context.getString(R.string.left_menu_solutions));
        solutionsItem.setUrl("help://lap/solutions");

        warrantyItem = new TileItem();
        warrantyItem.setImageResId(R.drawable.ic_warranty_status_in_shortcut);
        warrantyItem.setName(context.getString(R.string.str_warranty_status));
        warrantyItem.setUrl("help://lap/warrantycheck");

        // Runs last because the placeholder state refreshes the bound shortcut views.
        applyDefaultState();
    }

    public final void bindUserInfo(DealItem item) {
        // Device type 1 shows the device name, serial and machine-type group and hides the
        // user-info view. Any other type does the reverse and refreshes the user info.
        if (item.getDeviceType() == 1) {
            binding.groupDeviceBasic.setVisibility(View.VISIBLE);
            binding.userInfoView.setVisibility(View.GONE);
            Resources res = binding.groupWarranty.getResources();
            binding.deviceName.setText(item.getDeviceName());
            String serialNumber = item.getSerialNumber();
            // An empty or null serial hides the identifier line instead of showing a label with no
            // value.
            if (TextUtils.isEmpty(serialNumber)) {
                binding.deviceIdentifier.setVisibility(GONE);
            } else {
                binding.deviceIdentifier.setVisibility(VISIBLE);
                Spannable identifier = buildTitleSpan(
                        res.getString(R.string.warranty_check_serial_number),
                        serialNumber
                );
                binding.deviceIdentifier.setText(identifier);
            }

            binding.deviceMode.setText(buildTitleSpan(res.getString(R.string.lenovo_id_product_mtm),
                    item.getMachineType()));
        } else {
            binding.groupDeviceBasic.setVisibility(View.GONE);
            binding.userInfoView.setVisibility(View.VISIBLE);
            binding.userInfoView.updateUserInfo();
        }
    }

    public final void bindWarrantyCard(DealItem item) {
        WarrantyRecord warranty = item.getWarrantyInfo();
        // With no warranty record, the whole group is hidden and the method returns before the
        // image load and click wiring.
        if (warranty == null) {
            binding.groupWarranty.setVisibility(GONE);
            return;
        }
        binding.groupWarranty.setVisibility(VISIBLE);

        binding.warrantyStatusView.bindWarrantyInfo(warranty);

        ImageOptions provider = DefaultProviderRegistry.getInstance();
        provider.loadImage(binding.productPic, warranty.Image, null);

        // The lambda captures this warranty record, so a click opens details for the serial bound
        // here.
        binding.actionDetail.setOnClickListener((v) -> onSerialClick(warranty, v));
    }

    public final void bindStorageList(DealItem item) {
        List<ItemBinder> data = new ArrayList<>();
        List<StorageUsage> storageList = item.getStorageList();
        if (storageList != null) {
            final int size = storageList.size();
            for (StorageUsage storage : storageList) {
                StorageItemBinder dataBinder = new StorageItemBinder();
                // Each binder gets the full list size, not the capped column count. Six volumes
                // give each binder a total of 6, while the grid uses 4 columns.
                dataBinder.setTotalCount(size);
                dataBinder.setData(storage);
                data.add(dataBinder);
            }
        }

        List<StorageUsage> items = item.getStorageList();
        // A null list skips the grid entirely and leaves the previous layout manager and adapter
        // contents in place.
        if (items != null) {
            // Columns are capped at 4 and floored at 1, since GridLayoutManager needs a positive
            // span count. An empty list gives 1 column, three volumes give 3 and six give 4.
            int size = Math.min(items.size(), 4);
            GridLayoutManager layout = new GridLayoutManager(binding.deviceStorageList.getContext(),
                    Math.max(size, 1));
            binding.deviceStorageList.setLayoutManager(layout);
            // The adapter is created once and reused, and later binds only swap its data. A new
            // layout manager is still set on every bind.
            if (adapter == null) {
                adapter = new ShelveItemsAdapter(data);
                binding.deviceStorageList.setAdapter(adapter);
            } else {
                adapter.setNewData(data);
            }
        }
    }

    public void setData(DealItem item) {
        if (item == null) {
            return;
        }
        // Update type 3 rebinds only storage, 2 only warranty and 1 only user info. Any other
        // value rebinds all three in that order.
        switch (item.getUpdateType()) {
            case 3: {
                bindStorageList(item);
                break;
            }
            case 2: {
                bindWarrantyCard(item);
                break;
            }
            case 1: {
                bindUserInfo(item);
                break;
            }
            default: {
                bindUserInfo(item);
                bindWarrantyCard(item);
                bindStorageList(item);
            }
        }
    }

    public final void collectViews(View view, ColorConstants states) {
        // Walks the tree depth-first and adds one CardStyles.createCardBackground result per leaf
        // view. Nested groups contribute only their leaves, and a view that is not a ViewGroup
        // adds nothing.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            final int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup) {
                    collectViews(child, states);
                } else {
                    states.add(CardStyles.createCardBackground(child));
                }
            }
        }
    }

    public void refreshViewState(View view) {
        ColorConstants viewState = getViewState(view);
        // Resets first so that refreshing the same view again does not add its leaves twice, then
        // collects and starts.
        viewState.reset();
        collectViews(view, viewState);
        viewState.start();
    }

    public final void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in the bottom edge re-attaches the guides. guideHelper is not assigned in
        // this class and must be set before such a change happens.
        if (bottom != oldBottom) {
            guideHelper.attachGuide("DeviceStatus", binding.divider, 0);
            guideHelper.attachGuide("TroubleshootGuide", binding.diagnoseShortcut.getContentView(), 0);
        }
    }

    /**
     * Placeholder state before data arrives: diagnose, Lena and solution are visible and warranty
     * is hidden. The solution shortcut keeps its title (no clearTitle call).
     */
    public void applyDefaultState() {
        binding.diagnoseShortcut.setVisibility(VISIBLE);
        binding.diagnoseShortcut.clearTitle();

        binding.lenaShortcut.setVisibility(VISIBLE);
        binding.lenaShortcut.clearTitle();

        binding.solutionShortcut.setVisibility(VISIBLE);

        binding.warrantyShortcut.clearTitle();
        binding.warrantyShortcut.setVisibility(GONE);

        // Only the three visible shortcuts get a started state; the hidden warranty tile gets
        // none.
        refreshViewState(binding.diagnoseShortcut);
        refreshViewState(binding.lenaShortcut);
        refreshViewState(binding.solutionShortcut);
    }

    public void showShortcuts(boolean isAccept) {
        // Resets and drops the placeholder states started by applyDefaultState before real tile
        // data is bound.
        clearViewStates();
        boolean enableDiagnose = DeviceUtils.isDiagnoseSupported();
        // Diagnose visibility follows device support, but the tile still receives troubleshootItem
        // below even when it is gone.
        binding.diagnoseShortcut.setVisibility(enableDiagnose ? VISIBLE : GONE);
        binding.solutionShortcut.setVisibility(VISIBLE);
        // true shows the lenaItem tile and hides warranty, and false swaps them, so exactly one of
        // the two is visible.
        if (isAccept) {
            binding.lenaShortcut.setVisibility(VISIBLE);
            binding.warrantyShortcut.setVisibility(GONE);

            binding.diagnoseShortcut.setData(troubleshootItem);
            binding.lenaShortcut.setGifData(lenaItem);
            binding.solutionShortcut.setData(solutionsItem);
        } else {
            binding.lenaShortcut.setVisibility(GONE);
            binding.warrantyShortcut.setVisibility(VISIBLE);

            binding.diagnoseShortcut.setData(troubleshootItem);
            binding.solutionShortcut.setData(solutionsItem);
            binding.warrantyShortcut.setData(warrantyItem);
        }
    }

    public final void onSerialClick(WarrantyRecord warranty, View ignored) {
        // Logs the view_warranty_detail click first, then opens warranty details for the record's
        // serial.
        WarrantyDetailClickParams warrantyDetailClickParams = new WarrantyDetailClickParams(this);
        AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", warrantyDetailClickParams);
        ServiceNavigator.openWarrantyBySerial(binding.getRoot().getContext(), warranty.Serial);
    }
}
