package unnamed;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AppComponent implements DetailListener, UserProductFragmentInjector, CommonInfoDialogFragmentInjector,
        ScreenFragmentInjector, NoServiceContractDialogFragmentCallback, TabTwoFragmentInjector, ForumFragmentListener,
        TabThreeFragmentInjector, TabForumFragmentInjector, TabFourFragmentInjector, ActivityLifecycleCallbacks,
        UCenterEntryFragmentInjector, CollectionFragmentCallback, UserCenterWorkFragmentInjector,
        HomeTabUserCenterLifecycleCallback, AboutCallback, EmailCaptureCallback, ContactUsCallback,
        UserCenterProductFragmentCallback, HomeTabUserBirthdayCallback, HomeTabUserGenderCallback, LanguageCallback,
        OfferActivityCallback, UCenterAboutParent, SignOutAccountCallback, UserBirthdayCallback, UserGenderCallback,
        UserNameCallback, OfferDialogCallback, ShopTabCallback, MessageBoxCallback, SettingsCallback, SearchCallback,
        WebViewCallback, FeedbackCallback, ViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
