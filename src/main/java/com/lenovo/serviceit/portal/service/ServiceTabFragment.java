/*
 * Drives the service tab: a header for the current or saved product (or a prompt to pick one)
 * above a two-level list of service categories and their items, both fed by ServiceHomeViewModel.
 * Product changes, device-status updates, pull-to-refresh and the empty-page retry all end in
 * homeViewModel.refreshProduct. The resulting category list arrives in onServiceListLoaded, which
 * the isDataLoaded flag lets through once per request. Picking a first-level tab either fills the
 * second-level list with that tab's children or, when it has none, opens the item directly. Guide
 * overlays are shown through chains of posted and delayed runnables so they attach to views after
 * layout and scrolling; the callback indices found while loading are shared with onHiddenChanged
 * to replay the callback guide.
 */
package com.lenovo.serviceit.portal.service;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentServiceTabBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.currentproduct.CurrentProductLiveData;
import com.lenovo.serviceit.support.guide.LinearTopSmoothScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfoProvider;
import unnamed.ProductEvent;
import unnamed.LenaUtils;
import unnamed.Resource;
import unnamed.AppUtils;
import unnamed.PromoUrlUtils;
import unnamed.CardStyles;
import unnamed.Logger;
import unnamed.DefaultProviderRegistry;
import unnamed.ProductNavigator;
import unnamed.ColorConstants;
import unnamed.ImageOptions;
import unnamed.DeviceUtils;
import unnamed.DealItem;
import unnamed.GuideHelper;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.WarrantyRecord;
import de.greenrobot.event.EventBus;
import unnamed.SavedProduct;
import unnamed.ServiceItem;
import unnamed.BaseBindingFragment;

