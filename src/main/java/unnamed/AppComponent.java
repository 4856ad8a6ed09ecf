/*
 * Declares one abstract type that combines many per-screen injector, listener and callback
 * interfaces with Hilt's FragmentComponent, GeneratedComponent and the view-with-fragment builder
 * entry point. Because one type implements all of them, a component object of this type can be
 * cast to any of them. HiltMultiWebFragment makes that kind of cast to ForumFragmentListener.
 */
package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The class has no body. Every method comes from the implemented interfaces and stays abstract
 * here, so a concrete subclass must supply all of them.
 */
public abstract class AppComponent implements DetailListener, UserProductFragmentInjector, CommonInfoDialogFragmentInjector,
        ProfileFragmentInjector, CountryFragmentCallback, FragmentInjector, HomeTabListener, AddressDetailListener,
        PopStepTwoListener, IwsFragmentCallback, NoInvoiceDialogListener, HomeFragmentListener, SearchOverInjector,
        PrivacyDialogListener, SubmitIssueListener, ForumFragmentListener, CountryMismatchListener, PopReselectCallback,
        SubmitCallback, HomeTabPhoneFragmentInjector, SelectProductFragmentInjector,
        PopAttachmentDialogFragmentInjector, SearchFragmentInjector, HomeTabComponent, SearchComponent,
        VideoFragmentCommonHiltBinding, UserManualFragmentInjector, SearchProductNumberComponent,
        TabThreeFragmentInjector, UCenterEntryFragmentInjector, MessageBoxCallback, ShopTabCallback, ContactUsCallback,
        FeedbackCallback, ViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        FragmentComponent, GeneratedComponent {
}
