package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.account.login.UserInfoView;
import com.lenovo.serviceit.account.myaddresses.AddressDetailFragment;
import com.lenovo.serviceit.account.myaddresses.AddressViewModel;
import com.lenovo.serviceit.account.myproducts.ProductSubscribeView;
import com.lenovo.serviceit.account.myproducts.UserProductFragment;
import com.lenovo.serviceit.account.myproducts.UserProductViewModel;
import com.lenovo.serviceit.account.profile.ProfileAdapter;
import com.lenovo.serviceit.account.profile.ProfileFragment;
import com.lenovo.serviceit.account.profile.ProfileViewModel;
import com.lenovo.serviceit.account.profile.clip.ClipImageActivity;
import com.lenovo.serviceit.account.profile.widget.HobbiesView;
import com.lenovo.serviceit.account.profile.widget.ProfileItemText;
import com.lenovo.serviceit.common.base.SavedStateViewModel;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.lenovo.serviceit.i18n.ui.LocalCountryFragment;
import com.lenovo.serviceit.i18n.ui.LocalLanguageFragment;
import com.lenovo.serviceit.i18n.ui.RegionAdapter;
import com.lenovo.serviceit.i18n.ui.RegionViewModel;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.PrivacyDialog;
import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.portal.forum.ForumViewModel;
import com.lenovo.serviceit.portal.home.HomeTabFragment;
import com.lenovo.serviceit.portal.home.HomeTabPhoneFragment;
import com.lenovo.serviceit.portal.home.HomeViewModel;
import com.lenovo.serviceit.portal.home.JPHomeTabPhoneFragment;
import com.lenovo.serviceit.portal.home.adapter.HomeFeedsAdapter;
import com.lenovo.serviceit.portal.home.adapter.HomePhoneFeedsAdapter;
import com.lenovo.serviceit.portal.home.adapter.JPHomePhoneFeedsAdapter;
import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;
import com.lenovo.serviceit.portal.me.MeFirstLevelAdapter;
import com.lenovo.serviceit.portal.me.MeSecondLevelAdapter;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.portal.me.UserCenterViewModel;
import com.lenovo.serviceit.portal.pop.PopAttachmentDialogFragment;
import com.lenovo.serviceit.portal.pop.PopCountryNotMatchDialog;
import com.lenovo.serviceit.portal.pop.PopNoInvoiceDialogFragment;
import com.lenovo.serviceit.portal.pop.PopReselectDialogFragment;
import com.lenovo.serviceit.portal.pop.PopStepTwoFragment;
import com.lenovo.serviceit.portal.pop.PopSubmitIssueDialogFragment;
import com.lenovo.serviceit.portal.pop.PopViewModel;
import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.portal.service.ServiceFirstLevelAdapter;
import com.lenovo.serviceit.portal.service.ServiceHomeViewModel;
import com.lenovo.serviceit.portal.service.ServiceSecondLevelAdapter;
import com.lenovo.serviceit.portal.service.ServiceTabFragment;
import com.lenovo.serviceit.portal.service.SupportServiceHomeFragment;
import com.lenovo.serviceit.portal.service.SupportServiceItemsAdapter;
import com.lenovo.serviceit.portal.shop.CategoryViewModel;
import com.lenovo.serviceit.portal.shop.FilterCategoryAdapter;
import com.lenovo.serviceit.portal.shop.FlashWebFragment;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.router.SimpleTransparentActivity;
import com.lenovo.serviceit.router.SupportMultiPanelActivity;
import com.lenovo.serviceit.settings.SettingsViewModel;
import com.lenovo.serviceit.start.SchemeActivity;
import com.lenovo.serviceit.start.SplashActivity;
import com.lenovo.serviceit.start.WelcomeActivity;
import com.lenovo.serviceit.start.WelcomeViewModel;
import com.lenovo.serviceit.support.callback.CallBackViewModel;
import com.lenovo.serviceit.support.diagnose.activity.BackLightActivity;
import com.lenovo.serviceit.support.diagnose.activity.CameraActivity;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import com.lenovo.serviceit.support.diagnose.activity.DisplayActivity;
import com.lenovo.serviceit.support.diagnose.activity.MultiTouchActivity;
import com.lenovo.serviceit.support.diagnose.activity.TouchScreenActivity;
import com.lenovo.serviceit.support.diagnose.fragment.BeforeHardwareViewModel;
import com.lenovo.serviceit.support.inbox.InboxAdapter;
import com.lenovo.serviceit.support.inbox.InboxFragment;
import com.lenovo.serviceit.support.inbox.InboxViewModel;
import com.lenovo.serviceit.support.iws.IwsFragment;
import com.lenovo.serviceit.support.iws.IwsViewModel;
import com.lenovo.serviceit.support.knowledge.FilterOptionAdapter;
import com.lenovo.serviceit.support.knowledge.FilterOptionsView;
import com.lenovo.serviceit.support.knowledge.FilterView;
import com.lenovo.serviceit.support.knowledge.solution.SolutionFragment;
import com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel;
import com.lenovo.serviceit.support.knowledge.usermanual.UserManualFragment;
import com.lenovo.serviceit.support.knowledge.usermanual.UserManualListAdapter;
import com.lenovo.serviceit.support.knowledge.usermanual.UserManualViewModel;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayActivity;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;
import com.lenovo.serviceit.support.promotion.PromotionViewModel;
import com.lenovo.serviceit.support.rsa.RsaViewModel;
import com.lenovo.serviceit.support.rsc.RepairStatusViewModel;
import com.lenovo.serviceit.support.search.SearchFragment;
import com.lenovo.serviceit.support.search.SearchOverFragment;
import com.lenovo.serviceit.support.search.SearchSupportFragment;
import com.lenovo.serviceit.support.search.SearchViewModel;
import com.lenovo.serviceit.support.selectproduct.ChangeProductViewModel;
import com.lenovo.serviceit.support.selectproduct.CurProductView;
import com.lenovo.serviceit.support.selectproduct.ModifyNickNameDialogFragment;
import com.lenovo.serviceit.support.selectproduct.ProductListViewModel;
import com.lenovo.serviceit.support.selectproduct.ProductUpdateViewModel;
import com.lenovo.serviceit.support.selectproduct.SearchProductNumberFragment;
import com.lenovo.serviceit.support.selectproduct.ProductSelectViewModel;
import com.lenovo.serviceit.support.selectproduct.SearchProductViewModel;
import com.lenovo.serviceit.support.selectproduct.SelectProductFragment;
import com.lenovo.serviceit.support.survey.SurveyDialogFragment;
import com.lenovo.serviceit.support.survey.SurveyV2ViewModel;
import com.lenovo.serviceit.support.warranty.WarrantyCheckViewModel;
import com.lenovo.serviceit.support.warrantypromotion.SubmitFragment;
import com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionViewModel;
import com.lenovo.serviceit.supportweb.ClickToCallFragment;
import com.lenovo.serviceit.supportweb.LoadOnceViewModel;
import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;
import com.lenovo.serviceit.zxing.activity.CaptureViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Application-level component: owns the AppContextModule and five providers for CoreClient,
 * SdCardInfo, DeviceInfoHolder, UserSession and WarrantyUpdater, and is the root reference that
 * every nested component and provider below carries. Its static getters let FactoryImpl and the
 * nested components reach these private-by-convention parts through an instance argument.
 */
public final class SingletonComponentImpl extends AppComponentBase {
  /**
   * Field initializers run before the constructor body, so self is already non-null when
   * initialize hands it to FactoryImpl and when newActivityRetainedComponentBuilder passes it
   * down.
   */
  public final SingletonComponentImpl self = this;

  /**
   * Provides CoreClient (FactoryImpl id 1); read by injectNetworkClient for the coreClient field.
   */
  public FactoryContract<CoreClient> dataSourceProvider;

  /**
   * Provides SdCardInfo (FactoryImpl id 2), not a repository; injectNetworkClient reads it for the
   * sdCardInfo field.
   */
  public FactoryContract<SdCardInfo> repositoryProvider;

  /**
   * Provides DeviceInfoHolder (FactoryImpl id 0). It is read by injectWarrantyUpdater and by the
   * view-model cases for HomeViewModel, SavedStateViewModel, ServiceHomeViewModel,
   * UserManualViewModel and SolutionViewModel.
   */
  public FactoryContract<DeviceInfoHolder> stateProvider;

  /**
   * Provides UserSession (FactoryImpl id 3); InboxViewModel and UserCenterViewModel read it, each
   * casting the raw result to UserSession.
   */
  public FactoryContract<UserSession> navigatorProvider;

  /**
   * Provides WarrantyUpdater (FactoryImpl id 4); only the MainViewModel case reads it.
   */
  public FactoryContract<WarrantyUpdater> sessionProvider;

  /**
   * Source of the Context used by FactoryImpl cases 1, 2 and 4, MemoryInfoProvider and
   * StorageInfo, and of the Application passed to ActivityFactory.
   */
  public final AppContextModule appModule;

  /**
   * appModule is stored before initialize runs, but nothing is built yet: initialize only wraps
   * FactoryImpl objects, and appModule is first read when some provider's get() reaches a case
   * that needs the Context.
   */
  public SingletonComponentImpl(AppContextModule appModuleParam) {

    this.appModule = appModuleParam;
    // Must stay in the constructor; until it runs all five provider fields are null and any get()
    // through them would throw a NullPointerException.
    initialize(appModuleParam);

  }

  /**
   * Backs the setSession collaborator in injectWarrantyRepository; a new ProductViewModel is made
   * for each repository.
   */
  private ProductViewModel createProductViewModel() {
    return injectProductViewModel(new ProductViewModel());
  }

  /**
   * Static accessor taking the component as an argument, used by FactoryImpl and
   * ActivityComponentImpl.getActivityFactory to read the module.
   */
  public static AppContextModule getAppModule(SingletonComponentImpl instance) {
    return instance.appModule;
  }

  /**
   * Returns the raw FactoryContract type, which is why callers such as injectInboxViewModel cast
   * get() to UserSession.
   */
  public static FactoryContract getNavigatorProvider(SingletonComponentImpl instance) {
    return instance.navigatorProvider;
  }

  /**
   * Raw return type; each caller casts get() to DeviceInfoHolder, which holds because FactoryImpl
   * id 0 builds that type.
   */
  public static FactoryContract getStateProvider(SingletonComponentImpl instance) {
    return instance.stateProvider;
  }

  /**
   * Raw return type; the MainViewModel case casts get() to WarrantyUpdater, matching FactoryImpl
   * id 4.
   */
  public static FactoryContract getSessionProvider(SingletonComponentImpl instance) {
    return instance.sessionProvider;
  }

  /**
   * Builds a new NetworkClient on every call; FactoryImpl case 0 uses it as the first
   * DeviceInfoHolder argument.
   */
  public static NetworkClient getNetworkClient(SingletonComponentImpl instance) {
    return instance.createNetworkClient();
  }

  /**
   * New WarrantyRepository with its twelve collaborators on every call; FactoryImpl cases 0 and 4
   * each call it.
   */
  public static WarrantyRepository getWarrantyRepository(SingletonComponentImpl instance) {
    return instance.createWarrantyRepository();
  }