public class ServiceTabFragment extends BaseBindingFragment<FragmentServiceTabBinding> implements ServiceFirstLevelAdapter.TabSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    public MainViewModel mainViewModel;
    public ServiceHomeViewModel homeViewModel;
    public ColorConstants loadingHelper;
    public LinearLayoutManager firstLevelLayoutManager;
    /**
     * Cleared whenever a reload is requested and set at the end of onServiceListLoaded, so further
     * emissions of the category list are ignored until the next request.
     */
    public boolean isDataLoaded;
    public ServiceFirstLevelAdapter firstLevelAdapter;
    public ServiceSecondLevelAdapter secondLevelAdapter;
    public GuideHelper guideHelper;

    /**
     * Its observer is onProductCleared; onHiddenChanged flushes held changes and onDestroyView
     * releases it.
     */
    public final CurrentProductLiveData currentProductLiveData = CurrentProductLiveData.create(this);
    /**
     * Filled by onServiceListLoaded when a category of type 6 holds a child titled "Support Call
     * Back"; the two indices let the callback guide select that category and scroll to that row,
     * here and again in onHiddenChanged.
     */
    public boolean hasCallbackItem = false;
    public int callbackCategoryIndex = 0;
    public int callbackItemIndex = 0;
    public DeviceInfoProvider productRepository;
    /**
     * Only the most recently posted first-level scroll task is kept, so onDestroyView can remove
     * it before it runs against a torn-down view.
     */
    public Runnable pendingScrollRunnable;
    /**
     * Supplies the status LiveData observed in initData, the cached status passed to refreshes, a
     * fresh detectStatus result, and the layout-orientation check used by initView.
     */
    public final DeviceStatusHelper deviceStatusHelper = new DeviceStatusHelper();

    @Override
    public boolean isBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_tab;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getBinding().emptyLayout.setEmptyClickListener(v -> {
            onEmptyClick(v);
        });
        getBinding().changeProductButton.setOnClickListener(v -> {
            onChangeClick(v);
        });
        getBinding().selectProductLayout.setOnClickListener(v -> {
            onSelectProductIconClick(v);
        });
        getBinding().selectProductButton.setOnClickListener(v -> {
            onSelectProductClick(v);
        });
        getBinding().changeToTabletButton.setOnClickListener(v -> {
            onChangeToTabletClick(v);
        });
        getBinding().troubleshootingButton.setOnClickListener(v -> {
            onTroubleshootingClick(v);
        });
        getBinding().serialText.setOnClickListener(v -> {
            onSelectProductTextClick(v);
        });
        getBinding().addSerialIcon.setOnClickListener(v -> {
            onChangeProductClick(v);
        });
        getBinding().lenaLayout.setOnClickListener(v -> {
            onLenaViewClick(v);
        });
        getBinding().lenaImage.setOnClickListener(v -> {
            onLenaButtonClick(v);
        });
    }

    @Override
    public void initData() {
        super.initData();
        currentProductLiveData.observe(this, this::onProductCleared);
        mainViewModel.getStateLiveData().observe(this, this::onProductImageChanged);
        // Must exist before any setLenaVisible or showLoadingIndicator call, since both call
        // cancel on it.
        loadingHelper = new ColorConstants();
        getBinding().searchView.setCidTag("ProductSearch-Service");
        firstLevelAdapter.setOnTabSelectedListener(this);
        productRepository = new DeviceInfoProvider(requireActivity());
        homeViewModel.getServiceCategories().observe(this, this::onServiceListLoaded);
        deviceStatusHelper.status.observe(this, status -> {
            onDeviceStatusChanged(status);
        });
        if (homeViewModel.navigateBack(mainViewModel)) {
            loadProductData(deviceStatusHelper.getStatus());
            mainViewModel.disableTab(R.id.serviceTabFragment);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mainViewModel = getViewModel(MainViewModel.class);
        homeViewModel = getViewModel(ServiceHomeViewModel.class);
        getBinding().emptyLayout.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The first-level list runs vertically or horizontally depending on the helper's layout
        // check; the second-level list is always vertical.
        if (deviceStatusHelper.isVerticalLayout(requireActivity())) {
            firstLevelLayoutManager = new CenterLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        } else {
            firstLevelLayoutManager = new CenterLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        }
        getBinding().firstLevelRecyclerView.setLayoutManager(firstLevelLayoutManager);
        LinearLayoutManager secondLevelLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().secondLevelRecyclerView.setLayoutManager(secondLevelLayoutManager);
        firstLevelAdapter.bindToRecyclerView(getBinding().firstLevelRecyclerView);
        secondLevelAdapter.bindToRecyclerView(getBinding().secondLevelRecyclerView);
        // Nested scrolling is turned off on both lists.
        getBinding().firstLevelRecyclerView.setNestedScrollingEnabled(false);
        getBinding().secondLevelRecyclerView.setNestedScrollingEnabled(false);

        getBinding().firstLevelRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int scrollX, int scrollY) {
                super.onScrolled(recyclerView, scrollX, scrollY);
                // canScrollHorizontally(-1) tests for content to the left and (1) for content to
                // the right; each arrow shows only while more items lie on its side.
                boolean canScrollLeft = recyclerView.canScrollHorizontally(-1);
                boolean canScrollRight = recyclerView.canScrollHorizontally(1);
                // The arrows are null-checked because a view binding field is null when the
                // current layout variant lacks that view.
                if (getBinding().leftArrow != null) {
                    getBinding().leftArrow.setVisibility(canScrollLeft ? View.VISIBLE : View.GONE);
                }
                if (getBinding().rightArrow != null) {
                    getBinding().rightArrow.setVisibility(canScrollRight ? View.VISIBLE : View.GONE);
                }
            }
        });

        getBinding().secondLevelRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public View firstChildView;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first child is only replaced when the list has children, so an empty list
                // keeps the view seen on an earlier scroll. Example: adapter position 0 with top
                // at -12 disables pull-to-refresh; position 0 with top 0 enables it.
                int position = 0;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChildView = recyclerView.getChildAt(0);
                }
                if (firstChildView == null) {
                    position = 0;
                } else {
                    position = recyclerView.getChildLayoutPosition(firstChildView);
                }
                // Pull-to-refresh is only allowed while the list is at its top
                getBinding().swipeRefreshLayout.setEnabled(position == 0
                        && (firstChildView == null || firstChildView.getTop() >= 0));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Puts both lists and the assistant area into their loading look before asking for data, and
     * clears isDataLoaded so the coming result is not dropped.
     */
    public final void loadProductData(int productStatus) {
        firstLevelAdapter.enableShimmer();
        secondLevelAdapter.enableShimmer();
        setLenaVisible(null);
        isDataLoaded = false;
        homeViewModel.refreshProduct(productStatus, productRepository);
    }

    /**
     * Status 1 shows the current-product header and status 2 the installed product's header. Any
     * other status checks the saved product: if the app holds installer permission and the device
     * serial equals the saved serial (case-insensitive), the current-product header is shown;
     * otherwise product info is cleared and reloaded with a fresh status. With no saved product,
     * installer permission alone picks the current-product header, else the prompt to pick a
     * product.
     */
    public final void onDeviceStatusChanged(int productStatus) {
        Logger.debug("Device status:" + productStatus);
        if (productStatus == 1) {
            showProductState();
        } else if (productStatus == 2) {
            SavedProduct product = productRepository.getInstalledProduct();
            bindProductInfo(product);
        } else {
            boolean hasAppInstallerPermission = AppUtils.hasInstallerPermission(HelpApp.getInstance(), HelpApp.getInstance().getPackageName());
            DeviceInfoProvider deviceInfoRepository = new DeviceInfoProvider(HelpApp.getInstance());
            SavedProduct product = deviceInfoRepository.getInstalledProduct();
            if (product != null) {
                if (hasAppInstallerPermission && DeviceUtils.getSerialNumber().equalsIgnoreCase(product.Serial)) {
                    showProductState();
                } else {
                    homeViewModel.clearProductInfo();
                    loadProductData(deviceStatusHelper.detectStatus(requireActivity()));
                }
            } else {
                if (hasAppInstallerPermission) {
                    showProductState();
                } else {
                    showNoProductState();
                }
            }
        }
    }

    /**
     * Decides whether the "change to my tablet" button appears in showProductHeader.
     */
    public final boolean hasInstallerPermission() {
        return AppUtils.hasInstallerPermission(requireActivity(), requireActivity().getPackageName());
    }

    @Override
    public void onBackPressed() {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).handleBackPress();
        }
    }

    /**
     * Three states: null means loading (container shown, image cleared, loading animation
     * started); true stops the animation and plays the asset GIF; false stops it and hides the
     * container. loadProductData passes null, a successful load passes the LenaUtils result, a
     * failed load passes false.
     */
    public final void setLenaVisible(Boolean status) {
        if (status == null) {
            getBinding().lenaContainer.setVisibility(View.VISIBLE);
            getBinding().lenaImage.setImageDrawable(null);
            showLoadingIndicator();
        } else {
            loadingHelper.cancel();
            if (status) {
                getBinding().lenaContainer.setVisibility(View.VISIBLE);
                ImageOptions.ImageOptionsBuilder optionsBuilder = new ImageOptions.ImageOptionsBuilder(-1, -1, true, Integer.MAX_VALUE);
                DefaultProviderRegistry.getInstance().loadFromAssets(getBinding().lenaImage, "bot_lena.gif", optionsBuilder);
            } else {
                getBinding().lenaContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabSelected(ServiceItem firstLevelData, int position) {
        homeViewModel.setSelectedIndex(position);
        getBinding().firstLevelRecyclerView.smoothScrollToPosition(position);
        List<ServiceItem> newData = firstLevelData.getChildren();
        // A tab with children only swaps the second-level list; a tab without children is opened
        // directly, with its URL first given the machine type (category 4 only) and then the
        // contact-us promo suffix.
        if (newData != null && newData.size() > 0) {
            secondLevelAdapter.setNewData(newData);
            secondLevelAdapter.setDisplayMode(firstLevelData.getCategory());
        } else {
            if (firstLevelData.getCategory() == 4) {
                homeViewModel.fillMachineTypeInUrl(firstLevelData);
            }
            firstLevelData.setUrl(PromoUrlUtils.appendContactUsPromo(firstLevelData.getUrl()));
            ProductNavigator.open(requireActivity(), firstLevelData);
        }
        // The event reports the English title so the option value does not depend on the display
        // language.
        Map<String, String> kv = new HashMap<>();
        kv.put("source", "service");
        kv.put("option", firstLevelData.getTitleEn());
        AnalyticsMonitor.getInstance().uploadClickEvent("service_first_level_item", kv);
    }

    public final void openShortcutService() {
        ServiceNavigator.openLenaUrl(requireActivity(), "service_shortcut");
        trackFeatureClick("lena");
    }

    /**
     * The refresh spinner is stopped before the null and isDataLoaded checks, so it stops even
     * when the result is dropped.
     */
    public void onServiceListLoaded(Resource<List<ServiceItem>> service) {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        if (service == null) return;
        if (isDataLoaded) return;
        getBinding().emptyLayout.setLayoutType(3);
        if (service.isSuccess()) {
            setLenaVisible(LenaUtils.isLenaAvailable(service.getRes()));
            int newPosition = homeViewModel.getSelectedIndex();

            List<ServiceItem> dataSource = service.getRes();
            // Falls back to the adapter's first parent index when the stored index is -1, out of
            // range or points at a childless category. Example: stored index 5 with four
            // categories, or index 2 whose children list is empty, both fall back.
            if (newPosition == -1 || newPosition > dataSource.size() - 1
                    || dataSource.get(newPosition).getChildren() == null
                    || dataSource.get(newPosition).getChildren().size() == 0) {
                newPosition = firstLevelAdapter.findFirstParentIndex(dataSource);
            }

            // Reset before scanning so a list without the callback item does not keep indices from
            // an earlier load.
            hasCallbackItem = false;
            callbackCategoryIndex = 0;
            callbackItemIndex = 0;
            List<ServiceItem> categories = service.getRes();
            if (categories != null && !categories.isEmpty()) {
                // Each category of type 6 overwrites callbackCategoryIndex and each matching child
                // overwrites callbackItemIndex, so the last occurrences win.
                for (int i = 0; i < categories.size(); i++) {
                    ServiceItem category = categories.get(i);
                    if (category.getCategory() == 6) {
                        callbackCategoryIndex = i;
                        List<ServiceItem> children = category.getChildren();
                        if (children != null && !children.isEmpty()) {
                            for (int j = 0; j < children.size(); j++) {
                                if ("Support Call Back".equals(children.get(j).getTitleEn())) {
                                    hasCallbackItem = true;
                                    callbackItemIndex = j;
                                }
                            }
                        }
                    }
                }
            }

            // When the callback guide is due, the callback category is selected in place of the
            // stored or fallback index.
            if (hasCallbackItem && guideHelper.shouldShowCallbackGuide(getActivity())) {
                newPosition = callbackCategoryIndex;
            }

            firstLevelAdapter.setDataAndSelect(dataSource, newPosition);
            // Copied into a new local because the lambda needs an effectively final variable and
            // newPosition is reassigned above.
            int selectedPosition = newPosition;
            pendingScrollRunnable = () -> scrollFirstLevelAfterLayout(selectedPosition);
            getBinding().firstLevelRecyclerView.post(pendingScrollRunnable);

            // An empty category list still clears the second level's shimmer by setting an empty
            // list; otherwise the selected category's children and display mode are applied.
            if (dataSource.isEmpty()) {
                secondLevelAdapter.setDataAndStopShimmer(new ArrayList<>());
            } else {
                ServiceItem firstLevelData = dataSource.get(newPosition);
                secondLevelAdapter.setDataAndStopShimmer(firstLevelData.getChildren());
                secondLevelAdapter.setDisplayMode(firstLevelData.getCategory());
            }

            // The second-level scroll is posted so it runs after the new rows are laid out.
            if (hasCallbackItem && guideHelper.shouldShowCallbackGuide(getActivity())) {
                int targetRow = callbackItemIndex;
                getBinding().secondLevelRecyclerView.post(() -> smoothScrollSecondLevelTo(targetRow));
            }

        } else {
            // On failure every shimmer stops, the empty layout switches to type 2, and any open
            // guides are dismissed.
            setLenaVisible(false);
            firstLevelAdapter.stopAllShimmers();
            secondLevelAdapter.stopAllShimmers();
            getBinding().emptyLayout.setLayoutType(2);
            guideHelper.dismissAll();
        }
        // Set on both success and failure, so either outcome blocks further emissions until the
        // next request.
        isDataLoaded = true;
    }

    public final void trackFeatureClick(String option) {
        // Built as an anonymous HashMap subclass whose initializer puts the single option entry.
        Map<String, String> params = new HashMap<String, String>() {
            {
                put("option", option);
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("service_page_feature", params);
    }

    public final void onLenaButtonClick(View v) {
        openShortcutService();
    }

    public final void onLenaViewClick(View v) {
        openShortcutService();
    }

    public final void onChangeProductClick(View v) {
        openProductPicker();
        trackFeatureClick("first_select_product");
    }

    /**
     * Opens the solutions tab in the host activity.
     */
    private void onTroubleshootingClick(View v) {
        ServiceNavigator.openSolutionsTab(requireActivity());
        trackFeatureClick("btn_troubleshooting");
    }

    private void onChangeToTabletClick(View v) {
        // Clears the saved product and posts ProductEvent(5) on the default EventBus for other
        // listeners.
        productRepository.clearProduct();
        EventBus.getDefault().post(new ProductEvent(5));
        trackFeatureClick("btn_change_to_my_tablet");
    }

    private void onChangeClick(View v) {
        openProductPicker();
        trackFeatureClick("btn_change");
    }

    private void onSelectProductIconClick(View v) {
        openProductPicker();
        trackFeatureClick("first_select_product");
    }

    private void onSelectProductClick(View v) {
        openProductPicker();
        trackFeatureClick("first_select_product");
    }

    private void onSelectProductTextClick(View v) {
        openProductPicker();
        trackFeatureClick("first_select_product");
    }

    /**
     * Unlike loadProductData, this retry shows empty-layout type 1 instead of shimmers and leaves
     * the assistant area as is.
     */
    private void onEmptyClick(View v) {
        getBinding().emptyLayout.setLayoutType(1);
        isDataLoaded = false;
        homeViewModel.refreshProduct(deviceStatusHelper.getStatus(), productRepository);
    }

    /**
     * The Boolean value is ignored; any emission hides the left arrow, drops the view model's
     * product info and reloads with a freshly detected status.
     */
    public final void onProductCleared(Boolean aBoolean) {
        if (getBinding().leftArrow != null) {
            getBinding().leftArrow.setVisibility(View.GONE);
        }
        homeViewModel.clearProductInfo();
        loadProductData(deviceStatusHelper.detectStatus(requireActivity()));
    }

    public final void onProductImageChanged(WarrantyRecord imageInfoEntity) {
        getBinding().warrantyView.bindWarrantyInfo(imageInfoEntity);
    }

    /**
     * Builds the header for a saved product. Without a serial, the serial row becomes a tappable
     * "add serial" prompt with hint and icon; with one, the serial is shown in body colour and the
     * row is disabled. The guide flag is set right away while showing it is posted, so the flag is
     * already true when the guide runs after layout.
     */
    public void showProductHeader(SavedProduct product) {
        getBinding().productHeaderLayout.setVisibility(View.VISIBLE);
        getBinding().noProductLayout.setVisibility(View.GONE);
        getBinding().troubleshootingButton.setVisibility(View.GONE);
        getBinding().changeToTabletButton.setVisibility(hasInstallerPermission() ? View.VISIBLE : View.GONE);
        DefaultProviderRegistry.getInstance().loadImage(getBinding().productImage, product.Image,
                new ImageOptions.ImageOptionsBuilder(R.drawable.ic_image_stub_p, R.drawable.ic_image_stub_p));
        getBinding().productNameText.setText(product.Name);
        getBinding().introText.setText(getString(R.string.str_service_support_intro));
        getBinding().warrantyView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(product.Serial)) {
            getBinding().productInfoLayout.setVisibility(View.VISIBLE);
            getBinding().machineTypeText.setText(getString(R.string.hardware_wifi_network_not_applicable));
            getBinding().serialText.setText(getString(R.string.str_add_sn));
            getBinding().serialText.setTextColor(getResources().getColor(R.color.lenovo_primary_blue));
            getBinding().addSerialIcon.setBackground(getResources().getDrawable(R.drawable.ic_add_address));
            getBinding().serialText.setEnabled(true);
            getBinding().addSerialIcon.setEnabled(true);
            getBinding().addSerialHint.setVisibility(View.VISIBLE);
        } else {
            getBinding().productInfoLayout.setVisibility(View.VISIBLE);
            getBinding().machineTypeText.setText(product.getMachineTypeModel());
            getBinding().serialText.setText(product.Serial);
            getBinding().addSerialIcon.setBackground(null);
            getBinding().serialText.setTextColor(getResources().getColor(R.color.text_color_body));
            getBinding().serialText.setEnabled(false);
            getBinding().addSerialIcon.setEnabled(false);
            getBinding().addSerialHint.setVisibility(View.GONE);
        }
        getBinding().changeProductButton.post(() -> showChangeProductGuide());
        guideHelper.getGuide(requireActivity(), "ChangeProductGuide").enabled = true;
    }

    /**
     * Product details are observed and requested only when the saved product has a serial;
     * otherwise only the header is shown.
     */
    public final void bindProductInfo(SavedProduct product) {
        showProductHeader(product);
        if (!TextUtils.isEmpty(product.Serial)) {
            homeViewModel.productInfo.observe(this, this::showProductImage);
            homeViewModel.loadProduct(product.Serial);
        }
    }

    /**
     * Opens the product selection page, tagging the caller with value 1 under
     * SELECT_PRODUCT_COME_FROM.
     */
    public final void openProductPicker() {
        Bundle arguments = new Bundle();
        arguments.putInt("SELECT_PRODUCT_COME_FROM", 1);
        ServiceNavigator.startSimplePageWithTitleArgs(requireActivity(), getString(R.string.str_title_change_my_current_product),
                SimplePageType.SELECT_PRODUCT, arguments);
    }

    /**
     * When the layout has the scroll view, the guide waits until checkBottomScrollable has checked
     * whether the content needs scrolling; otherwise it is scheduled directly.
     */
    public final void showNoProductState() {
        getBinding().productHeaderLayout.setVisibility(View.GONE);
        getBinding().productInfoLayout.setVisibility(View.GONE);
        getBinding().warrantyView.setVisibility(View.GONE);
        getBinding().noProductLayout.setVisibility(View.VISIBLE);
        getBinding().troubleshootingButton.setVisibility(View.GONE);
        getBinding().changeToTabletButton.setVisibility(View.GONE);
        if (getBinding().noProductScrollView != null) {
            getBinding().noProductScrollView.post(() -> checkBottomScrollable());
        } else {
            showChangeGuideAfterLayout();
        }
    }

    /**
     * Fills the header from homeViewModel.getCurrentProduct; without warranty info it falls back
     * to the stub image and hides the warranty view.
     */
    public final void showProductState() {
        getBinding().productHeaderLayout.setVisibility(View.VISIBLE);
        getBinding().productInfoLayout.setVisibility(View.VISIBLE);
        getBinding().warrantyView.setVisibility(View.VISIBLE);
        getBinding().noProductLayout.setVisibility(View.GONE);
        getBinding().changeToTabletButton.setVisibility(View.GONE);
        getBinding().troubleshootingButton.setVisibility(DeviceUtils.isTroubleshootingAvailable() ? View.VISIBLE
                : View.GONE);
        DealItem product = homeViewModel.getCurrentProduct();
        getBinding().productNameText.setText(product.getName());
        getBinding().machineTypeText.setText(product.getMachineType());
        getBinding().serialText.setText(product.getSerial());
        getBinding().introText.setText(getString(R.string.str_service_support_current_tablet));
        WarrantyRecord imageInfoEntity = product.getWarrantyInfo();
        if (imageInfoEntity != null) {
            DefaultProviderRegistry.getInstance().loadImage(getBinding().productImage, imageInfoEntity.Image,
                    new ImageOptions.ImageOptionsBuilder(R.drawable.ic_image_stub_p, R.drawable.ic_image_stub_p));
            getBinding().warrantyView.setVisibility(View.VISIBLE);
            getBinding().warrantyView.bindWarrantyInfo(imageInfoEntity);
        } else {
            getBinding().productImage.setImageResource(R.drawable.ic_image_stub_p);
            getBinding().warrantyView.setVisibility(View.GONE);
        }
        getBinding().changeProductButton.post(() -> showChangeProductGuideAtButton());
        guideHelper.getGuide(requireActivity(), "ChangeProductGuide").enabled = true;
    }

    public final void showProductImage(WarrantyRecord imageInfoEntity) {
        if (imageInfoEntity == null) return;
        getBinding().warrantyView.setVisibility(View.VISIBLE);
        getBinding().warrantyView.bindWarrantyInfo(imageInfoEntity);
    }

    /**
     * The same guide is anchored to changeProductButton here and in
     * showChangeProductGuideAtButton, and to selectProductButton in
     * showChangeProductGuideOnButton.
     */
    public final void showChangeProductGuide() {
        guideHelper.showGuide("ChangeProductGuide", getBinding().changeProductButton, 0, 0);
    }

    public final void showChangeProductGuideOnButton() {
        guideHelper.showGuide("ChangeProductGuide", getBinding().selectProductButton, 0, 0);
    }

    public final void showChangeProductGuideAtButton() {
        guideHelper.showGuide("ChangeProductGuide", getBinding().changeProductButton, 0, 0);
    }

    /**
     * Together with the post in showNoProductState this waits two UI-queue passes, so both heights
     * are measured before being compared.
     */
    public final void checkBottomScrollable() {
        getBinding().contentLayout.post(() -> {
            scrollToBottomThenGuide();
        });
    }

    /**
     * Example: scroll view 800 px high and content 1200 px scrolls to the bottom and shows the
     * guide 200 ms later; content of 600 px shows it at once.
     */
    public final void scrollToBottomThenGuide() {
        if (getBinding().noProductScrollView.getHeight() < getBinding().contentLayout.getHeight()) {
            getBinding().noProductScrollView.fullScroll(View.FOCUS_DOWN);
            new Handler().postDelayed(() -> finishGuideAfterScroll(), 200);
        } else {
            showChangeGuideAfterLayout();
        }
    }

    public final void finishGuideAfterScroll() {
        showChangeGuideAfterLayout();
    }

    /**
     * The guide flag is set to false at once, while the guide on selectProductButton is posted to
     * run after the next layout.
     */
    public final void showChangeGuideAfterLayout() {
        getBinding().selectProductButton.post(() -> showChangeProductGuideOnButton());
        guideHelper.getGuide(requireActivity(), "ChangeProductGuide").enabled = false;
    }

    /**
     * Cancelling first stops an earlier animation before a fresh card background for the assistant
     * area is added and started.
     */
    public final void showLoadingIndicator() {
        loadingHelper.cancel();
        loadingHelper.add(CardStyles.createCardBackground(getBinding().lenaLayout));
        loadingHelper.start();
    }

    /**
     * Measures from the top of the first visible category to the bottom of the last; no guide is
     * shown when either view is missing. With visible false, the vertical offset is that span.
     * Example: first at y=300, last at y=700 with height 120 gives 700 - 300 + 120 = 520; with
     * visible true it is 0.
     */
    public final void showKnowledgeGuide(boolean visible) {
        LinearLayoutManager manager = (LinearLayoutManager) (getBinding()).firstLevelRecyclerView.getLayoutManager();
        View firstChild = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
        View lastChild = manager.findViewByPosition(manager.findLastVisibleItemPosition());
        if (firstChild == null || lastChild == null) {
            return;
        }
        int[] firstCoordinates = new int[2];
        int[] lastCoordinates = new int[2];
        firstChild.getLocationInWindow(firstCoordinates);
        lastChild.getLocationInWindow(lastCoordinates);
        guideHelper.showGuide("KnowledgeGuide", getBinding().knowledgeGuideAnchor, 0,
                visible ? 0 : lastCoordinates[1] - firstCoordinates[1] + lastChild.getMeasuredHeight());
    }

    /**
     * The guide is marked shown after highlighting, which lets shouldShowCallbackGuide take it
     * into account on later checks.
     */
    public final void showCallbackGuide(View targetView) {
        guideHelper.showHighlight("CallbackGuide", targetView, 0);
        guideHelper.getGuide(getActivity(), "CallbackGuide").markShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The live data is released and the pending first-level scroll removed so neither reaches
        // the destroyed view.
        currentProductLiveData.release();
        getBinding().firstLevelRecyclerView.removeCallbacks(pendingScrollRunnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        currentProductLiveData.dispatchPendingChange();
        if (!hidden && guideHelper.shouldShowCallbackGuide(getActivity()) && hasCallbackItem) {
            List<ServiceItem> currentData = firstLevelAdapter.getData();
            firstLevelAdapter.setDataAndSelect(currentData, callbackCategoryIndex);
            pendingScrollRunnable = () -> scrollToCallbackCategory();
            getBinding().firstLevelRecyclerView.post(pendingScrollRunnable);
            ServiceItem firstLevelData = currentData.get(callbackCategoryIndex);
            secondLevelAdapter.setDataAndStopShimmer(firstLevelData.getChildren());
            secondLevelAdapter.setDisplayMode(firstLevelData.getCategory());
            getBinding().secondLevelRecyclerView.post(() -> scrollToCallbackRow());
        }
    }

    public final void scrollToCallbackCategory() {
        scrollFirstLevelToPosition(callbackCategoryIndex);
    }

    /**
     * Returns early once the fragment is detached. The tablet flag is read before the 1500 ms
     * delay, and the knowledge guide then uses it as its visible argument.
     */
    private void scrollFirstLevelToPosition(int position) {
        if (getActivity() == null) {
            return;
        }
        getBinding().firstLevelRecyclerView.scrollToPosition(position);
        boolean isTablet = DeviceUtils.isTablet(requireActivity());
        new Handler().postDelayed(() -> showKnowledgeGuide(isTablet), 1500);
    }

    public final void scrollFirstLevelAfterLayout(int position) {
        scrollFirstLevelToPosition(position);
    }

    /**
     * Smooth-scrolls the stored callback row to the top, then after 100 ms looks it up and
     * highlights it.
     */
    public final void scrollToCallbackRow() {
        LinearTopSmoothScroller scroller = new LinearTopSmoothScroller(getActivity());
        scroller.setTargetPosition(callbackItemIndex);
        getBinding().secondLevelRecyclerView.getLayoutManager().startSmoothScroll(scroller);
        new Handler().postDelayed(() -> highlightCallbackItem(), 100);
    }

    /**
     * Like scrollToCallbackRow but uses the row captured when posted, not the field; the highlight
     * follows about 100 ms plus one frame plus 500 ms later.
     */
    public final void smoothScrollSecondLevelTo(int position) {
        LinearTopSmoothScroller scroller = new LinearTopSmoothScroller(getActivity());
        scroller.setTargetPosition(position);
        getBinding().secondLevelRecyclerView.getLayoutManager().startSmoothScroll(scroller);
        new Handler().postDelayed(() -> scrollSecondLevelAfterLayout(position), 100);
    }

    public final void scrollSecondLevelAfterLayout(int position) {
        // The lookup gives null when the row is not laid out yet, and then no guide is shown.
        View targetView = secondLevelAdapter.getViewByPosition(position, R.id.con);
        if (targetView != null) {
            targetView.post(() -> postCallbackGuideForView(targetView));
        }
    }

    public final void postCallbackGuideForView(View targetView) {
        new Handler().postDelayed(() -> showCallbackGuideForView(targetView), 500);
    }

    public final void showCallbackGuideForView(View targetView) {
        guideHelper.showHighlight("CallbackGuide", targetView, 0);
        guideHelper.getGuide(getActivity(), "CallbackGuide").markShown();
    }

    public final void highlightCallbackItem() {
        View targetView = secondLevelAdapter.getViewByPosition(callbackItemIndex, R.id.con);
        if (targetView != null) {
            targetView.post(() -> postCallbackGuide(targetView));
        }
    }

    public final void postCallbackGuide(View targetView) {
        new Handler().postDelayed(() -> showCallbackGuide(targetView), 500);
    }

    @Override
    public void onRefresh() {
        getBinding().swipeRefreshLayout.setRefreshing(true);
        isDataLoaded = false;
        homeViewModel.refreshProduct(deviceStatusHelper.getStatus(), productRepository);
    }
}