  /**
   * The instance argument is ignored; a new InboxRepository is returned for FactoryImpl case 3 to
   * wrap in a UserSession.
   */
  public static InboxRepository getStateTarget(SingletonComponentImpl instance) {
    return new InboxRepository();
  }

  /**
   * Bridge that lets FactoryImpl case 4 run the member method injectWarrantyUpdater on a
   * WarrantyUpdater it has just constructed.
   */
  public static WarrantyUpdater initWarrantyUpdater(SingletonComponentImpl instance, WarrantyUpdater updater) {
    return instance.injectWarrantyUpdater(updater);
  }

  /**
   * Entry point: callers set appContextModule on the returned builder, then call build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Like the other inject methods here, it passes a fresh NoOpInjector to InjectionHelper.inject
   * and returns the argument itself, not inject's return value.
   */
  private ProductViewModel injectProductViewModel(ProductViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final ProviderResult injectProviderResult(ProviderResult instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final ResultProvider injectResultProvider(ResultProvider instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  /**
   * Each setter receives an object created at that moment by its create method, so one repository
   * owns twelve collaborators no other repository sees; two calls to createWarrantyRepository
   * yield 2 × 12 = 24 separate collaborator objects.
   */
  public final WarrantyRepository injectWarrantyRepository(WarrantyRepository instance) {
    WarrantyRepositoryInjector.setApi(instance, createStateViewModel());
    WarrantyRepositoryInjector.setDao(instance, createSolutionListViewModel());
    WarrantyRepositoryInjector.setCache(instance, createDeviceViewModel());
    WarrantyRepositoryInjector.setStore(instance, createListViewModel());
    WarrantyRepositoryInjector.setNetwork(instance, createUserManualDataViewModel());
    WarrantyRepositoryInjector.setConfig(instance, createProductListLoader());
    WarrantyRepositoryInjector.setMapper(instance, createProviderResult());
    WarrantyRepositoryInjector.setClock(instance, createAppSettings());
    WarrantyRepositoryInjector.setLogger(instance, createLogClient());
    // Uses this component's private createProductViewModel, not the activity component's public
    // one.
    WarrantyRepositoryInjector.setSession(instance, createProductViewModel());
    WarrantyRepositoryInjector.setIdentity(instance, createResultProvider());
    WarrantyRepositoryInjector.setTimer(instance, createVerifyInputViewModel());
    return instance;
  }

  public final DeviceViewModel injectDeviceViewModel(DeviceViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final UserManualDataViewModel injectUserManualDataViewModel(UserManualDataViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final VerifyInputViewModel injectVerifyInputViewModel(VerifyInputViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final ListViewModel injectListViewModel(ListViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final StateViewModel injectStateViewModel(StateViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  /**
   * The create methods below pair a constructor with the matching inject method, so every call
   * returns a distinct instance.
   */
  public final SolutionListViewModel createSolutionListViewModel() {
    return injectSolutionListViewModel(new SolutionListViewModel());
  }

  /**
   * New on each call from the module's Context; only injectNetworkClient uses it.
   */
  public final MemoryInfoProvider createMemoryInfoProvider() {
    return new MemoryInfoProvider(appModule.getContext());
  }

  /**
   * New on each call from the module's Context; only injectNetworkClient uses it.
   */
  public final StorageInfo createStorageInfo() {
    return new StorageInfo(appModule.getContext());
  }

  public final AppSettings createAppSettings() {
    return injectAppSettings(new AppSettings());
  }

  public final ProviderResult createProviderResult() {
    return injectProviderResult(new ProviderResult());
  }

  public final ResultProvider createResultProvider() {
    return injectResultProvider(new ResultProvider());
  }

  /**
   * Public counterpart of getWarrantyRepository; both yield a fresh graph per call.
   */
  public final WarrantyRepository createWarrantyRepository() {
    return injectWarrantyRepository(new WarrantyRepository());
  }

  public final DeviceViewModel createDeviceViewModel() {
    return injectDeviceViewModel(new DeviceViewModel());
  }

  public final UserManualDataViewModel createUserManualDataViewModel() {
    return injectUserManualDataViewModel(new UserManualDataViewModel());
  }

  public final VerifyInputViewModel createVerifyInputViewModel() {
    return injectVerifyInputViewModel(new VerifyInputViewModel());
  }

  public final ListViewModel createListViewModel() {
    return injectListViewModel(new ListViewModel());
  }

  public final StateViewModel createStateViewModel() {
    return injectStateViewModel(new StateViewModel());
  }

  /**
   * HelpApp receives no fields from this component.
   */
  @Override
  public void onHelpApp(HelpApp app) {
  }

  /**
   * Each call returns a builder whose build() makes a new ActivityRetainedComponent tied to this
   * same application component, so all retained components share the five application providers.
   */
  @Override
  public ComponentBuilder newActivityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(self);
  }

  public final ProductListLoader createProductListLoader() {
    return injectProductListLoader(new ProductListLoader());
  }

  /**
   * Unlike most create methods here, the matching inject method assigns fields directly from
   * providers and new objects.
   */
  public final NetworkClient createNetworkClient() {
    return injectNetworkClient(new NetworkClient());
  }

  public final LogClient createLogClient() {
    return injectLogClient(new LogClient());
  }



  /**
   * The parameter is not read. The id given to each FactoryImpl selects its switch case, so a
   * provider's generic type and its id must match. Order among the five lines does not matter for
   * construction, since nothing is fetched here, but every provider must exist before any get(),
   * because case 0 reaches the providers for ids 1 and 2 through NetworkClient.
   */
  public final void initialize(AppContextModule appModuleParam) {

    dataSourceProvider = ScopedProvider.provider(new FactoryImpl<CoreClient>(self, 1));
    repositoryProvider = ScopedProvider.provider(new FactoryImpl<SdCardInfo>(self, 2));
    // Id 0, DeviceInfoHolder: fetching it builds a NetworkClient, which in turn reads the
    // providers for ids 1 and 2.
    stateProvider = ScopedProvider.provider(new FactoryImpl<DeviceInfoHolder>(self, 0));
    navigatorProvider = ScopedProvider.provider(new FactoryImpl<UserSession>(self, 3));
    // Id 4, WarrantyUpdater: its case calls injectWarrantyUpdater, which reads stateProvider, so a
    // WarrantyUpdater request also triggers an id 0 request.
    sessionProvider = ScopedProvider.provider(new FactoryImpl<WarrantyUpdater>(self, 4));
  }

  public final ProductListLoader injectProductListLoader(ProductListLoader instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  /**
   * The delegate comes from stateProvider, so the updater and every DeviceInfoHolder consumer go
   * through the same provider object.
   */
  public final WarrantyUpdater injectWarrantyUpdater(WarrantyUpdater instance) {
    FieldSetter.setDelegate(instance, stateProvider.get());
    return instance;
  }

  /**
   * Two fields come from application providers (CoreClient and SdCardInfo) and two are built new
   * on each call (MemoryInfoProvider and StorageInfo), so a second NetworkClient gets fresh memory
   * and storage helpers.
   */
  public final NetworkClient injectNetworkClient(NetworkClient instance) {
    instance.coreClient = dataSourceProvider.get();
    instance.memoryInfo = createMemoryInfoProvider();
    instance.storageInfo = createStorageInfo();
    instance.sdCardInfo = repositoryProvider.get();
    return instance;
  }

  public final LogClient injectLogClient(LogClient instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }



  public final SolutionListViewModel injectSolutionListViewModel(SolutionListViewModel instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  public final AppSettings injectAppSettings(AppSettings instance) {
    InjectionHelper.inject(instance, new NoOpInjector());
    return instance;
  }

  /**
   * All eleven request objects are created new for each hub; PopViewModel and PopStepTwoFragment
   * never share one.
   */
  public static ServiceApiHub createPurchasePopup() {
    // Static, so it touches no component state; FragmentComponentImpl.injectPopStepTwoFragment and
    // ViewModelComponentImpl.getPurchasePopup can both call it without an instance.
    ServiceApiHub instance = new ServiceApiHub();
    // AccountApiClient, PasswordApiClient, DataApiClient and CancelApiClient are set straight from
    // their constructors, with no inject step.
    ConfigBinder.setAccountApi(instance, new AccountApiClient());
    // Here the setter receives InjectionHelper.inject's return value, unlike the inject methods
    // above, which return their own argument.
    ConfigBinder.setAvatarApi(instance, InjectionHelper.inject(new AttachmentUploader(), new NoOpInjector()));
    ConfigBinder.setLogoutApi(instance, InjectionHelper.inject(new LoginViewModel(), new NoOpInjector()));
    ConfigBinder.setUploadApi(instance, InjectionHelper.inject(new FeedbackSubmitViewModel(), new NoOpInjector()));
    ConfigBinder.setRefreshApi(instance, InjectionHelper.inject(new Holder(), new NoOpInjector()));
    ConfigBinder.setPasswordApi(instance, new PasswordApiClient());
    ConfigBinder.setQueryApi(instance, InjectionHelper.inject(new RequestViewModel(), new NoOpInjector()));
    // The request builder comes from RequestBuilderFactory.createRequestBuilder rather than a
    // constructor, so whether it is new on each call depends on that factory.
    ConfigBinder.setSubmitApi(instance, InjectionHelper.inject(RequestBuilderFactory.createRequestBuilder(), new NoOpInjector()));
    ConfigBinder.setDataApi(instance, new DataApiClient());
    ConfigBinder.setCancelApi(instance, new CancelApiClient());
    ConfigBinder.setCaptchaApi(instance, InjectionHelper.inject(new PostValueViewModel(), new NoOpInjector()));
    return instance;
  }

  /**
   * Builder for the root component; appContextModule must be called before build().
   */
  public static final class AppComponentBuilder {
    public AppContextModule appModule;

    /**
     * A null module is rejected here at set time; calling this twice keeps the second module.
     */
    public AppComponentBuilder appContextModule(AppContextModule appModuleParam) {
      this.appModule = ComponentPreconditions.requireNonNull(appModuleParam);
      return this;
    }

    public AppComponentBase build() {
      // build() constructs a new SingletonComponentImpl on each call, each with its own five providers.
      ComponentPreconditions.requireSet(appModule, AppContextModule.class);
      return new SingletonComponentImpl(appModule);
    }

    public AppComponentBuilder() {
    }
  }

  /**
   * Returned by ActivityRetainedComponent.newActivityBuilder with both parent components already
   * fixed; only the Activity is still needed.
   */
  public static final class ActivityComponentBuilder implements ActivityComponentBuilderType {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public Activity activity;

    public ActivityComponentBuilder(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      // Null is rejected when set; a second call replaces the stored Activity.
      this.activity = ComponentPreconditions.requireNonNull(activityParam);
      return this;
    }

    @Override
    public InjectableBase build() {
      // Calling build() without activity(...) reaches this check with a null field.
      ComponentPreconditions.requireSet(activity, Activity.class);
      // Each build() makes a new activity component, so each gets its own GuideHelper provider.
      return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * Per-view scope. Views read the activity's GuideHelper provider and the retained GuideHelper
   * provider. Adapters and ProductViewModel are created new for each view.
   */
  public static final class ViewComponentImpl extends CompositeContract {
    /**
     * Not read by any method below; kept alongside the other parents.
     */
    public final SingletonComponentImpl appComponent;

    /**
     * Supplies the EditProfile provider used by HobbiesView and ProfileItemText.
     */
    public final ActivityRetainedComponent retainedComponent;

    /**
     * Supplies the Activity, the GuideHelper provider and new ProductViewModel instances for the
     * views.
     */
    public final ActivityComponentImpl activityComponent;

    public final ViewComponentImpl self = this;

    public ViewComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent,
        View viewParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;

    }

    /**
     * New adapter per call, built from this activity component's Activity.
     */
    public final FilterCategoryAdapter createFilterAdapter() {
      return new FilterCategoryAdapter(ActivityComponentImpl.getActivity(activityComponent));
    }

    public final CurProductView injectCurProduct(CurProductView instance) {
      // getUserInfoProvider returns a raw FactoryContract, hence the cast.
      // ActivitySwitchingProvider case 0 builds a GuideHelper, so the cast holds.
      CurProductViewBinder.setPresenter(instance, (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get());
      return instance;
    }

    /**
     * Each FilterOptionsView gets its own new FilterOptionAdapter.
     */
    public final FilterOptionsView injectFilterOptions(FilterOptionsView instance) {
      FilterOptionBinder.setAdapter(instance, new FilterOptionAdapter());
      return instance;
    }

    /**
     * Assigns the field directly. A repeated injection replaces categoryAdapter with another new
     * adapter.
     */
    public final FilterView injectFilter(FilterView instance) {
      instance.categoryAdapter = createFilterAdapter();
      return instance;
    }

    /**
     * getGuideProvider returns a raw type, hence the cast; retained id 1 builds an EditProfile, so
     * it holds.
     */
    public final HobbiesView injectHobbies(HobbiesView instance) {
      instance.profile = (EditProfile) ActivityRetainedComponent.getGuideProvider(retainedComponent).get();
      return instance;
    }

    /**
     * Same GuideHelper provider as CurProductView, UserInfoView and the home fragments.
     */
    public final HomeDeviceCaseView injectDeviceCase(HomeDeviceCaseView instance) {
      HomeDeviceCaseBinder.setCaseCallback(instance, (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get());
      return instance;
    }

    public final ProductSubscribeView injectProductSubscribe(ProductSubscribeView instance) {
      // The activity component builds a new ProductViewModel on each call, so no two
      // ProductSubscribeViews share one.
      ProductSubscribeViews.setModel(instance, activityComponent.createProductViewModel());
      return instance;
    }

    /**
     * Same EditProfile source as HobbiesView, ProfileViewModel, ProfileFragment and
     * ProfileAdapter.
     */
    public final ProfileItemText injectProfileItem(ProfileItemText instance) {
      ProfileItemBinder.setItemListener(instance, (EditProfile) ActivityRetainedComponent.getGuideProvider(retainedComponent).get());
      return instance;
    }

    /**
     * GuideHelper again comes through the activity's single provider.
     */
    public final UserInfoView injectUserInfo(UserInfoView instance) {
      UserInfoBinder.injectGuideManager(instance, (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get());
      return instance;
    }

    /**
     * The overrides below only forward to the matching inject method and drop its return value.
     */
    @Override
    public void injectUserInfoView(UserInfoView view) {
      injectUserInfo(view);
    }

    @Override
    public void injectProfileItemText(ProfileItemText view) {
      injectProfileItem(view);
    }

    /**
     * bind and injectFilterView are two entry points to the same injectFilter step.
     */
    @Override
    public void bind(FilterView view) {
      injectFilter(view);
    }

    /**
     * Not marked as an override; it matches bind in effect.
     */
    public void injectFilterView(FilterView view) {
      injectFilter(view);
    }

    @Override
    public void injectCurProductView(CurProductView view) {
      injectCurProduct(view);
    }

    @Override
    public void inject(HobbiesView view) {
      injectHobbies(view);
    }

    /**
     * Forwards to injectDeviceCase, which sets the case callback from the activity's GuideHelper.
     */
    @Override
    public void onDeviceCaseReady(HomeDeviceCaseView view) {
      injectDeviceCase(view);
    }

    @Override
    public void injectProductSubscribeView(ProductSubscribeView view) {
      injectProductSubscribe(view);
    }

    @Override
    public void injectFilterOptionsView(FilterOptionsView view) {
      injectFilterOptions(view);
    }
  }

  /**
   * Obtained from ActivityComponentImpl.viewComponentBuilder, with both parents and the activity
   * component already set; only the View is left.
   */
  public static final class ViewComponentBuilder implements ViewComponentBuilderType {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public View view;

    public ViewComponentBuilder(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;

    }

    @Override
    public ViewComponentBuilder view(View viewParam) {
      // Null is rejected at set time.
      this.view = ComponentPreconditions.requireNonNull(viewParam);
      return this;
    }

    @Override
    public CompositeContract build() {
      // build() without view(...) reaches this check with a null field.
      ComponentPreconditions.requireSet(view, View.class);
      // The View is passed on, but the component's constructor keeps only the three parents.
      return new ViewComponentImpl(appComponent, retainedComponent, activityComponent, view);
    }
  }

  /**
   * Created fresh by ActivityComponentImpl.getActivityFactory and handed to ActivityFactory; it
   * needs a SavedStateHandle before build().
   */
  public static final class ViewModelComponentBuilder implements ViewModelComponentBuilderType {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public SavedStateHandle handle;

    public ViewModelComponentBuilder(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handleParam) {
      // Null is rejected here; the handle is what LoadOnce, Promotion, SavedState and Simple view
      // models later receive.
      this.handle = ComponentPreconditions.requireNonNull(handleParam);
      return this;
    }

    @Override
    public ViewModelFactoryBase build() {
      ComponentPreconditions.requireSet(handle, SavedStateHandle.class);
      // Each build() creates a new ViewModelComponentImpl with thirty-four new providers around
      // this one handle.
      return new ViewModelComponentImpl(appComponent, retainedComponent, handle);
    }
  }

  /**
   * Obtained from FragmentComponentImpl.viewWithFragmentComponentBuilder; carries all four parent
   * components and still needs a View.
   */
  public static final class ViewWithFragmentComponentBuilder implements ViewWithFragmentComponentBuilderType {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public View view;

    public ViewWithFragmentComponentBuilder(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;

    }

    @Override
    public ViewWithFragmentComponentBuilder view(View viewParam) {
      // Null is rejected at set time.
      this.view = ComponentPreconditions.requireNonNull(viewParam);
      return this;
    }

    @Override
    public ViewWithFragmentComponentBase build() {
      ComponentPreconditions.requireSet(view, View.class);
      // build() without view(...) reaches the requireSet check with a null field.
      return new ViewWithFragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Holds references to its four parent components; it declares no inject methods of its own.
   */
  public static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public final ViewWithFragmentComponentImpl self = this;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent, View viewParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;

    }
  }

  /**
   * Needs no input: build() can be called right away and returns a new retained component on each
   * call.
   */
  public static final class ActivityRetainedComponentBuilder implements ComponentBuilder {
    public final SingletonComponentImpl appComponent;

    public ActivityRetainedComponentBuilder(SingletonComponentImpl appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Retained-level component holding two providers: id 0 for a ClearableComponent and id 1 for an
   * EditProfile. The EditProfile is read by ProfileViewModel, ProfileFragment, ProfileAdapter,
   * HobbiesView and ProfileItemText through getGuideProvider.
   */
  public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent self = this;

    /**
     * Raw type because it yields a ClearableComponent that clearableComponent() casts to
     * ViewModelComponent.
     */
    public FactoryContract factoryProvider;

    /**
     * Typed EditProfile; the static getter below nonetheless returns it raw.
     */
    public FactoryContract<EditProfile> guideProvider;

    /**
     * self is already set by its field initializer, which initialize needs because both providers
     * capture it.
     */
    public ActivityRetainedComponent(SingletonComponentImpl appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    /**
     * Raw return type; every caller casts get() to EditProfile.
     */
    public static FactoryContract getGuideProvider(ActivityRetainedComponent instance) {
      return instance.guideProvider;
    }

    @Override
    public ViewModelComponent clearableComponent() {
      // factoryProvider is raw, and id 0 yields a ClearableComponent, so the cast depends on that
      // id staying 0.
      return (ViewModelComponent) factoryProvider.get();
    }

    /**
     * Passes self so activity components, and through them fragments and views, reach this
     * retained component's EditProfile provider.
     */
    @Override
    public ActivityComponentBuilderType newActivityBuilder() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * Ids 0 and 1 must match the cases in ActivityRetainedSwitchingProvider.get.
     */
    public final void initialize() {

      factoryProvider = ScopedProvider.provider(new ActivityRetainedSwitchingProvider<Object>(appComponent, self, 0));
      guideProvider = ScopedProvider.provider(new ActivityRetainedSwitchingProvider<EditProfile>(appComponent, self, 1));
    }

    /**
     * Chooses what to build from the id fixed at construction; initialize creates only ids 0 and
     * 1.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements FactoryContract<T> {
      public final SingletonComponentImpl appComponent;

      public final ActivityRetainedComponent retainedComponent;

      public final int id;

      public ActivityRetainedSwitchingProvider(SingletonComponentImpl appComponent,
          ActivityRetainedComponent retainedComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.id = id;

      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any other id throws AssertionError carrying that id.
        switch (id) {
          case 0: return (T) new ActivityComponentHolder.ClearableComponent();
          case 1: return (T) new EditProfile();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component: the thirty-four providers are assigned in initializeViewModels without a
   * ScopedProvider wrapper, so each get() on them runs ViewModelSwitchingProvider.get again and
   * builds a fresh repository graph.
   */
  public static final class ViewModelComponentImpl extends ViewModelFactoryBase {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ViewModelComponentImpl self = this;

    /**
     * One handle per component; getHandle gives this same object to cases 10, 16, 20 and 25.
     */
    public final SavedStateHandle handle;

    /**
     * Each provider field below gets its id in initializeViewModels. That id selects the case in
     * ViewModelSwitchingProvider.get, so the field type, the id and the map key in
     * getViewModelProviders must stay in agreement.
     */
    public FactoryContract<AddressViewModel> addressProvider;

    public FactoryContract<BeforeHardwareViewModel> beforeHardwareProvider;

    public FactoryContract<CallBackViewModel> callBackProvider;

    public FactoryContract<CaptureViewModel> captureProvider;

    public FactoryContract<CategoryViewModel> categoryProvider;

    public FactoryContract<ChangeProductViewModel> changeProductProvider;

    public FactoryContract<ForumViewModel> forumProvider;

    public FactoryContract<HomeViewModel> homeProvider;

    public FactoryContract<InboxViewModel> inboxProvider;

    public FactoryContract<IwsViewModel> iwsProvider;

    public FactoryContract<LoadOnceViewModel> loadOnceProvider;

    public FactoryContract<MainViewModel> mainProvider;

    public FactoryContract<PopViewModel> popProvider;

    public FactoryContract<ProductListViewModel> productListProvider;

    public FactoryContract<ProductUpdateViewModel> productUpdateProvider;

    public FactoryContract<ProfileViewModel> profileProvider;

    public FactoryContract<PromotionViewModel> promotionProvider;

    public FactoryContract<RegionViewModel> regionProvider;

    public FactoryContract<RepairStatusViewModel> repairStatusProvider;

    public FactoryContract<RsaViewModel> rsaProvider;

    public FactoryContract<SavedStateViewModel> savedStateProvider;

    public FactoryContract<SearchProductViewModel> searchProductProvider;

    public FactoryContract<SearchViewModel> searchProvider;

    public FactoryContract<ServiceHomeViewModel> serviceHomeProvider;

    public FactoryContract<SettingsViewModel> settingsProvider;

    public FactoryContract<SimpleViewModel> simpleProvider;

    public FactoryContract<SolutionViewModel> solutionProvider;

    public FactoryContract<SurveyV2ViewModel> surveyProvider;

    public FactoryContract<UserCenterViewModel> userCenterProvider;

    public FactoryContract<UserManualViewModel> userManualProvider;

    public FactoryContract<UserProductViewModel> userProductProvider;

    public FactoryContract<WarrantyCheckViewModel> warrantyCheckProvider;

    public FactoryContract<WarrantyPromotionViewModel> warrantyPromotionProvider;

    public FactoryContract<WelcomeViewModel> welcomeProvider;

    /**
     * Parents and handle are assigned before initializeViewModels, because the providers store
     * self and later read the parents and handle through it.
     */
    public ViewModelComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, SavedStateHandle handleParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.handle = handleParam;
      initializeViewModels(handleParam);

    }

    /**
     * The private create/inject methods that follow repeat SingletonComponentImpl's versions for the
     * WarrantyRepository graph and StateTarget. They are separate code, so an edit on one side is
     * not seen by the other.
     */
    private ProductListLoader createProductListLoader() {
      return injectProductListLoader(new ProductListLoader());
    }



    private ProviderResult createProviderResult() {
      return injectProviderResult(new ProviderResult());
    }

    private ResultProvider createResultProvider() {
      return injectResultProvider(new ResultProvider());
    }

    private WarrantyRepository createWarrantyRepository() {
      return injectWarrantyRepository(new WarrantyRepository());
    }

    private DeviceViewModel createDeviceViewModel() {
      return injectDeviceViewModel(new DeviceViewModel());
    }

    private UserManualDataViewModel injectUserManualDataViewModel(UserManualDataViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private SolutionListViewModel injectSolutionListViewModel(SolutionListViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private VerifyInputViewModel injectVerifyInputViewModel(VerifyInputViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    /**
     * Backs the noticeSource field of each PortalDataSource.
     */
    private AccessTokenViewModel injectAccessTokenViewModel(AccessTokenViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private ListViewModel injectListViewModel(ListViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private StateViewModel injectStateViewModel(StateViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private UserManualDataViewModel createUserManualDataViewModel() {
      return injectUserManualDataViewModel(new UserManualDataViewModel());
    }

    private VerifyInputViewModel createVerifyInputViewModel() {
      return injectVerifyInputViewModel(new VerifyInputViewModel());
    }


    private ListViewModel createListViewModel() {
      return injectListViewModel(new ListViewModel());
    }



    private StateViewModel createStateViewModel() {
      return injectStateViewModel(new StateViewModel());
    }


    private SolutionListViewModel createSolutionListViewModel() {
      return injectSolutionListViewModel(new SolutionListViewModel());
    }

    private LogClient createLogClient() {
      return injectLogClient(new LogClient());
    }


    private AccessTokenViewModel createAccessTokenViewModel() {
      return injectAccessTokenViewModel(new AccessTokenViewModel());
    }
















    private ProductViewModel injectProductViewModel(ProductViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }


    /**
     * Each call returns a new PortalDataSource. Besides the cases named on createUserRepository,
     * injectSearchProductViewModel also calls it for ProductSelectViewModel.
     */
    public static PortalDataSource getUserRepository(ViewModelComponentImpl instance) {
      return instance.createUserRepository();
    }

    /**
     * Eight request objects, each new. Every getUserRepository call, and so every AddressViewModel,
     * ProfileViewModel, RegionViewModel and UserCenterViewModel, builds this graph afresh.
     */
    public final PortalDataSource createUserRepository() {
      PortalDataSource instance = new PortalDataSource();
      instance.itemSource = new SignInfoViewModel();
      instance.detailSource = new MessageDetailViewModel();
      // The only source here that goes through an inject step; the other seven are set straight
      // from their constructors.
      instance.noticeSource = createAccessTokenViewModel();
      instance.recordSource = new AddressListViewModel();
      instance.statusSource = new OnlineTokenViewModel();
      instance.primarySource = new ProfileFetchViewModel();
      instance.secondarySource = new ProfileUpdateViewModel();
      instance.bannerSource = new LanguageListViewModel();
      return instance;
    }


    /**
     * The instance is ignored; CallBackViewModel (case 2) gets a new CallBackRepository each time.
     */
    public static CallBackRepository getCallbackRepository(ViewModelComponentImpl instance) {
      return new CallBackRepository();
    }


    /**
     * Ten switch cases call this directly (3, 5, 7, 11, 13, 14, 22, 23, 29, 30), and each call
     * builds a separate WarrantyRepository with twelve new collaborators.
     */
    public static WarrantyRepository getWarrantyRepository(ViewModelComponentImpl instance) {
      return instance.createWarrantyRepository();
    }


    /**
     * New CategoryRepository per CategoryViewModel (case 4).
     */
    public static CategoryRepository getCategoryRepository(ViewModelComponentImpl instance) {
      return new CategoryRepository();
    }


    public static ViewModelWrapper getForumRepository(ViewModelComponentImpl instance) {
      // A new forum list request for each ForumViewModel.
      ViewModelWrapper repository = new ViewModelWrapper();
      repository.viewModel = new ApiListViewModel();
      return repository;
    }

    private ProductListLoader injectProductListLoader(ProductListLoader instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }


    /**
     * Six request objects, each newly created. HomeViewModel and PromotionViewModel each get a
     * separate holder.
     */
    public static RepositoryHolder getHomeRepository(ViewModelComponentImpl instance) {
      RepositoryHolder repository = new RepositoryHolder();
      repository.repository1 = new MessageBannerViewModel();
      repository.repository2 = new PageListLoader();
      repository.repository3 = new PagedRequestViewModel();
      repository.repository4 = new TileListViewModel();
      repository.repository5 = new CacheListViewModel();
      // repository6 comes from ServiceProvider.create rather than a constructor; cases 7 and 16
      // each call this method.
      repository.repository6 = ServiceProvider.create();
      return repository;
    }

    /**
     * A new inbox repository on every call.
     */
    public static InboxRepository getStateTarget(ViewModelComponentImpl instance) {
      return new InboxRepository();
    }

    private ProductViewModel createProductViewModel() {
      return injectProductViewModel(new ProductViewModel());
    }

    /**
     * Static bridge for case 8, which constructs InboxViewModel first and then passes it here so
     * that localCache can be set.
     */
    public static InboxViewModel injectInbox(ViewModelComponentImpl instance, InboxViewModel model) {
      return instance.injectInboxViewModel(model);
    }

    /**
     * New IwsRepository per IwsViewModel (case 9); the instance is ignored.
     */
    public static IwsRepository getIwsRepository(ViewModelComponentImpl instance) {
      return new IwsRepository();
    }

    /**
     * Returns the same handle on every call, so all handle-taking view models built by one
     * component share it.
     */
    public static SavedStateHandle getHandle(ViewModelComponentImpl instance) {
      return instance.handle;
    }

    /**
     * Static bridge for case 11, which sets LocalState on the model MainViewModelFactory returns.
     */
    public static MainViewModel injectMain(ViewModelComponentImpl instance, MainViewModel model) {
      return instance.injectMainViewModel(model);
    }

    private AppSettings injectAppSettings(AppSettings instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    /**
     * Delegates to the outer static createPurchasePopup, so PopViewModel (case 12) gets a hub
     * built like PopStepTwoFragment's.
     */
    public static ServiceApiHub getPurchasePopup(ViewModelComponentImpl instance) {
      return createPurchasePopup();
    }

    /**
     * Returns a new StoreRepository, so RegionViewModel (case 17) and WelcomeViewModel (case 33)
     * each get their own.
     */
    public static StoreRepository getLocaleRepository(ViewModelComponentImpl instance) {
      return new StoreRepository();
    }

    /**
     * Built with new, so RepairStatusViewModel (case 18) and WarrantyCheckViewModel (case 31) never
     * share one, each wrapping its own WarrantyRepository.
     */
    public static SerialNumberViewModel getRepairStatusRepository(ViewModelComponentImpl instance) {
      return new SerialNumberViewModel(instance.createWarrantyRepository());
    }

    /**
     * The RSA repository is AccountRepositoryHub; its eight request objects are built anew for
     * every RsaViewModel.
     */
    public static AccountRepositoryHub getRsaRepository(ViewModelComponentImpl instance) {
      // The hub instance comes from AccountRepositoryHubFactory.newInstance; its eight fields are
      // then assigned here.
      AccountRepositoryHub repository = AccountRepositoryHubFactory.newInstance();
      repository.registrationRepository = new RegistrationRepository();
      repository.contactRepository = new ContactRepository();
      repository.profileRepository = new ProfileRepository();
      repository.warrantyRepository = new SupportStatusViewModel();
      repository.supportRepository = new ModelInfoViewModel();
      repository.productRepository = new ResultViewModel();
      // deviceRepository comes from FactoryProvider.create, not a constructor.
      repository.deviceRepository = FactoryProvider.create();
      repository.authRepository = new RsaTokenViewModel();
      return repository;
    }

    /**
     * Static bridge for case 21, which passes a newly constructed SearchProductViewModel here.
     */
    public static SearchProductViewModel injectSearchProduct(ViewModelComponentImpl instance,
        SearchProductViewModel model) {
      return instance.injectSearchProductViewModel(model);
    }

    /**
     * SettingsViewModel (case 24) is handed a LoadOnceRepository; the instance argument is
     * ignored.
     */
    public static LoadOnceRepository getSettingsRepository(ViewModelComponentImpl instance) {
      return new LoadOnceRepository();
    }

    /**
     * Static bridge for case 26, applied to the model returned by
     * SolutionViewModelProvider.createSolutionViewModel.
     */
    public static SolutionViewModel injectSolution(ViewModelComponentImpl instance, SolutionViewModel model) {
      return instance.injectSolutionViewModel(model);
    }

    private AppSettings createAppSettings() {
      return injectAppSettings(new AppSettings());
    }

    /**
     * New SurveyRepository per SurveyV2ViewModel (case 27).
     */
    public static SurveyRepository getSurveyRepository(ViewModelComponentImpl instance) {
      return new SurveyRepository();
    }

    /**
     * Static bridge for case 28, which first builds the model through
     * UserCenterViewModelFactory.newInstance with a new user repository.
     */
    public static UserCenterViewModel injectUserCenter(ViewModelComponentImpl instance,
        UserCenterViewModel model) {
      return instance.injectUserCenterViewModel(model);
    }

    /**
     * Called by case 32; each call builds the WarrantyPromotionRepository with six new
     * collaborators.
     */
    public static WarrantyPromotionRepository getWarrantyPromotionRepository(ViewModelComponentImpl instance) {
      return instance.createWarrantyPromotionRepository();
    }

    private LogClient injectLogClient(LogClient instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private ProviderResult injectProviderResult(ProviderResult instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    private ResultProvider injectResultProvider(ResultProvider instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    /**
     * Same twelve setters, in the same order, as SingletonComponentImpl.injectWarrantyRepository. Each call
     * builds the full set anew, so every WarrantyRepository built in this component has
     * collaborators of its own.
     */
    private WarrantyRepository injectWarrantyRepository(WarrantyRepository instance) {
      WarrantyRepositoryInjector.setApi(instance, createStateViewModel());
      WarrantyRepositoryInjector.setDao(instance, createSolutionListViewModel());
      WarrantyRepositoryInjector.setCache(instance, createDeviceViewModel());
      WarrantyRepositoryInjector.setStore(instance, createListViewModel());
      WarrantyRepositoryInjector.setNetwork(instance, createUserManualDataViewModel());
      WarrantyRepositoryInjector.setConfig(instance, createProductListLoader());
      WarrantyRepositoryInjector.setMapper(instance, createProviderResult());
      WarrantyRepositoryInjector.setClock(instance, createAppSettings());
      WarrantyRepositoryInjector.setLogger(instance, createLogClient());
      WarrantyRepositoryInjector.setSession(instance, createProductViewModel());
      WarrantyRepositoryInjector.setIdentity(instance, createResultProvider());
      WarrantyRepositoryInjector.setTimer(instance, createVerifyInputViewModel());
      return instance;
    }

    private DeviceViewModel injectDeviceViewModel(DeviceViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }


    public final SolutionViewModel injectSolutionViewModel(SolutionViewModel model) {
      // Secondary is a WarrantyRepository built fresh for this model, separate from any other view
      // model's.
      SolutionViewModelBinder.setSecondary(model, createWarrantyRepository());
      // Primary comes from the application stateProvider, the same provider HomeViewModel,
      // ServiceHomeViewModel, UserManualViewModel and SavedStateViewModel read; the cast is needed
      // because the getter returns a raw type.
      SolutionViewModelBinder.setPrimary(model, (DeviceInfoHolder) SingletonComponentImpl.getStateProvider(appComponent).get());
      SolutionViewModelBinder.setTertiary(model, new SolutionHelper());
      return model;
    }








    public final InboxViewModel injectInboxViewModel(InboxViewModel model) {
      // In case 8 the model was constructed with a new InboxRepository from this component's
      // getStateTarget. The UserSession set here comes from FactoryImpl case 3, which wraps an
      // InboxRepository made by the outer getStateTarget, so the two repository objects differ.
      model.localCache = (UserSession) SingletonComponentImpl.getNavigatorProvider(appComponent).get();
      return model;
    }










    public final UserCenterViewModel injectUserCenterViewModel(UserCenterViewModel model) {
      // Same UserSession provider that injectInboxViewModel reads.
      UserCenterBinder.attach(model, (UserSession) SingletonComponentImpl.getNavigatorProvider(appComponent).get());
      return model;
    }










    public final MainViewModel injectMainViewModel(MainViewModel model) {
      // A new LocalState for every MainViewModel.
      MainViewModelHelper.setMainModelState(model, new LocalState());
      return model;
    }

    /**
     * The VerifyInputViewModel and StateViewModel passed here are separate instances
     * from those built inside any WarrantyRepository or CallbackRepository.
     */
    public final WarrantyPromotionRepository injectWarrantyPromotionRepository(WarrantyPromotionRepository instance) {
      // Client, service, api and store are each constructed new and passed through their inject
      // methods first.
      WarrantyPromotionRepositoryInjector.setClient(instance, createWarrantyPromotionClient());
      WarrantyPromotionRepositoryInjector.setService(instance, createWarrantyPromotionService());
      WarrantyPromotionRepositoryInjector.setApi(instance, createWarrantyPromotionApi());
      WarrantyPromotionRepositoryInjector.setStore(instance, createWarrantyPromotionStore());
      WarrantyPromotionRepositoryInjector.setVerifyInputViewModel(instance, createVerifyInputViewModel());
      WarrantyPromotionRepositoryInjector.setStateViewModel(instance, createStateViewModel());
      return instance;
    }











    /**
     * Builds the repository, then runs the six setters on it before returning.
     */
    public final WarrantyPromotionRepository createWarrantyPromotionRepository() {
      return injectWarrantyPromotionRepository(new WarrantyPromotionRepository());
    }













    // Raw casts let each typed provider be stored as a ViewModel provider.
    @Override
    public Map<String, FactoryContract<ViewModel>> getViewModelProviders() {
      // A capacity of 34 with HashMap's default 0.75 load factor gives a 64-slot table with a
      // threshold of 48, so all thirty-four entries go in without a resize. A new map is built on
      // every call.
      Map<String, FactoryContract<ViewModel>> map = new HashMap<>(34);
      // Keys are string literals, so a view-model class that is renamed or moved no longer matches
      // its entry unless the string is changed as well.
      map.put("com.lenovo.serviceit.account.myaddresses.AddressViewModel", (FactoryContract) addressProvider);
      map.put("com.lenovo.serviceit.support.diagnose.fragment.BeforeHardwareViewModel", (FactoryContract) beforeHardwareProvider);
      map.put("com.lenovo.serviceit.support.callback.CallBackViewModel", (FactoryContract) callBackProvider);
      map.put("com.lenovo.serviceit.zxing.activity.CaptureViewModel", (FactoryContract) captureProvider);
      map.put("com.lenovo.serviceit.portal.shop.CategoryViewModel", (FactoryContract) categoryProvider);
      map.put("com.lenovo.serviceit.support.selectproduct.ChangeProductViewModel", (FactoryContract) changeProductProvider);
      map.put("com.lenovo.serviceit.portal.forum.ForumViewModel", (FactoryContract) forumProvider);
      map.put("com.lenovo.serviceit.portal.home.HomeViewModel", (FactoryContract) homeProvider);
      map.put("com.lenovo.serviceit.support.inbox.InboxViewModel", (FactoryContract) inboxProvider);
      map.put("com.lenovo.serviceit.support.iws.IwsViewModel", (FactoryContract) iwsProvider);
      map.put("com.lenovo.serviceit.supportweb.LoadOnceViewModel", (FactoryContract) loadOnceProvider);
      map.put("com.lenovo.serviceit.portal.MainViewModel", (FactoryContract) mainProvider);
      map.put("com.lenovo.serviceit.portal.pop.PopViewModel", (FactoryContract) popProvider);
      map.put("com.lenovo.serviceit.support.selectproduct.ProductListViewModel", (FactoryContract) productListProvider);
      map.put("com.lenovo.serviceit.support.selectproduct.ProductUpdateViewModel", (FactoryContract) productUpdateProvider);
      map.put("com.lenovo.serviceit.account.profile.ProfileViewModel", (FactoryContract) profileProvider);
      map.put("com.lenovo.serviceit.support.promotion.PromotionViewModel", (FactoryContract) promotionProvider);
      map.put("com.lenovo.serviceit.i18n.ui.RegionViewModel", (FactoryContract) regionProvider);
      map.put("com.lenovo.serviceit.support.rsc.RepairStatusViewModel", (FactoryContract) repairStatusProvider);
      map.put("com.lenovo.serviceit.support.rsa.RsaViewModel", (FactoryContract) rsaProvider);
      map.put("com.lenovo.serviceit.common.base.SavedStateViewModel", (FactoryContract) savedStateProvider);
      map.put("com.lenovo.serviceit.support.selectproduct.SearchProductViewModel", (FactoryContract) searchProductProvider);
      map.put("com.lenovo.serviceit.support.search.SearchViewModel", (FactoryContract) searchProvider);
      map.put("com.lenovo.serviceit.portal.service.ServiceHomeViewModel", (FactoryContract) serviceHomeProvider);
      map.put("com.lenovo.serviceit.settings.SettingsViewModel", (FactoryContract) settingsProvider);
      map.put("com.lenovo.serviceit.common.base.SimpleViewModel", (FactoryContract) simpleProvider);
      map.put("com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel", (FactoryContract) solutionProvider);
      map.put("com.lenovo.serviceit.support.survey.SurveyV2ViewModel", (FactoryContract) surveyProvider);
      map.put("com.lenovo.serviceit.portal.me.UserCenterViewModel", (FactoryContract) userCenterProvider);
      map.put("com.lenovo.serviceit.support.knowledge.usermanual.UserManualViewModel", (FactoryContract) userManualProvider);
      map.put("com.lenovo.serviceit.account.myproducts.UserProductViewModel", (FactoryContract) userProductProvider);
      map.put("com.lenovo.serviceit.support.warranty.WarrantyCheckViewModel", (FactoryContract) warrantyCheckProvider);
      map.put("com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionViewModel", (FactoryContract) warrantyPromotionProvider);
      map.put("com.lenovo.serviceit.start.WelcomeViewModel", (FactoryContract) welcomeProvider);
      return map;
    }

    /**
     * Ids 0 to 33 follow the same alphabetical order as the map entries; the parameter is not
     * read, since the handle field is already set.
     */
    public final void initializeViewModels(SavedStateHandle handleParam) {
      // Stored without a ScopedProvider wrapper, unlike the providers at the application, retained
      // and activity levels.
      this.addressProvider = new ViewModelSwitchingProvider<AddressViewModel>(appComponent, retainedComponent, self, 0);
      this.beforeHardwareProvider = new ViewModelSwitchingProvider<BeforeHardwareViewModel>(appComponent, retainedComponent, self, 1);
      this.callBackProvider = new ViewModelSwitchingProvider<CallBackViewModel>(appComponent, retainedComponent, self, 2);
      this.captureProvider = new ViewModelSwitchingProvider<CaptureViewModel>(appComponent, retainedComponent, self, 3);
      this.categoryProvider = new ViewModelSwitchingProvider<CategoryViewModel>(appComponent, retainedComponent, self, 4);
      this.changeProductProvider = new ViewModelSwitchingProvider<ChangeProductViewModel>(appComponent, retainedComponent, self, 5);
      this.forumProvider = new ViewModelSwitchingProvider<ForumViewModel>(appComponent, retainedComponent, self, 6);
      this.homeProvider = new ViewModelSwitchingProvider<HomeViewModel>(appComponent, retainedComponent, self, 7);
      this.inboxProvider = new ViewModelSwitchingProvider<InboxViewModel>(appComponent, retainedComponent, self, 8);
      this.iwsProvider = new ViewModelSwitchingProvider<IwsViewModel>(appComponent, retainedComponent, self, 9);
      this.loadOnceProvider = new ViewModelSwitchingProvider<LoadOnceViewModel>(appComponent, retainedComponent, self, 10);
      this.mainProvider = new ViewModelSwitchingProvider<MainViewModel>(appComponent, retainedComponent, self, 11);
      this.popProvider = new ViewModelSwitchingProvider<PopViewModel>(appComponent, retainedComponent, self, 12);
      this.productListProvider = new ViewModelSwitchingProvider<ProductListViewModel>(appComponent, retainedComponent, self, 13);
      this.productUpdateProvider = new ViewModelSwitchingProvider<ProductUpdateViewModel>(appComponent, retainedComponent, self, 14);
      this.profileProvider = new ViewModelSwitchingProvider<ProfileViewModel>(appComponent, retainedComponent, self, 15);
      this.promotionProvider = new ViewModelSwitchingProvider<PromotionViewModel>(appComponent, retainedComponent, self, 16);
      this.regionProvider = new ViewModelSwitchingProvider<RegionViewModel>(appComponent, retainedComponent, self, 17);
      this.repairStatusProvider = new ViewModelSwitchingProvider<RepairStatusViewModel>(appComponent, retainedComponent, self, 18);
      this.rsaProvider = new ViewModelSwitchingProvider<RsaViewModel>(appComponent, retainedComponent, self, 19);
      this.savedStateProvider = new ViewModelSwitchingProvider<SavedStateViewModel>(appComponent, retainedComponent, self, 20);
      this.searchProductProvider = new ViewModelSwitchingProvider<SearchProductViewModel>(appComponent, retainedComponent, self, 21);
      this.searchProvider = new ViewModelSwitchingProvider<SearchViewModel>(appComponent, retainedComponent, self, 22);
      this.serviceHomeProvider = new ViewModelSwitchingProvider<ServiceHomeViewModel>(appComponent, retainedComponent, self, 23);
      this.settingsProvider = new ViewModelSwitchingProvider<SettingsViewModel>(appComponent, retainedComponent, self, 24);
      this.simpleProvider = new ViewModelSwitchingProvider<SimpleViewModel>(appComponent, retainedComponent, self, 25);
      this.solutionProvider = new ViewModelSwitchingProvider<SolutionViewModel>(appComponent, retainedComponent, self, 26);
      this.surveyProvider = new ViewModelSwitchingProvider<SurveyV2ViewModel>(appComponent, retainedComponent, self, 27);
      this.userCenterProvider = new ViewModelSwitchingProvider<UserCenterViewModel>(appComponent, retainedComponent, self, 28);
      this.userManualProvider = new ViewModelSwitchingProvider<UserManualViewModel>(appComponent, retainedComponent, self, 29);
      this.userProductProvider = new ViewModelSwitchingProvider<UserProductViewModel>(appComponent, retainedComponent, self, 30);
      this.warrantyCheckProvider = new ViewModelSwitchingProvider<WarrantyCheckViewModel>(appComponent, retainedComponent, self, 31);
      this.warrantyPromotionProvider = new ViewModelSwitchingProvider<WarrantyPromotionViewModel>(appComponent, retainedComponent, self, 32);
      this.welcomeProvider = new ViewModelSwitchingProvider<WelcomeViewModel>(appComponent, retainedComponent, self, 33);
    }






    public final WarrantyPromotionClient injectWarrantyPromotionClient(WarrantyPromotionClient instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }


    public final WarrantyPromotionService injectWarrantyPromotionService(WarrantyPromotionService instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }



    public final WarrantyPromotionApi injectWarrantyPromotionApi(WarrantyPromotionApi instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }



    public final WarrantyPromotionStore injectWarrantyPromotionStore(WarrantyPromotionStore instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }









    /**
     * This and the following three create methods each make a new instance and pass it through its
     * inject method; only injectWarrantyPromotionRepository calls them.
     */
    public final WarrantyPromotionClient createWarrantyPromotionClient() {
      return injectWarrantyPromotionClient(new WarrantyPromotionClient());
    }


    public final WarrantyPromotionService createWarrantyPromotionService() {
      return injectWarrantyPromotionService(new WarrantyPromotionService());
    }






    public final WarrantyPromotionApi createWarrantyPromotionApi() {
      return injectWarrantyPromotionApi(new WarrantyPromotionApi());
    }



    public final WarrantyPromotionStore createWarrantyPromotionStore() {
      return injectWarrantyPromotionStore(new WarrantyPromotionStore());
    }
























    public final SearchProductViewModel injectSearchProductViewModel(SearchProductViewModel model) {
      // This repository is separate from the one created inside ProductSelectViewModel on the next
      // line, so a single SearchProductViewModel carries two WarrantyRepositories, 2 × 12 = 24
      // collaborators, plus a new PortalDataSource with eight sources.
      model.repository = createWarrantyRepository();
      // The product operations get their own user and warranty repositories.
      model.productOperations = new ProductSelectViewModel(createUserRepository(), createWarrantyRepository());
      return model;
    }








    // Creates the view model selected by id.
    public static final class ViewModelSwitchingProvider<T> implements FactoryContract<T> {
      /**
       * The three parent references are copied at construction and read only when get() runs.
       */
      public final SingletonComponentImpl appComponent;

      public final ActivityRetainedComponent retainedComponent;

      public final ViewModelComponentImpl viewModelComponent;

      /**
       * Fixed at construction by initializeViewModels; it alone decides which case get() runs.
       */
      public final int id;

      public ViewModelSwitchingProvider(SingletonComponentImpl appComponent,
          ActivityRetainedComponent retainedComponent, ViewModelComponentImpl viewModelComponent,
          int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;

      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Most cases construct the view model with new; cases 11, 26 and 28 obtain it from a
        // factory method and then inject into it. Repositories are fetched at this moment, so each
        // get() gives the view model its own repositories.
        switch (id) {
          case 0: return (T) new AddressViewModel(ViewModelComponentImpl.getUserRepository(viewModelComponent));
          case 1: return (T) new BeforeHardwareViewModel();
          case 2: return (T) new CallBackViewModel(ViewModelComponentImpl.getCallbackRepository(viewModelComponent));
          case 3: return (T) new CaptureViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          case 4: return (T) new CategoryViewModel(ViewModelComponentImpl.getCategoryRepository(viewModelComponent));
          case 5: return (T) new ChangeProductViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          case 6: return (T) new ForumViewModel(ViewModelComponentImpl.getForumRepository(viewModelComponent));
          // A new home RepositoryHolder, the DeviceInfoHolder from the application stateProvider,
          // and a new WarrantyRepository, in that constructor order.
          case 7: return (T) new HomeViewModel(ViewModelComponentImpl.getHomeRepository(viewModelComponent), (DeviceInfoHolder) SingletonComponentImpl.getStateProvider(appComponent).get(), ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          // Construct first, then inject: the InboxRepository goes into the constructor, and the
          // UserSession goes into localCache afterwards.
          case 8: return (T) ViewModelComponentImpl.injectInbox(viewModelComponent, new InboxViewModel(ViewModelComponentImpl.getStateTarget(viewModelComponent)));
          case 9: return (T) new IwsViewModel(ViewModelComponentImpl.getIwsRepository(viewModelComponent));
          case 10: return (T) new LoadOnceViewModel(ViewModelComponentImpl.getHandle(viewModelComponent));
          // MainViewModelFactory.create receives a new WarrantyRepository and the WarrantyUpdater
          // from application provider id 4; injectMain then sets a new LocalState.
          case 11: return (T) ViewModelComponentImpl.injectMain(viewModelComponent, MainViewModelFactory.create(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent), (WarrantyUpdater) SingletonComponentImpl.getSessionProvider(appComponent).get()));
          case 12: return (T) new PopViewModel(ViewModelComponentImpl.getPurchasePopup(viewModelComponent));
          case 13: return (T) new ProductListViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          case 14: return (T) new ProductUpdateViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          // The EditProfile comes from the retained component, the same provider that
          // ProfileFragment and ProfileAdapter read.
          case 15: return (T) new ProfileViewModel(ViewModelComponentImpl.getUserRepository(viewModelComponent), (EditProfile) ActivityRetainedComponent.getGuideProvider(retainedComponent).get());
          case 16: return (T) new PromotionViewModel(ViewModelComponentImpl.getHandle(viewModelComponent), ViewModelComponentImpl.getHomeRepository(viewModelComponent));
          case 17: return (T) new RegionViewModel(ViewModelComponentImpl.getUserRepository(viewModelComponent), ViewModelComponentImpl.getLocaleRepository(viewModelComponent));
          case 18: return (T) new RepairStatusViewModel(ViewModelComponentImpl.getRepairStatusRepository(viewModelComponent));
          case 19: return (T) new RsaViewModel(ViewModelComponentImpl.getRsaRepository(viewModelComponent));
          // Shares this component's handle and reads DeviceInfoHolder from the application
          // provider.
          case 20: return (T) new SavedStateViewModel(ViewModelComponentImpl.getHandle(viewModelComponent), (DeviceInfoHolder) SingletonComponentImpl.getStateProvider(appComponent).get());
          case 21: return (T) ViewModelComponentImpl.injectSearchProduct(viewModelComponent, new SearchProductViewModel());
          case 22: return (T) new SearchViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          case 23: return (T) new ServiceHomeViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent), (DeviceInfoHolder) SingletonComponentImpl.getStateProvider(appComponent).get());
          case 24: return (T) new SettingsViewModel(ViewModelComponentImpl.getSettingsRepository(viewModelComponent));
          case 25: return (T) new SimpleViewModel(ViewModelComponentImpl.getHandle(viewModelComponent));
          // The model from SolutionViewModelProvider gets its three collaborators set afterwards
          // by injectSolutionViewModel.
          case 26: return (T) ViewModelComponentImpl.injectSolution(viewModelComponent, SolutionViewModelProvider.createSolutionViewModel());
          case 27: return (T) new SurveyV2ViewModel(ViewModelComponentImpl.getSurveyRepository(viewModelComponent));
          // The user repository goes into the factory; the UserSession is attached afterwards by
          // injectUserCenter.
          case 28: return (T) ViewModelComponentImpl.injectUserCenter(viewModelComponent, UserCenterViewModelFactory.newInstance(ViewModelComponentImpl.getUserRepository(viewModelComponent)));
          case 29: return (T) new UserManualViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent), (DeviceInfoHolder) SingletonComponentImpl.getStateProvider(appComponent).get());
          case 30: return (T) new UserProductViewModel(ViewModelComponentImpl.getWarrantyRepository(viewModelComponent));
          case 31: return (T) new WarrantyCheckViewModel(ViewModelComponentImpl.getRepairStatusRepository(viewModelComponent));
          case 32: return (T) new WarrantyPromotionViewModel(ViewModelComponentImpl.getWarrantyPromotionRepository(viewModelComponent));
          case 33: return (T) new WelcomeViewModel(ViewModelComponentImpl.getLocaleRepository(viewModelComponent));
          // An id outside 0 to 33 throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Obtained from ActivityComponentImpl.fragmentComponentBuilder; only the Fragment is still
   * needed.
   */
  public static final class FragmentComponentBuilder implements FragmentComponentBuilderType {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilder(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;

    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragmentParam) {
      // Null is rejected at set time.
      this.fragment = ComponentPreconditions.requireNonNull(fragmentParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() without fragment(...) reaches this check with a null field.
      ComponentPreconditions.requireSet(fragment, Fragment.class);
      // The Fragment is passed on, but the component keeps only its three parents.
      return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Per-fragment scope. GuideHelper and GuideHelper come from parent providers. Adapters and the
   * activity helpers (InjectorFactory, ServiceProvider, ActivityDelegate, ActivityController,
   * ExtraProvider) are built new on each use.
   */
  public static final class FragmentComponentImpl extends AppComponent {
    /**
     * Not read by any method below; the fragment component works through activityComponent and
     * retainedComponent.
     */
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl self = this;

    public FragmentComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;

    }

    /**
     * getExtraProvider runs createLocalizer, which returns a new PhonePermissionChecker for the
     * activity on each call.
     */
    public final ClickToCallFragment injectClickToCall(ClickToCallFragment instance) {
      instance.permissionHelper = ActivityComponentImpl.getExtraProvider(activityComponent);
      return instance;
    }

    public final HomeTabFragment injectHomeTab(HomeTabFragment instance) {
      // HomeTabFragment, HomeTabPhoneFragment and JPHomeTabPhoneFragment each receive a feeds
      // adapter, the activity's InjectorFactory and its GuideHelper, in that order, each with its own
      // adapter type.
      HomeTabFieldAccessors.setFeedsAdapter(instance, new HomeFeedsAdapter());
      // getInjectorFactory runs createRouter, which returns a new PhonePermissionChecker per call,
      // so this fragment's checker is not shared.
      HomeTabFieldAccessors.setSessionHolder(instance, ActivityComponentImpl.getInjectorFactory(activityComponent));
      HomeTabFieldAccessors.setGuideHelper(instance, (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get());
      return instance;
    }

    /**
     * Same three-step pattern as HomeTabFragment, through HomeTabFragmentBinder; setViewModel
     * receives the PhonePermissionChecker.
     */
    public final HomeTabPhoneFragment injectHomeTabPhone(HomeTabPhoneFragment instance) {
      HomeTabFragmentBinder.setFeedsAdapter(instance, new HomePhoneFeedsAdapter());
      HomeTabFragmentBinder.setViewModel(instance, ActivityComponentImpl.getInjectorFactory(activityComponent));
      HomeTabFragmentBinder.setPresenter(instance, (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get());
      return instance;
    }

    /**
     * Each InboxFragment gets its own new InboxAdapter.
     */
    public final InboxFragment injectInbox(InboxFragment instance) {
      instance.adapter = new InboxAdapter();
      return instance;
    }

    /**
     * The JP fragment's three fields are assigned directly rather than through a binder.
     */
    public final JPHomeTabPhoneFragment injectJpHomeTabPhone(JPHomeTabPhoneFragment instance) {
      instance.feedsAdapter = new JPHomePhoneFeedsAdapter();
      instance.pageState = ActivityComponentImpl.getInjectorFactory(activityComponent);
      instance.guideHelper = (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get();
      return instance;
    }

    /**
     * LocalCountryFragment and LocalLanguageFragment each receive a separate RegionAdapter.
     */
    public final LocalCountryFragment injectLocalCountry(LocalCountryFragment instance) {
      instance.adapter = new RegionAdapter();
      return instance;
    }

    public final LocalLanguageFragment injectLocalLanguage(LocalLanguageFragment instance) {
      instance.adapter = new RegionAdapter();
      return instance;
    }










    /**
     * Delegates to the activity component, so each call builds a new ActivityFactory.
     */
    @Override
    public ViewModelFactories.ActivityFactory getActivityFactory() {
      return activityComponent.getActivityFactory();
    }


    @Override
    public void injectHomeTabPhoneFragment(HomeTabPhoneFragment fragment) {
      injectHomeTabPhone(fragment);
    }

    public final PopStepTwoFragment injectPopStepTwoFragment(PopStepTwoFragment fragment) {
      // The hub comes from the outer static createPurchasePopup; onStepTwoReady is the override
      // that reaches this method.
      PopStepTwoPresenterBinder.setPresenter(fragment, SingletonComponentImpl.createPurchasePopup());
      return fragment;
    }

    /**
     * This and the other empty overrides below leave the given fragment untouched.
     */
    @Override
    public void inject(SearchProductNumberFragment fragment) {
    }


    @Override
    public void injectPopAttachmentDialogFragment(PopAttachmentDialogFragment fragment) {
    }


    @Override
    public void injectLocalCountryFragment(LocalCountryFragment fragment) {
      injectLocalCountry(fragment);
    }

    /**
     * Four setters: a new ProfileAdapter, a new CameraPermissionChecker through
     * getServiceProvider, a new MediaPermissionChecker through getActivityDelegate, and the
     * retained EditProfile. The adapter also holds that EditProfile, since createProfileAdapter
     * reads the same provider.
     */
    public final ProfileFragment injectProfileFragment(ProfileFragment fragment) {
      ProfileFragmentInjector.setAdapter(fragment, createProfileAdapter());
      ProfileFragmentInjector.setServiceProvider(fragment, ActivityComponentImpl.getServiceProvider(activityComponent));
      ProfileFragmentInjector.setActivityDelegate(fragment, ActivityComponentImpl.getActivityDelegate(activityComponent));
      ProfileFragmentInjector.setGuideHelper(fragment, (EditProfile) ActivityRetainedComponent.getGuideProvider(retainedComponent).get());
      return fragment;
    }

    @Override
    public void onDialogShown(PopNoInvoiceDialogFragment fragment) {
    }

    public final ServiceTabFragment injectServiceTabFragment(ServiceTabFragment fragment) {
      // Both level adapters are new for each fragment.
      fragment.firstLevelAdapter = new ServiceFirstLevelAdapter();
      // ServiceTabFragment, SupportServiceHomeFragment and UserCenterFragment take the activity's
      // shared GuideHelper. Their adapters are new for each fragment.
      fragment.guideHelper = (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get();
      fragment.secondLevelAdapter = new ServiceSecondLevelAdapter();
      return fragment;
    }

    @Override
    public void onHomeFragmentReady(SupportServiceHomeFragment fragment) {
      injectSupportServiceHomeFragment(fragment);
    }

    /**
     * permissionCallback1 gets a new CameraPermissionChecker and permissionCallback2 a new
     * MediaPermissionChecker, both created at this call.
     */
    public final SubmitFragment injectSubmitFragment(SubmitFragment fragment) {
      fragment.permissionCallback1 = ActivityComponentImpl.getServiceProvider(activityComponent);
      fragment.permissionCallback2 = ActivityComponentImpl.getActivityDelegate(activityComponent);
      return fragment;
    }

    @Override
    public void injectLocalLanguageFragment(LocalLanguageFragment fragment) {
      injectLocalLanguage(fragment);
    }

    /**
     * The items adapter is new per fragment; guideManager comes from the activity's GuideHelper
     * provider.
     */
    public final SupportServiceHomeFragment injectSupportServiceHomeFragment(SupportServiceHomeFragment fragment) {
      fragment.itemsAdapter = new SupportServiceItemsAdapter();
      fragment.guideManager = (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get();
      return fragment;
    }

    @Override
    public void onCountryNotMatch(PopCountryNotMatchDialog dialog) {
    }

    public final UserCenterFragment injectUserCenterFragment(UserCenterFragment fragment) {
      // setX receives the GuideHelper, setY the first-level adapter and setZ the second-level
      // adapter.
      UserCenterFragmentAccessor.setX(fragment, (GuideHelper) ActivityComponentImpl.getUserInfoProvider(activityComponent).get());
      UserCenterFragmentAccessor.setY(fragment, new MeFirstLevelAdapter());
      UserCenterFragmentAccessor.setZ(fragment, new MeSecondLevelAdapter());
      return fragment;
    }

    @Override
    public void injectModifyNickName(ModifyNickNameDialogFragment fragment) {
    }

    public final UserManualFragment injectUserManualFragment(UserManualFragment fragment) {
      // Each UserManualFragment gets a new UserManualListAdapter.
      UserManualAdapterInjector.injectAdapter(fragment, new UserManualListAdapter());
      return fragment;
    }

    @Override
    public void onSubmit(SubmitFragment fragment) {
      injectSubmitFragment(fragment);
    }

    public final VideoPlayFragment injectVideoPlayFragment(VideoPlayFragment fragment) {
      // getActivityController returns a new AudioPermissionChecker for the activity.
      VideoPlayFragmentInjector.setActivityController(fragment, ActivityComponentImpl.getActivityController(activityComponent));
      return fragment;
    }

    @Override
    public void onHomeTabAttached(JPHomeTabPhoneFragment fragment) {
      injectJpHomeTabPhone(fragment);
    }


    @Override
    public void injectSolution(SolutionFragment fragment) {
    }


    @Override
    public void injectSurvey(SurveyDialogFragment fragment) {
    }


    @Override
    public void inject(SearchOverFragment fragment) {
    }


    @Override
    public void injectSelectProductFragment(SelectProductFragment fragment) {
    }


    @Override
    public void injectClickToCallFragment(ClickToCallFragment fragment) {
      injectClickToCall(fragment);
    }


    @Override
    public void injectInboxFragment(InboxFragment fragment) {
      injectInbox(fragment);
    }



    @Override
    public void injectSearchFragment(SearchFragment fragment) {
    }


    @Override
    public void injectServiceTab(ServiceTabFragment fragment) {
      injectServiceTabFragment(fragment);
    }


    @Override
    public void injectHomeTabFragment(HomeTabFragment fragment) {
      injectHomeTab(fragment);
    }


    @Override
    public void injectSearchSupportFragment(SearchSupportFragment fragment) {
    }


    @Override
    public void injectUserCenter(UserCenterFragment fragment) {
      injectUserCenterFragment(fragment);
    }

    /**
     * The adapter gets this activity component's Activity and the retained EditProfile, which
     * makes it tie the profile screen to both scopes.
     */
    public final ProfileAdapter createProfileAdapter() {
      return new ProfileAdapter(ActivityComponentImpl.getActivity(activityComponent), (EditProfile) ActivityRetainedComponent.getGuideProvider(retainedComponent).get());
    }

    @Override
    public void onSubmitIssue(PopSubmitIssueDialogFragment fragment) {
    }

    @Override
    public void onFragmentLoaded(IwsFragment fragment) {
    }

    @Override
    public void bindVideoFragment(VideoPlayFragment fragment) {
      injectVideoPlayFragment(fragment);
    }

    @Override
    public void onReselect(PopReselectDialogFragment fragment) {
    }

    @Override
    public void onForumFragment(ForumFragment fragment) {
    }

    @Override
    public void onAddressDetailClick(AddressDetailFragment fragment) {
    }

    @Override
    public void onPrivacyDialogAction(PrivacyDialog fragment) {
    }

    @Override
    public void injectFlashWeb(FlashWebFragment fragment) {
    }

    @Override
    public void onStepTwoReady(PopStepTwoFragment fragment) {
      injectPopStepTwoFragment(fragment);
    }

    @Override
    public void injectUserProductFragment(UserProductFragment fragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilderType viewWithFragmentComponentBuilder() {
      // Passes self so that views created inside fragments can reach all four parent components.
      return new ViewWithFragmentComponentBuilder(appComponent, retainedComponent, activityComponent, self);
    }
  }

  /**
   * Per-activity scope. GuideHelper is the only binding held in a provider. The other activity
   * helpers are constructed new from the Activity on every getter call.
   */
  public static final class ActivityComponentImpl extends InjectableBase {
    /**
     * Kept so that getActivityFactory can read the module and create ViewModelComponentBuilders.
     */
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl self = this;

    /**
     * Every permission checker except MediaPermissionChecker, and the GuideHelper built by
     * provider id 0, take this Activity.
     */
    public final Activity activity;

    /**
     * Raw access goes through getUserInfoProvider, so every reader casts get() to GuideHelper.
     */
    public FactoryContract<GuideHelper> userInfoProvider;

    public ActivityComponentImpl(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, Activity activity) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      // activity and the parent references must be assigned before initialize. The GuideHelper
      // provider copies appComponent, retainedComponent and self when it is constructed, and case
      // 0 later reads activity through getActivity.
      this.activity = activity;
      initialize(activity);

    }

    public static Activity getActivity(ActivityComponentImpl instance) {
      return instance.activity;
    }

    /**
     * Despite the getter names, all five helpers are PermissionGroup objects created per call:
     * service provider → CameraPermissionChecker, activity delegate → MediaPermissionChecker,
     * injector factory and extra provider → PhonePermissionChecker, activity controller →
     * AudioPermissionChecker.
     */
    public static PermissionGroup getServiceProvider(ActivityComponentImpl instance) {
      return instance.createAppServices();
    }

    public static PermissionGroup getActivityDelegate(ActivityComponentImpl instance) {
      return instance.createActivityDelegate();
    }

    /**
     * createRouter and createLocalizer build the same checker type from the same Activity, yet the
     * two calls still return two distinct objects.
     */
    public static PermissionGroup getInjectorFactory(ActivityComponentImpl instance) {
      return instance.createRouter();
    }

    /**
     * Raw return type; callers cast get() to GuideHelper.
     */
    public static FactoryContract getUserInfoProvider(ActivityComponentImpl instance) {
      return instance.userInfoProvider;
    }

    public static PermissionGroup getActivityController(ActivityComponentImpl instance) {
      return instance.createActivityController();
    }

    public static PermissionGroup getExtraProvider(ActivityComponentImpl instance) {
      return instance.createLocalizer();
    }

    public final void initialize(Activity activity) {

      // The single DoubleCheck-wrapped binding at activity scope. MainActivity, views and
      // fragments all read GuideHelper through this provider.
      this.userInfoProvider = ScopedProvider.provider(new ActivitySwitchingProvider<GuideHelper>(appComponent, retainedComponent, self, 0));
    }

    public final MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity receives its GuideHelper from the same provider that views and fragments use.
      instance.guideManager = userInfoProvider.get();
      return instance;
    }

    public final AccessTokenViewModel injectAccessTokenViewModel(AccessTokenViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    public final SignViewModel injectSignViewModel(SignViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    public final ProductViewModel injectProductViewModel(ProductViewModel instance) {
      InjectionHelper.inject(instance, new NoOpInjector());
      return instance;
    }

    public final PermissionGroup createActivityController() {
      return new AudioPermissionChecker(activity);
    }

    /**
     * The only helper here built without the Activity.
     */
    public final PermissionGroup createActivityDelegate() {
      return new MediaPermissionChecker();
    }

    public final PermissionGroup createRouter() {
      return new PhonePermissionChecker(activity);
    }

    public final PermissionGroup createAppServices() {
      return new CameraPermissionChecker(activity);
    }

    public final PermissionGroup createLocalizer() {
      return new PhonePermissionChecker(activity);
    }

    /**
     * This and the other empty activity overrides below leave the activity untouched.
     */
    @Override
    public void injectDiagnoseActivity(DiagnoseActivity activity) {
    }

    /**
     * New AccessTokenViewModel per call, passed through injectAccessTokenViewModel.
     */
    @Override
    public AccessTokenViewModel createAccessTokenViewModel() {
      return injectAccessTokenViewModel(new AccessTokenViewModel());
    }

    /**
     * The instance comes from PrimaryFactory.create before injectSignViewModel runs on it.
     */
    @Override
    public SignViewModel createSignViewModel() {
      return injectSignViewModel(PrimaryFactory.create());
    }

    /**
     * ViewComponentImpl.injectProductSubscribe calls this, so each ProductSubscribeView gets its
     * own model.
     */
    @Override
    public ProductViewModel createProductViewModel() {
      return injectProductViewModel(new ProductViewModel());
    }

    @Override
    public void attach(WelcomeActivity activity) {
    }

    @Override
    public void injectVideoPlay(VideoPlayActivity activity) {
    }

    @Override
    public void handleScheme(SchemeActivity activity) {
    }

    @Override
    public void injectBackLightActivity(BackLightActivity activity) {
    }

    @Override
    public void injectProofOfPurchase(ProofOfPurchaseActivity activity) {
    }

    @Override
    public void injectClipImageActivity(ClipImageActivity activity) {
    }

    @Override
    public void injectLeUrl(LeUrlShowActivity activity) {
    }

    @Override
    public void injectCaptureActivity(CaptureActivity activity) {
    }

    @Override
    public void onTouchScreen(TouchScreenActivity activity) {
    }

    @Override
    public void injectDisplay(DisplayActivity activity) {
    }

    @Override
    public void injectMain(MainActivity instance) {
      // Forwards to injectMainActivity, which reads the GuideHelper provider.
      injectMainActivity(instance);
    }

    @Override
    public void onActivityReady(SimpleTransparentActivity activity) {
    }

    @Override
    public void handleActivity(SimpleActivity activity) {
    }

    @Override
    public void onSimpleShopReady(SimpleShopActivity activity) {
    }

    @Override
    public void onNavigated(SimpleNavActivity activity) {
    }

    @Override
    public void onSplashReady(SplashActivity activity) {
    }

    @Override
    public void bind(CameraActivity activity) {
    }

    @Override
    public void onMultiTouch(MultiTouchActivity activity) {
    }

    @Override
    public void onPanelReady(SupportMultiPanelActivity activity) {
    }

    @Override
    public FragmentComponentBuilderType fragmentComponentBuilder() {
      // Passes self so fragment components reach this activity's GuideHelper provider.
      return new FragmentComponentBuilder(appComponent, retainedComponent, self);
    }

    @Override
    public ViewComponentBuilderType viewComponentBuilder() {
      // Passes self so view components reach this activity's GuideHelper provider.
      return new ViewComponentBuilder(appComponent, retainedComponent, self);
    }

    @Override
    public ViewModelFactories.ActivityFactory getActivityFactory() {
      // Each call builds a new ActivityFactory from the Application, the key set from
      // getSetOfPackages and a new ViewModelComponentBuilder tied to this retained component.
      return new ViewModelFactories.ActivityFactory(SingletonComponentImpl.getAppModule(appComponent).getApplication(), getSetOfPackages(), new ViewModelComponentBuilder(appComponent, retainedComponent));
    }

    /**
     * It constructs a throwaway ViewModelComponentImpl around a new empty SavedStateHandle only to
     * read the map's keys. Constructing it creates the thirty-four providers but no view models,
     * because get() is never called on them.
     */
    public Set<String> getSetOfPackages() {
      // The thirty-four view-model class names, rebuilt on every call.
      return new ViewModelComponentImpl(appComponent, retainedComponent, new SavedStateHandle()).getViewModelProviders().keySet();
    }
  }

  /**
   * Activity-level switching provider: the parent references are copied at construction, and get()
   * reads the Activity through activityComponent.
   */
  public static final class ActivitySwitchingProvider<T> implements FactoryContract<T> {
    public final SingletonComponentImpl appComponent;

    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final int id;

    public ActivitySwitchingProvider(SingletonComponentImpl appComponent,
        ActivityRetainedComponent retainedComponent, ActivityComponentImpl activityComponent,
        int id) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
      this.id = id;

    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Only id 0 exists. GuideHelper is built from this component's activity, so it cannot outlive
      // the use of that Activity without holding a reference to it.
      switch (id) {
        case 0: return (T) new GuideHelper(ActivityComponentImpl.getActivity(activityComponent));
        // Any id other than 0 throws AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Creates the application-wide binding selected by id.
  public static final class FactoryImpl<T> implements FactoryContract<T> {
    /**
     * get() constructs a new object on every call. Any sharing between callers comes only from the
     * DoubleCheck.provider wrapper applied in SingletonComponentImpl.initialize, not from this class.
     */
    public final SingletonComponentImpl appComponent;

    /**
     * Valid ids are 0 to 4, as assigned in SingletonComponentImpl.initialize.
     */
    public final int id;

    public FactoryImpl(SingletonComponentImpl appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;

    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Reached through the five application providers; each case reads the component only through
      // its static getters.
      switch (id) {
        // Trace for id 0: getNetworkClient builds a NetworkClient that reads provider ids 1 and 2
        // and creates new memory and storage helpers, then getWarrantyRepository adds a
        // WarrantyRepository with twelve new collaborators; both go into the DeviceInfoHolder.
        case 0: return (T) new DeviceInfoHolder(SingletonComponentImpl.getNetworkClient(appComponent), SingletonComponentImpl.getWarrantyRepository(appComponent));
        // CoreClient and SdCardInfo (case 2) are each built from the module's Context.
        case 1: return (T) new CoreClient(SingletonComponentImpl.getAppModule(appComponent).getContext());
        case 2: return (T) new SdCardInfo(SingletonComponentImpl.getAppModule(appComponent).getContext());
        // The UserSession wraps a new InboxRepository from the outer getStateTarget.
        case 3: return (T) new UserSession(SingletonComponentImpl.getStateTarget(appComponent));
        // Trace for id 4: a WarrantyUpdater is built with the Context and a new
        // WarrantyRepository, then initWarrantyUpdater sets its delegate from stateProvider, so
        // this case also runs an id 0 request, which reaches ids 1 and 2.
        case 4: return (T) SingletonComponentImpl.initWarrantyUpdater(appComponent,
                            new WarrantyUpdater(SingletonComponentImpl.getAppModule(appComponent).getContext(), SingletonComponentImpl.getWarrantyRepository(appComponent)));
        // An id outside 0 to 4 throws AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
