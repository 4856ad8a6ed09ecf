/*
 * Maps Android layout resource ids and root-view tags to binding objects for the androidx data
 * binding library. A layout id is first turned into a dense code from 1 to 159 through
 * layoutIdToCode. getDataBinder uses that code to pick one of four createBindingsGroup methods,
 * and inside it compares the root view's tag with each tag known for that layout to choose which
 * binding class to construct, so a layout with folder variants gets the class for the variant that
 * was inflated. getLayoutId works the other way, from a tag string to a layout id, through
 * LayoutTagMap. convertBrIdToString reads BrIdNames, and all three tables are filled in static
 * initializers.
 */
package com.lenovo.serviceit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.databinding.ActivityHardwareTestBindingImpl;
import com.lenovo.serviceit.databinding.ActivityMultitouchCheckBindingImpl;
import com.lenovo.serviceit.databinding.ActivityTouchScreenBindingImpl;
import com.lenovo.serviceit.databinding.CallbackStepTopBindingImpl;
import com.lenovo.serviceit.databinding.CallbackStepviewBindingImpl;
import com.lenovo.serviceit.databinding.CallbackStepviewBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.DiagnoseLandGroupBindingImpl;
import com.lenovo.serviceit.databinding.DialogCpuInfoBindingImpl;
import com.lenovo.serviceit.databinding.DialogEditProductNameBindingImpl;
import com.lenovo.serviceit.databinding.DialogFullscreenImageBindingImpl;
import com.lenovo.serviceit.databinding.DialogPopCountryNotMatchBindingImpl;
import com.lenovo.serviceit.databinding.DialogPopReselectBindingImpl;
import com.lenovo.serviceit.databinding.DialogPopupMessageBindingImpl;
import com.lenovo.serviceit.databinding.DialogPrivacyContentBindingImpl;
import com.lenovo.serviceit.databinding.DialogSystemUpgradePromotionBindingImpl;
import com.lenovo.serviceit.databinding.FilterCategoryViewV2BindingImpl;
import com.lenovo.serviceit.databinding.FilterSortViewV2BindingImpl;
import com.lenovo.serviceit.databinding.FragmentAddressActionBindingImpl;
import com.lenovo.serviceit.databinding.FragmentAddressActionBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentAddressListBindingImpl;
import com.lenovo.serviceit.databinding.FragmentAddressListBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentAttachmentDialogBindingImpl;
import com.lenovo.serviceit.databinding.FragmentBeforeHardwareTestBindingImpl;
import com.lenovo.serviceit.databinding.FragmentBeforeHardwareTestBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentCallbackMainBindingImpl;
import com.lenovo.serviceit.databinding.FragmentCatalogProductBindingImpl;
import com.lenovo.serviceit.databinding.FragmentClearCacheBindingImpl;
import com.lenovo.serviceit.databinding.FragmentCommonHostBindingImpl;
import com.lenovo.serviceit.databinding.FragmentContactUsBindingImpl;
import com.lenovo.serviceit.databinding.FragmentContainerBindingImpl;
import com.lenovo.serviceit.databinding.FragmentDetectProductDialogBindingImpl;
import com.lenovo.serviceit.databinding.FragmentDlpSearchBindingImpl;
import com.lenovo.serviceit.databinding.FragmentFlashWebBindingImpl;
import com.lenovo.serviceit.databinding.FragmentForumLayoutBindingImpl;
import com.lenovo.serviceit.databinding.FragmentHardwareTestLandBindingImpl;
import com.lenovo.serviceit.databinding.FragmentHardwareTestPortBindingImpl;
import com.lenovo.serviceit.databinding.FragmentHelpfulDetailBindingImpl;
import com.lenovo.serviceit.databinding.FragmentHomeSearchBindingImpl;
import com.lenovo.serviceit.databinding.FragmentHomeTabBindingImpl;
import com.lenovo.serviceit.databinding.FragmentHomeTabBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentHomeTabPhoneBindingImpl;
import com.lenovo.serviceit.databinding.FragmentI18nWelcomeBindingImpl;
import com.lenovo.serviceit.databinding.FragmentInboxBindingImpl;
import com.lenovo.serviceit.databinding.FragmentIwsBindingImpl;
import com.lenovo.serviceit.databinding.FragmentJpHomeTabPhoneBindingImpl;
import com.lenovo.serviceit.databinding.FragmentLoadOnceWebBindingImpl;
import com.lenovo.serviceit.databinding.FragmentLocalRegionBindingImpl;
import com.lenovo.serviceit.databinding.FragmentNoInvoiceDialogBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPopBackDialogBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPopStepOneBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPopStepOneBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentPopStepThreeBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPopStepThreeBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentPopStepTwoBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPopStepTwoBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentProductListBindingImpl;
import com.lenovo.serviceit.databinding.FragmentProductSearchBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPromotionDetailBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPromotionListBindingImpl;
import com.lenovo.serviceit.databinding.FragmentPromotionListBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentRepairStatusBindingImpl;
import com.lenovo.serviceit.databinding.FragmentRepairStatusTabletBindingImpl;
import com.lenovo.serviceit.databinding.FragmentRepairStatusTabletBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentRsaBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSearchFilterBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSearchOverBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSelectProductBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSelectProductBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.FragmentSelectProductBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentSelectProductFirstBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSelectProductSecondBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSelectProductThirdBindingImpl;
import com.lenovo.serviceit.databinding.FragmentServiceProvidersBindingImpl;
import com.lenovo.serviceit.databinding.FragmentServiceProvidersBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentServiceTabBindingImpl;
import com.lenovo.serviceit.databinding.FragmentServiceTabBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.FragmentServiceTabBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentSettingsBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSettingsBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentShopCategoryBindingImpl;
import com.lenovo.serviceit.databinding.FragmentShopCategoryBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentSinglePaneTaskBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSolutionBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSolutionBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentSolutionDetailV2BindingImpl;
import com.lenovo.serviceit.databinding.FragmentStepFourBindingImpl;
import com.lenovo.serviceit.databinding.FragmentStepOneBindingImpl;
import com.lenovo.serviceit.databinding.FragmentStepOneBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentStepThreeBindingImpl;
import com.lenovo.serviceit.databinding.FragmentStepThreeBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentStepTwoBindingImpl;
import com.lenovo.serviceit.databinding.FragmentStepTwoBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentSubmitIssueDialogBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSupportSearchBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSupportServiceBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSurveyDialogBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSurveyStepOneBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSurveyStepTwoBindingImpl;
import com.lenovo.serviceit.databinding.FragmentSystemUpgradePromotionBindingImpl;
import com.lenovo.serviceit.databinding.FragmentTwoPaneBindingImpl;
import com.lenovo.serviceit.databinding.FragmentTwoPaneBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentUnregisterBindingImpl;
import com.lenovo.serviceit.databinding.FragmentUserCenterBindingImpl;
import com.lenovo.serviceit.databinding.FragmentUserManualBindingImpl;
import com.lenovo.serviceit.databinding.FragmentUserManualBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentUserManualListBindingImpl;
import com.lenovo.serviceit.databinding.FragmentUserProductBindingImpl;
import com.lenovo.serviceit.databinding.FragmentUserProfileBindingImpl;
import com.lenovo.serviceit.databinding.FragmentVersionUpdateBindingImpl;
import com.lenovo.serviceit.databinding.FragmentVideoPlayBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyAvailableBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyCheckBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyCheckTabletBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyCheckTabletBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyCheckTabletBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyPolicyBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantyPromotionMainBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantySubmitBindingImpl;
import com.lenovo.serviceit.databinding.FragmentWarrantySubmitBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.FragmentXWebHtmlBindingImpl;
import com.lenovo.serviceit.databinding.ItemCallbackBindingImpl;
import com.lenovo.serviceit.databinding.ItemCallbackOneBindingImpl;
import com.lenovo.serviceit.databinding.ItemCallbackTwoBindingImpl;
import com.lenovo.serviceit.databinding.ItemMeFirstLevelBindingImpl;
import com.lenovo.serviceit.databinding.ItemMeFirstLevelBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ItemMeSecondLevelBindingImpl;
import com.lenovo.serviceit.databinding.ItemMyProductListBindingImpl;
import com.lenovo.serviceit.databinding.ItemMyProductListBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ItemPopAddEmailViewBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopDeleteEmailViewBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopEdittextBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopEmailViewBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopImageBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopOtherFileBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopSerialNumCheckedBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopSerialNumEditBindingImpl;
import com.lenovo.serviceit.databinding.ItemPopTextBindingImpl;
import com.lenovo.serviceit.databinding.ItemProductListLayoutBindingImpl;
import com.lenovo.serviceit.databinding.ItemServiceFirstLevelBindingImpl;
import com.lenovo.serviceit.databinding.ItemServiceFirstLevelBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ItemServiceFirstLevelBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.ItemServiceOptionChildBindingImpl;
import com.lenovo.serviceit.databinding.ItemServiceProviderListBindingImpl;
import com.lenovo.serviceit.databinding.ItemServiceSecondLevelBindingImpl;
import com.lenovo.serviceit.databinding.ItemUploadImageBindingImpl;
import com.lenovo.serviceit.databinding.ItemWarrantyPromotionBindingImpl;
import com.lenovo.serviceit.databinding.LayoutListviewBindingImpl;
import com.lenovo.serviceit.databinding.LayoutListviewSearchTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewAddressItemTextBindingImpl;
import com.lenovo.serviceit.databinding.ViewAddressTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewCallbackTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewCatalogIndexBindingImpl;
import com.lenovo.serviceit.databinding.ViewCatalogIndexBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.ViewCatalogSeriesBindingImpl;
import com.lenovo.serviceit.databinding.ViewCatalogSubSeriesBindingImpl;
import com.lenovo.serviceit.databinding.ViewCheckboxTextviewBindingImpl;
import com.lenovo.serviceit.databinding.ViewEmptyResultBindingImpl;
import com.lenovo.serviceit.databinding.ViewListInEmptyStubBindingImpl;
import com.lenovo.serviceit.databinding.ViewNavHeaderMeBindingImpl;
import com.lenovo.serviceit.databinding.ViewPopSerialnumBindingImpl;
import com.lenovo.serviceit.databinding.ViewPopTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewProductBindingImpl;
import com.lenovo.serviceit.databinding.ViewProfileItemTextBindingImpl;
import com.lenovo.serviceit.databinding.ViewProviderBottomSheetBindingImpl;
import com.lenovo.serviceit.databinding.ViewProviderDetailBindingImpl;
import com.lenovo.serviceit.databinding.ViewProviderErrorBindingImpl;
import com.lenovo.serviceit.databinding.ViewProviderErrorBindingSw600dpLandImpl;
import com.lenovo.serviceit.databinding.ViewProviderInfoBindingImpl;
import com.lenovo.serviceit.databinding.ViewProviderNotFoundBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusFirstBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusHistoryItemBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusSearchInputBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusSecondBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusServiceRequestBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusServiceRequestDetailChildBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusServiceRequestDetailParentBindingImpl;
import com.lenovo.serviceit.databinding.ViewRepairStatusTicketItemBindingImpl;
import com.lenovo.serviceit.databinding.ViewServiceProviderDistanceSelectorBindingImpl;
import com.lenovo.serviceit.databinding.ViewSortBindingImpl;
import com.lenovo.serviceit.databinding.ViewStubEmptyBindingImpl;
import com.lenovo.serviceit.databinding.ViewSubcribeProductBindingImpl;
import com.lenovo.serviceit.databinding.ViewSubcribeProductBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ViewSubscriptionDriverDownloadBindingImpl;
import com.lenovo.serviceit.databinding.ViewSubscriptionDriverDownloadBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ViewSubscriptionFrequencyBindingImpl;
import com.lenovo.serviceit.databinding.ViewSubscriptionFrequencyBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ViewSystemUpgradePromotionBindingImpl;
import com.lenovo.serviceit.databinding.ViewUserProfileTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyCheckSearchInputBindingImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyCheckSecondBindingImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyCheckSecondBindingSw600dpImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyCheckTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyDetailChildBindingImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyPromotionTitleBindingImpl;
import com.lenovo.serviceit.databinding.ViewWarrantyStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package's layouts: layout id to
 * binding object, tag to layout id, BR id to name, plus one further mapper listed by
 * collectDependencies. Every lookup table is a static field, so all instances of this class share
 * the same data and hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the codes 1 to 159 that select a factory group and a
   * switch case. SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a
   * layout this mapper does not bind; that is why codes start at 1 and 0 is never stored. The 159
   * passed to the constructor is an initial capacity equal to the number of puts below, not a
   * limit on size.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(159);

  /**
   * Holder for the tag table. Because it is a separate nested class, its static block runs only
   * when LayoutTagMap is first touched, which in this file happens on the first non-null
   * getLayoutId call, not when the outer class is loaded and layoutIdToCode is filled.
   */
  public static class LayoutTagMap {
    /**
     * Maps each root-view tag string to its R.layout id. There are 195 puts for 159 layout ids
     * because a layout with folder variants registers one tag per folder, and all of them point at
     * the same id. The 195 passed to the constructor only sizes the HashMap at the start.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(195);

    static {
      // Tags have the form folder/name_0: the resource folder the layout file came from, a slash,
      // the layout name and a _0 suffix. This is the plain default-folder form. getLayoutId
      // matches the whole string exactly, so a bare name such as activity_hardware_test, or any
      // other suffix, returns 0.
      tagToLayoutId.put("layout/activity_hardware_test_0", R.layout.activity_hardware_test);
      tagToLayoutId.put("layout/activity_multitouch_check_0", R.layout.activity_multitouch_check);
      tagToLayoutId.put("layout/activity_touch_screen_0", R.layout.activity_touch_screen);
      tagToLayoutId.put("layout/callback_step_top_0", R.layout.callback_step_top);
      // callback_stepview is the first layout in the table with more than one tag. Its
      // default-folder tag here and the sw600dp-land tag below both resolve to
      // R.layout.callback_stepview.
      tagToLayoutId.put("layout/callback_stepview_0", R.layout.callback_stepview);
      // The value equals that of the default entry, so getLayoutId cannot tell which variant a tag
      // came from. Only the tag comparison in case 5 of createBindingsGroup1 chooses the
      // sw600dp-land binding class.
      tagToLayoutId.put("layout-sw600dp-land/callback_stepview_0", R.layout.callback_stepview);
      tagToLayoutId.put("layout/diagnose_land_group_0", R.layout.diagnose_land_group);
      tagToLayoutId.put("layout/dialog_cpu_info_0", R.layout.dialog_cpu_info);
      tagToLayoutId.put("layout/dialog_edit_product_name_0", R.layout.dialog_edit_product_name);
      tagToLayoutId.put("layout/dialog_fullscreen_image_0", R.layout.dialog_fullscreen_image);
      tagToLayoutId.put("layout/dialog_pop_country_not_match_0", R.layout.dialog_pop_country_not_match);
      tagToLayoutId.put("layout/dialog_pop_reselect_0", R.layout.dialog_pop_reselect);
      tagToLayoutId.put("layout/dialog_popup_message_0", R.layout.dialog_popup_message);
      tagToLayoutId.put("layout/dialog_privacy_content_0", R.layout.dialog_privacy_content);
      tagToLayoutId.put("layout/dialog_system_upgrade_promotion_0", R.layout.dialog_system_upgrade_promotion);
      tagToLayoutId.put("layout/filter_category_view_v2_0", R.layout.filter_category_view_v2);
      tagToLayoutId.put("layout/filter_sort_view_v2_0", R.layout.filter_sort_view_v2);
      // For fragment_address_action the sw600dp-land tag is put before the default one. Put order
      // has no effect because the keys differ, and both resolve to the same id, which has code 17.
      tagToLayoutId.put("layout-sw600dp-land/fragment_address_action_0", R.layout.fragment_address_action);
      tagToLayoutId.put("layout/fragment_address_action_0", R.layout.fragment_address_action);
      // fragment_address_list has the same two-folder pattern with the default tag first. Case 18
      // in createBindingsGroup1 tests its tags in this same order, though order has no effect
      // there either because the strings are distinct.
      tagToLayoutId.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      tagToLayoutId.put("layout-sw600dp-land/fragment_address_list_0", R.layout.fragment_address_list);
      tagToLayoutId.put("layout/fragment_attachment_dialog_0", R.layout.fragment_attachment_dialog);
      // fragment_before_hardware_test has a default and a sw600dp-land variant that share one id
      // and code 20. Each variant has its own binding class in case 20.
      tagToLayoutId.put("layout/fragment_before_hardware_test_0", R.layout.fragment_before_hardware_test);
      tagToLayoutId.put("layout-sw600dp-land/fragment_before_hardware_test_0", R.layout.fragment_before_hardware_test);
      tagToLayoutId.put("layout/fragment_callback_main_0", R.layout.fragment_callback_main);
      tagToLayoutId.put("layout/fragment_catalog_product_0", R.layout.fragment_catalog_product);
      tagToLayoutId.put("layout/fragment_clear_cache_0", R.layout.fragment_clear_cache);
      tagToLayoutId.put("layout/fragment_common_host_0", R.layout.fragment_common_host);
      tagToLayoutId.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      tagToLayoutId.put("layout/fragment_container_0", R.layout.fragment_container);
      tagToLayoutId.put("layout/fragment_detect_product_dialog_0", R.layout.fragment_detect_product_dialog);
      tagToLayoutId.put("layout/fragment_dlp_search_0", R.layout.fragment_dlp_search);
      tagToLayoutId.put("layout/fragment_flash_web_0", R.layout.fragment_flash_web);
      tagToLayoutId.put("layout/fragment_forum_layout_0", R.layout.fragment_forum_layout);
      // fragment_hardware_test_land and fragment_hardware_test_port are two separate layouts with
      // their own ids and codes 31 and 32, each with one default-folder tag. They are not folder
      // variants of one layout.
      tagToLayoutId.put("layout/fragment_hardware_test_land_0", R.layout.fragment_hardware_test_land);
      tagToLayoutId.put("layout/fragment_hardware_test_port_0", R.layout.fragment_hardware_test_port);
      tagToLayoutId.put("layout/fragment_helpful_detail_0", R.layout.fragment_helpful_detail);
      tagToLayoutId.put("layout/fragment_home_search_0", R.layout.fragment_home_search);
      // fragment_home_tab has a default and a sw600dp-land variant. The fragment_home_tab_phone
      // and fragment_jp_home_tab_phone entries below are separate layouts, with codes 36 and 40,
      // and each has a single tag.
      tagToLayoutId.put("layout-sw600dp-land/fragment_home_tab_0", R.layout.fragment_home_tab);
      tagToLayoutId.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      tagToLayoutId.put("layout/fragment_home_tab_phone_0", R.layout.fragment_home_tab_phone);
      tagToLayoutId.put("layout/fragment_i18n_welcome_0", R.layout.fragment_i18n_welcome);
      tagToLayoutId.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      tagToLayoutId.put("layout/fragment_iws_0", R.layout.fragment_iws);
      tagToLayoutId.put("layout/fragment_jp_home_tab_phone_0", R.layout.fragment_jp_home_tab_phone);
      tagToLayoutId.put("layout/fragment_load_once_web_0", R.layout.fragment_load_once_web);
      tagToLayoutId.put("layout/fragment_local_region_0", R.layout.fragment_local_region);
      tagToLayoutId.put("layout/fragment_no_invoice_dialog_0", R.layout.fragment_no_invoice_dialog);
      tagToLayoutId.put("layout/fragment_pop_back_dialog_0", R.layout.fragment_pop_back_dialog);
      // The three fragment_pop_step layouts each have a default and a sw600dp-land tag, giving six
      // entries for three ids with codes 45, 46 and 47.
      tagToLayoutId.put("layout-sw600dp-land/fragment_pop_step_one_0", R.layout.fragment_pop_step_one);
      tagToLayoutId.put("layout/fragment_pop_step_one_0", R.layout.fragment_pop_step_one);
      tagToLayoutId.put("layout/fragment_pop_step_three_0", R.layout.fragment_pop_step_three);
      tagToLayoutId.put("layout-sw600dp-land/fragment_pop_step_three_0", R.layout.fragment_pop_step_three);
      tagToLayoutId.put("layout-sw600dp-land/fragment_pop_step_two_0", R.layout.fragment_pop_step_two);
      tagToLayoutId.put("layout/fragment_pop_step_two_0", R.layout.fragment_pop_step_two);
      tagToLayoutId.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      tagToLayoutId.put("layout/fragment_product_search_0", R.layout.fragment_product_search);
      tagToLayoutId.put("layout/fragment_promotion_detail_0", R.layout.fragment_promotion_detail);
      // fragment_promotion_list has two folder tags for one id, code 51, which is the first code
      // handled by createBindingsGroup2.
      tagToLayoutId.put("layout-sw600dp-land/fragment_promotion_list_0", R.layout.fragment_promotion_list);
      tagToLayoutId.put("layout/fragment_promotion_list_0", R.layout.fragment_promotion_list);
      tagToLayoutId.put("layout/fragment_repair_status_0", R.layout.fragment_repair_status);
      // fragment_repair_status_tablet has a default and a sw600dp-land tag. fragment_repair_status
      // just above is a separate layout with only a default tag, so its code is 52 and this one's
      // is 53.
      tagToLayoutId.put("layout-sw600dp-land/fragment_repair_status_tablet_0", R.layout.fragment_repair_status_tablet);
      tagToLayoutId.put("layout/fragment_repair_status_tablet_0", R.layout.fragment_repair_status_tablet);
      tagToLayoutId.put("layout/fragment_rsa_0", R.layout.fragment_rsa);
      tagToLayoutId.put("layout/fragment_search_filter_0", R.layout.fragment_search_filter);
      tagToLayoutId.put("layout/fragment_search_over_0", R.layout.fragment_search_over);
      // fragment_select_product is one of the layouts with three tags: default, sw600dp and
      // sw600dp-land. The sw600dp and sw600dp-land strings are separate keys, so this map gives no
      // fallback from one to the other, and each must be listed to be found.
      tagToLayoutId.put("layout/fragment_select_product_0", R.layout.fragment_select_product);
      tagToLayoutId.put("layout-sw600dp/fragment_select_product_0", R.layout.fragment_select_product);
      tagToLayoutId.put("layout-sw600dp-land/fragment_select_product_0", R.layout.fragment_select_product);
      tagToLayoutId.put("layout/fragment_select_product_first_0", R.layout.fragment_select_product_first);
      tagToLayoutId.put("layout/fragment_select_product_second_0", R.layout.fragment_select_product_second);
      tagToLayoutId.put("layout/fragment_select_product_third_0", R.layout.fragment_select_product_third);
      // fragment_service_providers has two folder tags, the sw600dp-land one put first. Both
      // resolve to the id with code 61.
      tagToLayoutId.put("layout-sw600dp-land/fragment_service_providers_0", R.layout.fragment_service_providers);
      tagToLayoutId.put("layout/fragment_service_providers_0", R.layout.fragment_service_providers);
      // fragment_service_tab also has three folder tags (sw600dp, default and sw600dp-land), all
      // resolving to one id with code 62.
      tagToLayoutId.put("layout-sw600dp/fragment_service_tab_0", R.layout.fragment_service_tab);
      tagToLayoutId.put("layout/fragment_service_tab_0", R.layout.fragment_service_tab);
      tagToLayoutId.put("layout-sw600dp-land/fragment_service_tab_0", R.layout.fragment_service_tab);
      // fragment_settings has a sw600dp-land tag and a default tag that share code 63.
      tagToLayoutId.put("layout-sw600dp-land/fragment_settings_0", R.layout.fragment_settings);
      tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
      // fragment_shop_category has a default and a sw600dp-land tag that share code 64.
      tagToLayoutId.put("layout/fragment_shop_category_0", R.layout.fragment_shop_category);
      tagToLayoutId.put("layout-sw600dp-land/fragment_shop_category_0", R.layout.fragment_shop_category);
      tagToLayoutId.put("layout/fragment_single_pane_task_0", R.layout.fragment_single_pane_task);
      // fragment_solution has two folder tags for code 66. fragment_solution_detail_v2 next is a
      // separate layout with code 67 and only a default tag.
      tagToLayoutId.put("layout/fragment_solution_0", R.layout.fragment_solution);
      tagToLayoutId.put("layout-sw600dp-land/fragment_solution_0", R.layout.fragment_solution);
      tagToLayoutId.put("layout/fragment_solution_detail_v2_0", R.layout.fragment_solution_detail_v2);
      tagToLayoutId.put("layout/fragment_step_four_0", R.layout.fragment_step_four);
      // fragment_step_one, fragment_step_three and fragment_step_two each have two tags, while
      // fragment_step_four has only the default one. Their codes 69, 70, 71 and 68 follow the
      // alphabetical order of the names, not the step number.
      tagToLayoutId.put("layout/fragment_step_one_0", R.layout.fragment_step_one);
      tagToLayoutId.put("layout-sw600dp-land/fragment_step_one_0", R.layout.fragment_step_one);
      tagToLayoutId.put("layout-sw600dp-land/fragment_step_three_0", R.layout.fragment_step_three);
      tagToLayoutId.put("layout/fragment_step_three_0", R.layout.fragment_step_three);
      tagToLayoutId.put("layout/fragment_step_two_0", R.layout.fragment_step_two);
      tagToLayoutId.put("layout-sw600dp-land/fragment_step_two_0", R.layout.fragment_step_two);
      tagToLayoutId.put("layout/fragment_submit_issue_dialog_0", R.layout.fragment_submit_issue_dialog);
      tagToLayoutId.put("layout/fragment_support_search_0", R.layout.fragment_support_search);
      tagToLayoutId.put("layout/fragment_support_service_0", R.layout.fragment_support_service);
      tagToLayoutId.put("layout/fragment_survey_dialog_0", R.layout.fragment_survey_dialog);
      tagToLayoutId.put("layout/fragment_survey_step_one_0", R.layout.fragment_survey_step_one);
      tagToLayoutId.put("layout/fragment_survey_step_two_0", R.layout.fragment_survey_step_two);
      tagToLayoutId.put("layout/fragment_system_upgrade_promotion_0", R.layout.fragment_system_upgrade_promotion);
      // fragment_two_pane has two folder tags for code 79. fragment_single_pane_task above is a
      // separate single-tag layout with code 65.
      tagToLayoutId.put("layout-sw600dp-land/fragment_two_pane_0", R.layout.fragment_two_pane);
      tagToLayoutId.put("layout/fragment_two_pane_0", R.layout.fragment_two_pane);
      tagToLayoutId.put("layout/fragment_unregister_0", R.layout.fragment_unregister);
      tagToLayoutId.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      // fragment_user_manual has two folder tags for code 82. fragment_user_manual_list below is a
      // separate layout with code 83.
      tagToLayoutId.put("layout-sw600dp-land/fragment_user_manual_0", R.layout.fragment_user_manual);
      tagToLayoutId.put("layout/fragment_user_manual_0", R.layout.fragment_user_manual);
      tagToLayoutId.put("layout/fragment_user_manual_list_0", R.layout.fragment_user_manual_list);
      tagToLayoutId.put("layout/fragment_user_product_0", R.layout.fragment_user_product);
      tagToLayoutId.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      tagToLayoutId.put("layout/fragment_version_update_0", R.layout.fragment_version_update);
      tagToLayoutId.put("layout/fragment_video_play_0", R.layout.fragment_video_play);
      tagToLayoutId.put("layout/fragment_warranty_available_0", R.layout.fragment_warranty_available);
      // fragment_warranty_check and fragment_warranty_check_tablet are separate layouts. Only the
      // second has folder variants, three of them, and all map to code 90.
      tagToLayoutId.put("layout/fragment_warranty_check_0", R.layout.fragment_warranty_check);
      tagToLayoutId.put("layout/fragment_warranty_check_tablet_0", R.layout.fragment_warranty_check_tablet);
      tagToLayoutId.put("layout-sw600dp-land/fragment_warranty_check_tablet_0", R.layout.fragment_warranty_check_tablet);
      tagToLayoutId.put("layout-sw600dp/fragment_warranty_check_tablet_0", R.layout.fragment_warranty_check_tablet);
      tagToLayoutId.put("layout/fragment_warranty_policy_0", R.layout.fragment_warranty_policy);
      tagToLayoutId.put("layout/fragment_warranty_promotion_main_0", R.layout.fragment_warranty_promotion_main);
      // fragment_warranty_submit has a sw600dp-land and a default tag for code 93.
      tagToLayoutId.put("layout-sw600dp-land/fragment_warranty_submit_0", R.layout.fragment_warranty_submit);
      tagToLayoutId.put("layout/fragment_warranty_submit_0", R.layout.fragment_warranty_submit);
      tagToLayoutId.put("layout/fragment_x_web_html_0", R.layout.fragment_x_web_html);
      tagToLayoutId.put("layout/item_callback_0", R.layout.item_callback);
      tagToLayoutId.put("layout/item_callback_one_0", R.layout.item_callback_one);
      tagToLayoutId.put("layout/item_callback_two_0", R.layout.item_callback_two);
      // item_me_first_level's only variant is in the sw600dp folder, with no land qualifier. No
      // sw600dp-land key exists for this layout, so a tag naming that folder returns 0 here and
      // throws in case 98 of getDataBinder.
      tagToLayoutId.put("layout/item_me_first_level_0", R.layout.item_me_first_level);
      tagToLayoutId.put("layout-sw600dp/item_me_first_level_0", R.layout.item_me_first_level);
      tagToLayoutId.put("layout/item_me_second_level_0", R.layout.item_me_second_level);
      // item_my_product_list follows the same sw600dp-only pattern, with the sw600dp tag put
      // first, under code 100.
      tagToLayoutId.put("layout-sw600dp/item_my_product_list_0", R.layout.item_my_product_list);
      tagToLayoutId.put("layout/item_my_product_list_0", R.layout.item_my_product_list);
      tagToLayoutId.put("layout/item_pop_add_email_view_0", R.layout.item_pop_add_email_view);
      tagToLayoutId.put("layout/item_pop_delete_email_view_0", R.layout.item_pop_delete_email_view);
      tagToLayoutId.put("layout/item_pop_edittext_0", R.layout.item_pop_edittext);
      tagToLayoutId.put("layout/item_pop_email_view_0", R.layout.item_pop_email_view);
      tagToLayoutId.put("layout/item_pop_image_0", R.layout.item_pop_image);
      tagToLayoutId.put("layout/item_pop_other_file_0", R.layout.item_pop_other_file);
      tagToLayoutId.put("layout/item_pop_serial_num_checked_0", R.layout.item_pop_serial_num_checked);
      tagToLayoutId.put("layout/item_pop_serial_num_edit_0", R.layout.item_pop_serial_num_edit);
      tagToLayoutId.put("layout/item_pop_text_0", R.layout.item_pop_text);
      tagToLayoutId.put("layout/item_product_list_layout_0", R.layout.item_product_list_layout);
      // item_service_first_level is the one item layout with three tags (sw600dp, default and
      // sw600dp-land), all resolving to code 111.
      tagToLayoutId.put("layout-sw600dp/item_service_first_level_0", R.layout.item_service_first_level);
      tagToLayoutId.put("layout/item_service_first_level_0", R.layout.item_service_first_level);
      tagToLayoutId.put("layout-sw600dp-land/item_service_first_level_0", R.layout.item_service_first_level);
      tagToLayoutId.put("layout/item_service_option_child_0", R.layout.item_service_option_child);
      tagToLayoutId.put("layout/item_service_provider_list_0", R.layout.item_service_provider_list);
      tagToLayoutId.put("layout/item_service_second_level_0", R.layout.item_service_second_level);
      tagToLayoutId.put("layout/item_upload_image_0", R.layout.item_upload_image);
      tagToLayoutId.put("layout/item_warranty_promotion_0", R.layout.item_warranty_promotion);
      tagToLayoutId.put("layout/layout_listview_0", R.layout.layout_listview);
      tagToLayoutId.put("layout/layout_listview_search_title_0", R.layout.layout_listview_search_title);
      tagToLayoutId.put("layout/view_address_item_text_0", R.layout.view_address_item_text);
      tagToLayoutId.put("layout/view_address_title_0", R.layout.view_address_title);
      tagToLayoutId.put("layout/view_callback_title_0", R.layout.view_callback_title);
      // view_catalog_index has a sw600dp-land and a default tag for code 122.
      tagToLayoutId.put("layout-sw600dp-land/view_catalog_index_0", R.layout.view_catalog_index);
      tagToLayoutId.put("layout/view_catalog_index_0", R.layout.view_catalog_index);
      tagToLayoutId.put("layout/view_catalog_series_0", R.layout.view_catalog_series);
      tagToLayoutId.put("layout/view_catalog_sub_series_0", R.layout.view_catalog_sub_series);
      tagToLayoutId.put("layout/view_checkbox_textview_0", R.layout.view_checkbox_textview);
      tagToLayoutId.put("layout/view_empty_result_0", R.layout.view_empty_result);
      tagToLayoutId.put("layout/view_list_in_empty_stub_0", R.layout.view_list_in_empty_stub);
      tagToLayoutId.put("layout/view_nav_header_me_0", R.layout.view_nav_header_me);
      tagToLayoutId.put("layout/view_pop_serialnum_0", R.layout.view_pop_serialnum);
      tagToLayoutId.put("layout/view_pop_title_0", R.layout.view_pop_title);
      tagToLayoutId.put("layout/view_product_0", R.layout.view_product);
      tagToLayoutId.put("layout/view_profile_item_text_0", R.layout.view_profile_item_text);
      tagToLayoutId.put("layout/view_provider_bottom_sheet_0", R.layout.view_provider_bottom_sheet);
      tagToLayoutId.put("layout/view_provider_detail_0", R.layout.view_provider_detail);
      // view_provider_error has a default and a sw600dp-land tag for code 135.
      tagToLayoutId.put("layout/view_provider_error_0", R.layout.view_provider_error);
      tagToLayoutId.put("layout-sw600dp-land/view_provider_error_0", R.layout.view_provider_error);
      tagToLayoutId.put("layout/view_provider_info_0", R.layout.view_provider_info);
      tagToLayoutId.put("layout/view_provider_not_found_0", R.layout.view_provider_not_found);
      tagToLayoutId.put("layout/view_repair_status_first_0", R.layout.view_repair_status_first);
      tagToLayoutId.put("layout/view_repair_status_history_item_0", R.layout.view_repair_status_history_item);
      tagToLayoutId.put("layout/view_repair_status_search_input_0", R.layout.view_repair_status_search_input);
      tagToLayoutId.put("layout/view_repair_status_second_0", R.layout.view_repair_status_second);
      tagToLayoutId.put("layout/view_repair_status_service_request_0", R.layout.view_repair_status_service_request);
      tagToLayoutId.put("layout/view_repair_status_service_request_detail_child_0", R.layout.view_repair_status_service_request_detail_child);
      tagToLayoutId.put("layout/view_repair_status_service_request_detail_parent_0", R.layout.view_repair_status_service_request_detail_parent);
      tagToLayoutId.put("layout/view_repair_status_ticket_item_0", R.layout.view_repair_status_ticket_item);
      tagToLayoutId.put("layout/view_service_provider_distance_selector_0", R.layout.view_service_provider_distance_selector);
      tagToLayoutId.put("layout/view_sort_0", R.layout.view_sort);
      tagToLayoutId.put("layout/view_stub_empty_0", R.layout.view_stub_empty);
      // The layout name is spelled view_subcribe_product here, in the tag strings and in its
      // binding class names, so any lookup must use this exact spelling. It has a sw600dp and a
      // default tag for code 149.
      tagToLayoutId.put("layout-sw600dp/view_subcribe_product_0", R.layout.view_subcribe_product);
      tagToLayoutId.put("layout/view_subcribe_product_0", R.layout.view_subcribe_product);
      // view_subscription_driver_download and view_subscription_frequency below each have a
      // default and a sw600dp tag, for codes 150 and 151, which fall in different factory groups.
      tagToLayoutId.put("layout/view_subscription_driver_download_0", R.layout.view_subscription_driver_download);
      tagToLayoutId.put("layout-sw600dp/view_subscription_driver_download_0", R.layout.view_subscription_driver_download);
      tagToLayoutId.put("layout/view_subscription_frequency_0", R.layout.view_subscription_frequency);
      tagToLayoutId.put("layout-sw600dp/view_subscription_frequency_0", R.layout.view_subscription_frequency);
      tagToLayoutId.put("layout/view_system_upgrade_promotion_0", R.layout.view_system_upgrade_promotion);
      tagToLayoutId.put("layout/view_user_profile_title_0", R.layout.view_user_profile_title);
      tagToLayoutId.put("layout/view_warranty_check_search_input_0", R.layout.view_warranty_check_search_input);
      // view_warranty_check_second has a sw600dp and a default tag for code 155.
      tagToLayoutId.put("layout-sw600dp/view_warranty_check_second_0", R.layout.view_warranty_check_second);
      tagToLayoutId.put("layout/view_warranty_check_second_0", R.layout.view_warranty_check_second);
      tagToLayoutId.put("layout/view_warranty_check_title_0", R.layout.view_warranty_check_title);
      tagToLayoutId.put("layout/view_warranty_detail_child_0", R.layout.view_warranty_detail_child);
      tagToLayoutId.put("layout/view_warranty_promotion_title_0", R.layout.view_warranty_promotion_title);
      // This is the last of the 195 entries. getDataBinder never reads this map, so a layout added
      // to layoutIdToCode and to a factory case without a tag here would still bind, but
      // getLayoutId would return 0 for its tag.
      tagToLayoutId.put("layout/view_warranty_status_0", R.layout.view_warranty_status);
    }
  }

  static {
    // Codes start at 1 because 0 is what SparseIntArray returns for a missing key. For code 1, (1
    // - 1) / 50 = 0, which selects createBindingsGroup1.
    layoutIdToCode.put(R.layout.activity_hardware_test, 1);
    layoutIdToCode.put(R.layout.activity_multitouch_check, 2);
    layoutIdToCode.put(R.layout.activity_touch_screen, 3);
    layoutIdToCode.put(R.layout.callback_step_top, 4);
    // There is one code per layout id even when several tags exist: callback_stepview has two tags
    // but only code 5. The variant is resolved later from the tag.
    layoutIdToCode.put(R.layout.callback_stepview, 5);
    layoutIdToCode.put(R.layout.diagnose_land_group, 6);
    layoutIdToCode.put(R.layout.dialog_cpu_info, 7);
    layoutIdToCode.put(R.layout.dialog_edit_product_name, 8);
    layoutIdToCode.put(R.layout.dialog_fullscreen_image, 9);
    layoutIdToCode.put(R.layout.dialog_pop_country_not_match, 10);
    layoutIdToCode.put(R.layout.dialog_pop_reselect, 11);
    layoutIdToCode.put(R.layout.dialog_popup_message, 12);
    layoutIdToCode.put(R.layout.dialog_privacy_content, 13);
    layoutIdToCode.put(R.layout.dialog_system_upgrade_promotion, 14);
    layoutIdToCode.put(R.layout.filter_category_view_v2, 15);
    layoutIdToCode.put(R.layout.filter_sort_view_v2, 16);
    // fragment_address_action (code 17) and fragment_address_list (code 18) each have two binding
    // classes behind a single code.
    layoutIdToCode.put(R.layout.fragment_address_action, 17);
    layoutIdToCode.put(R.layout.fragment_address_list, 18);
    layoutIdToCode.put(R.layout.fragment_attachment_dialog, 19);
    layoutIdToCode.put(R.layout.fragment_before_hardware_test, 20);
    layoutIdToCode.put(R.layout.fragment_callback_main, 21);
    layoutIdToCode.put(R.layout.fragment_catalog_product, 22);
    layoutIdToCode.put(R.layout.fragment_clear_cache, 23);
    layoutIdToCode.put(R.layout.fragment_common_host, 24);
    layoutIdToCode.put(R.layout.fragment_contact_us, 25);
    layoutIdToCode.put(R.layout.fragment_container, 26);
    layoutIdToCode.put(R.layout.fragment_detect_product_dialog, 27);
    layoutIdToCode.put(R.layout.fragment_dlp_search, 28);
    layoutIdToCode.put(R.layout.fragment_flash_web, 29);
    layoutIdToCode.put(R.layout.fragment_forum_layout, 30);
    layoutIdToCode.put(R.layout.fragment_hardware_test_land, 31);
    layoutIdToCode.put(R.layout.fragment_hardware_test_port, 32);
    layoutIdToCode.put(R.layout.fragment_helpful_detail, 33);
    layoutIdToCode.put(R.layout.fragment_home_search, 34);
    // Code 35 covers both fragment_home_tab tags. fragment_home_tab_phone on the next line is a
    // different layout with a different id.
    layoutIdToCode.put(R.layout.fragment_home_tab, 35);
    layoutIdToCode.put(R.layout.fragment_home_tab_phone, 36);
    layoutIdToCode.put(R.layout.fragment_i18n_welcome, 37);
    layoutIdToCode.put(R.layout.fragment_inbox, 38);
    layoutIdToCode.put(R.layout.fragment_iws, 39);
    layoutIdToCode.put(R.layout.fragment_jp_home_tab_phone, 40);
    layoutIdToCode.put(R.layout.fragment_load_once_web, 41);
    layoutIdToCode.put(R.layout.fragment_local_region, 42);
    layoutIdToCode.put(R.layout.fragment_no_invoice_dialog, 43);
    layoutIdToCode.put(R.layout.fragment_pop_back_dialog, 44);
    // Codes 45, 46 and 47 go to the pop_step layouts in alphabetical order, so one, three, two.
    layoutIdToCode.put(R.layout.fragment_pop_step_one, 45);
    layoutIdToCode.put(R.layout.fragment_pop_step_three, 46);
    layoutIdToCode.put(R.layout.fragment_pop_step_two, 47);
    layoutIdToCode.put(R.layout.fragment_product_list, 48);
    layoutIdToCode.put(R.layout.fragment_product_search, 49);
    // Code 50 is the top of the first group, because (50 - 1) / 50 = 0.
    layoutIdToCode.put(R.layout.fragment_promotion_detail, 50);
    // Code 51 starts the second group, because (51 - 1) / 50 = 1, so fragment_promotion_list is
    // built in createBindingsGroup2.
    layoutIdToCode.put(R.layout.fragment_promotion_list, 51);
    layoutIdToCode.put(R.layout.fragment_repair_status, 52);
    layoutIdToCode.put(R.layout.fragment_repair_status_tablet, 53);
    layoutIdToCode.put(R.layout.fragment_rsa, 54);
    layoutIdToCode.put(R.layout.fragment_search_filter, 55);
    layoutIdToCode.put(R.layout.fragment_search_over, 56);
    // Code 57 maps the single fragment_select_product id. Its three registered tags are told apart
    // only in case 57 of createBindingsGroup2.
    layoutIdToCode.put(R.layout.fragment_select_product, 57);
    layoutIdToCode.put(R.layout.fragment_select_product_first, 58);
    layoutIdToCode.put(R.layout.fragment_select_product_second, 59);
    layoutIdToCode.put(R.layout.fragment_select_product_third, 60);
    layoutIdToCode.put(R.layout.fragment_service_providers, 61);
    // Code 62 for fragment_service_tab also stands for three tags and three binding classes.
    layoutIdToCode.put(R.layout.fragment_service_tab, 62);
    layoutIdToCode.put(R.layout.fragment_settings, 63);
    layoutIdToCode.put(R.layout.fragment_shop_category, 64);
    layoutIdToCode.put(R.layout.fragment_single_pane_task, 65);
    layoutIdToCode.put(R.layout.fragment_solution, 66);
    layoutIdToCode.put(R.layout.fragment_solution_detail_v2, 67);
    layoutIdToCode.put(R.layout.fragment_step_four, 68);
    layoutIdToCode.put(R.layout.fragment_step_one, 69);
    layoutIdToCode.put(R.layout.fragment_step_three, 70);
    layoutIdToCode.put(R.layout.fragment_step_two, 71);
    layoutIdToCode.put(R.layout.fragment_submit_issue_dialog, 72);
    layoutIdToCode.put(R.layout.fragment_support_search, 73);
    layoutIdToCode.put(R.layout.fragment_support_service, 74);
    layoutIdToCode.put(R.layout.fragment_survey_dialog, 75);
    layoutIdToCode.put(R.layout.fragment_survey_step_one, 76);
    layoutIdToCode.put(R.layout.fragment_survey_step_two, 77);
    layoutIdToCode.put(R.layout.fragment_system_upgrade_promotion, 78);
    layoutIdToCode.put(R.layout.fragment_two_pane, 79);
    layoutIdToCode.put(R.layout.fragment_unregister, 80);
    layoutIdToCode.put(R.layout.fragment_user_center, 81);
    layoutIdToCode.put(R.layout.fragment_user_manual, 82);
    layoutIdToCode.put(R.layout.fragment_user_manual_list, 83);
    layoutIdToCode.put(R.layout.fragment_user_product, 84);
    layoutIdToCode.put(R.layout.fragment_user_profile, 85);
    layoutIdToCode.put(R.layout.fragment_version_update, 86);
    layoutIdToCode.put(R.layout.fragment_video_play, 87);
    layoutIdToCode.put(R.layout.fragment_warranty_available, 88);
    layoutIdToCode.put(R.layout.fragment_warranty_check, 89);
    // Code 90 is the only code in createBindingsGroup2 with three tag variants besides 57 and 62.
    layoutIdToCode.put(R.layout.fragment_warranty_check_tablet, 90);
    layoutIdToCode.put(R.layout.fragment_warranty_policy, 91);
    layoutIdToCode.put(R.layout.fragment_warranty_promotion_main, 92);
    layoutIdToCode.put(R.layout.fragment_warranty_submit, 93);
    layoutIdToCode.put(R.layout.fragment_x_web_html, 94);
    layoutIdToCode.put(R.layout.item_callback, 95);
    layoutIdToCode.put(R.layout.item_callback_one, 96);
    layoutIdToCode.put(R.layout.item_callback_two, 97);
    layoutIdToCode.put(R.layout.item_me_first_level, 98);
    layoutIdToCode.put(R.layout.item_me_second_level, 99);
    // Code 100: (100 - 1) / 50 = 1, the last code handled by createBindingsGroup2.
    layoutIdToCode.put(R.layout.item_my_product_list, 100);
    // Code 101: (101 - 1) / 50 = 2, the first code handled by createBindingsGroup3.
    layoutIdToCode.put(R.layout.item_pop_add_email_view, 101);
    layoutIdToCode.put(R.layout.item_pop_delete_email_view, 102);
    layoutIdToCode.put(R.layout.item_pop_edittext, 103);
    layoutIdToCode.put(R.layout.item_pop_email_view, 104);
    layoutIdToCode.put(R.layout.item_pop_image, 105);
    layoutIdToCode.put(R.layout.item_pop_other_file, 106);
    layoutIdToCode.put(R.layout.item_pop_serial_num_checked, 107);
    layoutIdToCode.put(R.layout.item_pop_serial_num_edit, 108);
    layoutIdToCode.put(R.layout.item_pop_text, 109);
    layoutIdToCode.put(R.layout.item_product_list_layout, 110);
    // Code 111 covers the three item_service_first_level tags, each with its own binding class.
    layoutIdToCode.put(R.layout.item_service_first_level, 111);
    layoutIdToCode.put(R.layout.item_service_option_child, 112);
    layoutIdToCode.put(R.layout.item_service_provider_list, 113);
    layoutIdToCode.put(R.layout.item_service_second_level, 114);
    layoutIdToCode.put(R.layout.item_upload_image, 115);
    layoutIdToCode.put(R.layout.item_warranty_promotion, 116);
    layoutIdToCode.put(R.layout.layout_listview, 117);
    layoutIdToCode.put(R.layout.layout_listview_search_title, 118);
    layoutIdToCode.put(R.layout.view_address_item_text, 119);
    layoutIdToCode.put(R.layout.view_address_title, 120);
    layoutIdToCode.put(R.layout.view_callback_title, 121);
    // Code 122 covers both view_catalog_index tags.
    layoutIdToCode.put(R.layout.view_catalog_index, 122);
    layoutIdToCode.put(R.layout.view_catalog_series, 123);
    layoutIdToCode.put(R.layout.view_catalog_sub_series, 124);
    layoutIdToCode.put(R.layout.view_checkbox_textview, 125);
    layoutIdToCode.put(R.layout.view_empty_result, 126);
    layoutIdToCode.put(R.layout.view_list_in_empty_stub, 127);
    layoutIdToCode.put(R.layout.view_nav_header_me, 128);
    layoutIdToCode.put(R.layout.view_pop_serialnum, 129);
    layoutIdToCode.put(R.layout.view_pop_title, 130);
    layoutIdToCode.put(R.layout.view_product, 131);
    layoutIdToCode.put(R.layout.view_profile_item_text, 132);
    layoutIdToCode.put(R.layout.view_provider_bottom_sheet, 133);
    layoutIdToCode.put(R.layout.view_provider_detail, 134);
    // Code 135 covers both view_provider_error tags.
    layoutIdToCode.put(R.layout.view_provider_error, 135);
    layoutIdToCode.put(R.layout.view_provider_info, 136);
    layoutIdToCode.put(R.layout.view_provider_not_found, 137);
    layoutIdToCode.put(R.layout.view_repair_status_first, 138);
    layoutIdToCode.put(R.layout.view_repair_status_history_item, 139);
    layoutIdToCode.put(R.layout.view_repair_status_search_input, 140);
    layoutIdToCode.put(R.layout.view_repair_status_second, 141);
    layoutIdToCode.put(R.layout.view_repair_status_service_request, 142);
    layoutIdToCode.put(R.layout.view_repair_status_service_request_detail_child, 143);
    layoutIdToCode.put(R.layout.view_repair_status_service_request_detail_parent, 144);
    layoutIdToCode.put(R.layout.view_repair_status_ticket_item, 145);
    layoutIdToCode.put(R.layout.view_service_provider_distance_selector, 146);
    layoutIdToCode.put(R.layout.view_sort, 147);
    layoutIdToCode.put(R.layout.view_stub_empty, 148);
    layoutIdToCode.put(R.layout.view_subcribe_product, 149);
    // Code 150: (150 - 1) / 50 = 2, so it is still group 2 and is the last case of
    // createBindingsGroup3.
    layoutIdToCode.put(R.layout.view_subscription_driver_download, 150);
    // Code 151: (151 - 1) / 50 = 3, the first of the nine codes handled by createBindingsGroup4.
    layoutIdToCode.put(R.layout.view_subscription_frequency, 151);
    layoutIdToCode.put(R.layout.view_system_upgrade_promotion, 152);
    layoutIdToCode.put(R.layout.view_user_profile_title, 153);
    layoutIdToCode.put(R.layout.view_warranty_check_search_input, 154);
    layoutIdToCode.put(R.layout.view_warranty_check_second, 155);
    layoutIdToCode.put(R.layout.view_warranty_check_title, 156);
    layoutIdToCode.put(R.layout.view_warranty_detail_child, 157);
    layoutIdToCode.put(R.layout.view_warranty_promotion_title, 158);
    // Code 159 is the highest stored, and (159 - 1) / 50 = 3. Codes 160 to 200 would also compute
    // group 3 but have no case there. Codes from 201 up compute group 4 or more, which has no
    // branch in getDataBinder. Either way the result is null, so a new layout needs a case in the
    // right group method as well as an entry here and in LayoutTagMap.
    layoutIdToCode.put(R.layout.view_warranty_status, 159);
  }

  /**
   * Entry point for a single root view. It returns a new binding for layoutId, or null when the id
   * is not one of the 159 registered here. It throws RuntimeException when the root has no tag,
   * and IllegalArgumentException when the tag is not a known folder variant of that layout.
   * Example: R.layout.fragment_service_tab with tag layout-sw600dp/fragment_service_tab_0 gives
   * code 62, group 1, and a FragmentServiceTabBindingSw600dpImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Despite the variable name, the value is the dense code from layoutIdToCode. An unregistered
    // layout id reads as 0.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Zero means an unknown layout, so control goes straight to the null return without reading
    // the tag. A zero code is also kept out of the group arithmetic, where Java's truncating
    // division would give (0 - 1) / 50 = 0 and send it into group 0.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares this same object. It is
      // typed Object because View.getTag can hold any value; a tag that is not an equal String
      // fails every equals test and reaches the throw of its case.
      final Object tag = view.getTag();
      // An untagged root is rejected here, before dispatch. This gives a distinct message instead
      // of the per-layout tag-is-invalid message, which would otherwise report Received: null.
      if(tag == null) {
        // This is an unchecked exception. Callers get no null result for a registered layout whose
        // root is untagged.
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are split into groups of 50, one factory method per group.
      int group = (localizedLayoutId - 1) / 50;
      // Worked ranges: codes 1 to 50 give group 0, 51 to 100 group 1, 101 to 150 group 2 and 151
      // to 159 group 3. For example, code 100 gives 99 / 50 = 1 and goes to createBindingsGroup2,
      // while code 101 gives 100 / 50 = 2.
      if (group == 0) {
        return createBindingsGroup1(component,view,localizedLayoutId,tag);
      }
      // Group 1 covers codes 51 to 100 and is handled by createBindingsGroup2. Method numbers are
      // one higher than group numbers.
      if (group == 1) {
        return createBindingsGroup2(component,view,localizedLayoutId,tag);
      }
      // Group 2 covers codes 101 to 150 and is handled by createBindingsGroup3.
      if (group == 2) {
        return createBindingsGroup3(component,view,localizedLayoutId,tag);
      }
      // Group 3 covers codes 151 to 159 and is handled by createBindingsGroup4. This is the last
      // branch, so a larger group value falls through to the null return.
      if (group == 3) {
        return createBindingsGroup4(component,view,localizedLayoutId,tag);
      }
    }
    // This is reached for unregistered layout ids and for any code of 201 or more, which no branch
    // covers.
    return null;
  }

  /**
   * Handles codes 1 to 50. Each case holds the exact tags that may appear on its layout's root and
   * constructs the matching binding class from the component and root view. Any other tag throws
   * IllegalArgumentException naming the layout; this includes null, which is possible when the
   * method is called directly rather than through getDataBinder. A code outside 1 to 50 matches no
   * case and returns null, so callers must pass the code from layoutIdToCode, not the R.layout id.
   */
  public final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the dense code. Every case either returns or throws, so no case falls
    // through into the next one.
    switch(localizedLayoutId) {
      // A single-variant layout: only the default-folder tag is accepted. The literal is the
      // receiver of equals, so a null tag gives false rather than a NullPointerException and
      // reaches the throw.
      case  1: {
        if ("layout/activity_hardware_test_0".equals(tag)) {
          return new ActivityHardwareTestBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch shows both the layout that was
        // expected and the tag that was found on the root.
        throw new IllegalArgumentException("The tag for activity_hardware_test is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_multitouch_check_0".equals(tag)) {
          return new ActivityMultitouchCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multitouch_check is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_touch_screen_0".equals(tag)) {
          return new ActivityTouchScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_touch_screen is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/callback_step_top_0".equals(tag)) {
          return new CallbackStepTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for callback_step_top is invalid. Received: " + tag);
      }
      // callback_stepview has a default and a sw600dp-land variant, each with its own binding
      // class. Which class is built depends only on the tag string passed in.
      case  5: {
        if ("layout/callback_stepview_0".equals(tag)) {
          return new CallbackStepviewBindingImpl(component, view);
        }
        // This test comes second, but order has no effect here: the two literals differ, so at
        // most one test can succeed.
        if ("layout-sw600dp-land/callback_stepview_0".equals(tag)) {
          return new CallbackStepviewBindingSw600dpLandImpl(component, view);
        }
        // Reached when the tag names neither registered folder, for example a sw600dp tag, which
        // this layout does not have.
        throw new IllegalArgumentException("The tag for callback_stepview is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/diagnose_land_group_0".equals(tag)) {
          return new DiagnoseLandGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diagnose_land_group is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/dialog_cpu_info_0".equals(tag)) {
          return new DialogCpuInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cpu_info is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/dialog_edit_product_name_0".equals(tag)) {
          return new DialogEditProductNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_product_name is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/dialog_fullscreen_image_0".equals(tag)) {
          return new DialogFullscreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fullscreen_image is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/dialog_pop_country_not_match_0".equals(tag)) {
          return new DialogPopCountryNotMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_country_not_match is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/dialog_pop_reselect_0".equals(tag)) {
          return new DialogPopReselectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_reselect is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/dialog_popup_message_0".equals(tag)) {
          return new DialogPopupMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_message is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/dialog_privacy_content_0".equals(tag)) {
          return new DialogPrivacyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_content is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/dialog_system_upgrade_promotion_0".equals(tag)) {
          return new DialogSystemUpgradePromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_system_upgrade_promotion is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/filter_category_view_v2_0".equals(tag)) {
          return new FilterCategoryViewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_category_view_v2 is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/filter_sort_view_v2_0".equals(tag)) {
          return new FilterSortViewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_sort_view_v2 is invalid. Received: " + tag);
      }
      // Here the sw600dp-land tag is tested before the default one. The choice between
      // FragmentAddressActionBindingSw600dpLandImpl and FragmentAddressActionBindingImpl rests on
      // the exact string alone.
      case  17: {
        if ("layout-sw600dp-land/fragment_address_action_0".equals(tag)) {
          return new FragmentAddressActionBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_address_action_0".equals(tag)) {
          return new FragmentAddressActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_action is invalid. Received: " + tag);
      }
      // The default tag is tested first for fragment_address_list. Either order yields the same
      // class for a given tag.
      case  18: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_attachment_dialog_0".equals(tag)) {
          return new FragmentAttachmentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment_dialog is invalid. Received: " + tag);
      }
      // fragment_before_hardware_test builds FragmentBeforeHardwareTestBindingImpl for the default
      // tag and the Sw600dpLand class for the sw600dp-land tag.
      case  20: {
        if ("layout/fragment_before_hardware_test_0".equals(tag)) {
          return new FragmentBeforeHardwareTestBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_before_hardware_test_0".equals(tag)) {
          return new FragmentBeforeHardwareTestBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_before_hardware_test is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_callback_main_0".equals(tag)) {
          return new FragmentCallbackMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_callback_main is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_catalog_product_0".equals(tag)) {
          return new FragmentCatalogProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_product is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_clear_cache_0".equals(tag)) {
          return new FragmentClearCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clear_cache is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_common_host_0".equals(tag)) {
          return new FragmentCommonHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_host is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_detect_product_dialog_0".equals(tag)) {
          return new FragmentDetectProductDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detect_product_dialog is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_dlp_search_0".equals(tag)) {
          return new FragmentDlpSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlp_search is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_flash_web_0".equals(tag)) {
          return new FragmentFlashWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flash_web is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_forum_layout_0".equals(tag)) {
          return new FragmentForumLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum_layout is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_hardware_test_land_0".equals(tag)) {
          return new FragmentHardwareTestLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hardware_test_land is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_hardware_test_port_0".equals(tag)) {
          return new FragmentHardwareTestPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hardware_test_port is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_helpful_detail_0".equals(tag)) {
          return new FragmentHelpfulDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpful_detail is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_home_search_0".equals(tag)) {
          return new FragmentHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
      }
      // fragment_home_tab's two variants. fragment_home_tab_phone is handled by case 36 with its
      // own single tag.
      case  35: {
        if ("layout-sw600dp-land/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      // A single tag. Passing a fragment_home_tab tag here with code 36 would throw, because each
      // case accepts only its own layout's tags.
      case  36: {
        if ("layout/fragment_home_tab_phone_0".equals(tag)) {
          return new FragmentHomeTabPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab_phone is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_i18n_welcome_0".equals(tag)) {
          return new FragmentI18nWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_i18n_welcome is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new FragmentInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_iws_0".equals(tag)) {
          return new FragmentIwsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iws is invalid. Received: " + tag);
      }
      // Code 40 is a single-tag layout, separate from the home_tab_phone layout at code 36.
      case  40: {
        if ("layout/fragment_jp_home_tab_phone_0".equals(tag)) {
          return new FragmentJpHomeTabPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jp_home_tab_phone is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_load_once_web_0".equals(tag)) {
          return new FragmentLoadOnceWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_once_web is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_local_region_0".equals(tag)) {
          return new FragmentLocalRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_region is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_no_invoice_dialog_0".equals(tag)) {
          return new FragmentNoInvoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_invoice_dialog is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_pop_back_dialog_0".equals(tag)) {
          return new FragmentPopBackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_back_dialog is invalid. Received: " + tag);
      }
      // The first of three consecutive two-variant cases for the pop_step layouts. Each case
      // builds either its Sw600dpLand class or its default class.
      case  45: {
        if ("layout-sw600dp-land/fragment_pop_step_one_0".equals(tag)) {
          return new FragmentPopStepOneBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_pop_step_one_0".equals(tag)) {
          return new FragmentPopStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_step_one is invalid. Received: " + tag);
      }
      // fragment_pop_step_three tests its default tag first and then sw600dp-land.
      case  46: {
        if ("layout/fragment_pop_step_three_0".equals(tag)) {
          return new FragmentPopStepThreeBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_pop_step_three_0".equals(tag)) {
          return new FragmentPopStepThreeBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_step_three is invalid. Received: " + tag);
      }
      // fragment_pop_step_two tests its sw600dp-land tag first and then the default.
      case  47: {
        if ("layout-sw600dp-land/fragment_pop_step_two_0".equals(tag)) {
          return new FragmentPopStepTwoBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_pop_step_two_0".equals(tag)) {
          return new FragmentPopStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_step_two is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_product_search_0".equals(tag)) {
          return new FragmentProductSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
      }
      // The last case of this method. Code 51 onward is routed to createBindingsGroup2 instead.
      case  50: {
        if ("layout/fragment_promotion_detail_0".equals(tag)) {
          return new FragmentPromotionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_detail is invalid. Received: " + tag);
      }
    }
    // Reached only when the code is outside 1 to 50. getDataBinder never passes such a code here,
    // because it routes by (code - 1) / 50.
    return null;
  }

  /**
   * Handles codes 51 to 100, with the same per-case rule: build the binding class named by the
   * tag, throw IllegalArgumentException for any other tag, and return null for a code this switch
   * does not cover.
   */
  public final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case values continue from 51, and they are the same numbers stored in layoutIdToCode, not
    // R.layout ids.
    switch(localizedLayoutId) {
      // fragment_promotion_list, code 51, has two variants. (51 - 1) / 50 = 1 is what brings it to
      // this method rather than createBindingsGroup1.
      case  51: {
        if ("layout-sw600dp-land/fragment_promotion_list_0".equals(tag)) {
          return new FragmentPromotionListBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_promotion_list_0".equals(tag)) {
          return new FragmentPromotionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
      }
      // fragment_repair_status has a single tag. Its tablet counterpart at code 53 is a separate
      // layout with two variants.
      case  52: {
        if ("layout/fragment_repair_status_0".equals(tag)) {
          return new FragmentRepairStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_status is invalid. Received: " + tag);
      }
      // fragment_repair_status_tablet builds its Sw600dpLand class for the sw600dp-land tag and
      // its default class for the default tag.
      case  53: {
        if ("layout-sw600dp-land/fragment_repair_status_tablet_0".equals(tag)) {
          return new FragmentRepairStatusTabletBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_repair_status_tablet_0".equals(tag)) {
          return new FragmentRepairStatusTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_status_tablet is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_rsa_0".equals(tag)) {
          return new FragmentRsaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rsa is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_search_filter_0".equals(tag)) {
          return new FragmentSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filter is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_search_over_0".equals(tag)) {
          return new FragmentSearchOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_over is invalid. Received: " + tag);
      }
      // Three folder variants give three classes: the default, sw600dp and sw600dp-land tags each
      // build a different binding class for the same layout id. A tag for any other folder is
      // rejected by the throw below.
      case  57: {
        if ("layout/fragment_select_product_0".equals(tag)) {
          return new FragmentSelectProductBindingImpl(component, view);
        }
        // The sw600dp tag builds FragmentSelectProductBindingSw600dpImpl. Without this test a
        // sw600dp-inflated root would throw instead of binding.
        if ("layout-sw600dp/fragment_select_product_0".equals(tag)) {
          return new FragmentSelectProductBindingSw600dpImpl(component, view);
        }
        // The sw600dp-land tag builds its own class. It is not treated as a sw600dp tag, because
        // equals compares whole strings.
        if ("layout-sw600dp-land/fragment_select_product_0".equals(tag)) {
          return new FragmentSelectProductBindingSw600dpLandImpl(component, view);
        }
        // A tag that matches none of the three variant strings ends here.
        throw new IllegalArgumentException("The tag for fragment_select_product is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_select_product_first_0".equals(tag)) {
          return new FragmentSelectProductFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_product_first is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_select_product_second_0".equals(tag)) {
          return new FragmentSelectProductSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_product_second is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_select_product_third_0".equals(tag)) {
          return new FragmentSelectProductThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_product_third is invalid. Received: " + tag);
      }
      // fragment_service_providers has two variants, with the sw600dp-land tag tested first.
      case  61: {
        if ("layout-sw600dp-land/fragment_service_providers_0".equals(tag)) {
          return new FragmentServiceProvidersBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_service_providers_0".equals(tag)) {
          return new FragmentServiceProvidersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_providers is invalid. Received: " + tag);
      }
      // fragment_service_tab has three variants, tested in the order sw600dp, default,
      // sw600dp-land. Each builds a different class.
      case  62: {
        if ("layout-sw600dp/fragment_service_tab_0".equals(tag)) {
          return new FragmentServiceTabBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_service_tab_0".equals(tag)) {
          return new FragmentServiceTabBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_service_tab_0".equals(tag)) {
          return new FragmentServiceTabBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_tab is invalid. Received: " + tag);
      }
      // fragment_settings builds its Sw600dpLand class or its default class from the tag.
      case  63: {
        if ("layout-sw600dp-land/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_shop_category_0".equals(tag)) {
          return new FragmentShopCategoryBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_shop_category_0".equals(tag)) {
          return new FragmentShopCategoryBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_category is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_single_pane_task_0".equals(tag)) {
          return new FragmentSinglePaneTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_pane_task is invalid. Received: " + tag);
      }
      // fragment_solution has two variants. Code 67, fragment_solution_detail_v2, is a separate
      // single-tag case.
      case  66: {
        if ("layout/fragment_solution_0".equals(tag)) {
          return new FragmentSolutionBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_solution_0".equals(tag)) {
          return new FragmentSolutionBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solution is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_solution_detail_v2_0".equals(tag)) {
          return new FragmentSolutionDetailV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solution_detail_v2 is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_step_four_0".equals(tag)) {
          return new FragmentStepFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_four is invalid. Received: " + tag);
      }
      // fragment_step_one has two variants, default first. Codes 68 to 71 run alphabetically:
      // four, one, three, two.
      case  69: {
        if ("layout/fragment_step_one_0".equals(tag)) {
          return new FragmentStepOneBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_step_one_0".equals(tag)) {
          return new FragmentStepOneBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_one is invalid. Received: " + tag);
      }
      // fragment_step_three has two variants, sw600dp-land first.
      case  70: {
        if ("layout-sw600dp-land/fragment_step_three_0".equals(tag)) {
          return new FragmentStepThreeBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_step_three_0".equals(tag)) {
          return new FragmentStepThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_three is invalid. Received: " + tag);
      }
      // fragment_step_two has two variants, default first.
      case  71: {
        if ("layout/fragment_step_two_0".equals(tag)) {
          return new FragmentStepTwoBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_step_two_0".equals(tag)) {
          return new FragmentStepTwoBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_two is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_submit_issue_dialog_0".equals(tag)) {
          return new FragmentSubmitIssueDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_issue_dialog is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_support_search_0".equals(tag)) {
          return new FragmentSupportSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_search is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_support_service_0".equals(tag)) {
          return new FragmentSupportServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_service is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_survey_dialog_0".equals(tag)) {
          return new FragmentSurveyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_dialog is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_survey_step_one_0".equals(tag)) {
          return new FragmentSurveyStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_step_one is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_survey_step_two_0".equals(tag)) {
          return new FragmentSurveyStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_step_two is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_system_upgrade_promotion_0".equals(tag)) {
          return new FragmentSystemUpgradePromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_upgrade_promotion is invalid. Received: " + tag);
      }
      // fragment_two_pane builds its Sw600dpLand or default class.
      case  79: {
        if ("layout-sw600dp-land/fragment_two_pane_0".equals(tag)) {
          return new FragmentTwoPaneBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_two_pane_0".equals(tag)) {
          return new FragmentTwoPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two_pane is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_unregister_0".equals(tag)) {
          return new FragmentUnregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unregister is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_user_center_0".equals(tag)) {
          return new FragmentUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
      }
      // fragment_user_manual has two variants. fragment_user_manual_list at code 83 has one.
      case  82: {
        if ("layout-sw600dp-land/fragment_user_manual_0".equals(tag)) {
          return new FragmentUserManualBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_user_manual_0".equals(tag)) {
          return new FragmentUserManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_manual is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_user_manual_list_0".equals(tag)) {
          return new FragmentUserManualListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_manual_list is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_user_product_0".equals(tag)) {
          return new FragmentUserProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_product is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_version_update_0".equals(tag)) {
          return new FragmentVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_version_update is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_video_play_0".equals(tag)) {
          return new FragmentVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_warranty_available_0".equals(tag)) {
          return new FragmentWarrantyAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty_available is invalid. Received: " + tag);
      }
      // fragment_warranty_check has only a default tag. Tags of the tablet layout belong to case
      // 90 and throw here.
      case  89: {
        if ("layout/fragment_warranty_check_0".equals(tag)) {
          return new FragmentWarrantyCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty_check is invalid. Received: " + tag);
      }
      // fragment_warranty_check_tablet has three variants: default, sw600dp-land and sw600dp, in
      // that test order.
      case  90: {
        if ("layout/fragment_warranty_check_tablet_0".equals(tag)) {
          return new FragmentWarrantyCheckTabletBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_warranty_check_tablet_0".equals(tag)) {
          return new FragmentWarrantyCheckTabletBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/fragment_warranty_check_tablet_0".equals(tag)) {
          return new FragmentWarrantyCheckTabletBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty_check_tablet is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_warranty_policy_0".equals(tag)) {
          return new FragmentWarrantyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty_policy is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_warranty_promotion_main_0".equals(tag)) {
          return new FragmentWarrantyPromotionMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty_promotion_main is invalid. Received: " + tag);
      }
      // fragment_warranty_submit has two variants, sw600dp-land first.
      case  93: {
        if ("layout-sw600dp-land/fragment_warranty_submit_0".equals(tag)) {
          return new FragmentWarrantySubmitBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_warranty_submit_0".equals(tag)) {
          return new FragmentWarrantySubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty_submit is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_x_web_html_0".equals(tag)) {
          return new FragmentXWebHtmlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x_web_html is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_callback_0".equals(tag)) {
          return new ItemCallbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_callback is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_callback_one_0".equals(tag)) {
          return new ItemCallbackOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_callback_one is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_callback_two_0".equals(tag)) {
          return new ItemCallbackTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_callback_two is invalid. Received: " + tag);
      }
      // item_me_first_level accepts the default and the sw600dp tags only. A sw600dp-land tag is
      // not listed and would throw.
      case  98: {
        if ("layout/item_me_first_level_0".equals(tag)) {
          return new ItemMeFirstLevelBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_me_first_level_0".equals(tag)) {
          return new ItemMeFirstLevelBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_first_level is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_me_second_level_0".equals(tag)) {
          return new ItemMeSecondLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_second_level is invalid. Received: " + tag);
      }
      // Code 100 is the last case here; (100 - 1) / 50 = 1. It accepts the sw600dp and default
      // tags of item_my_product_list.
      case  100: {
        if ("layout-sw600dp/item_my_product_list_0".equals(tag)) {
          return new ItemMyProductListBindingSw600dpImpl(component, view);
        }
        if ("layout/item_my_product_list_0".equals(tag)) {
          return new ItemMyProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_product_list is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 51 to 100, which getDataBinder does not route to this
    // method.
    return null;
  }

  /**
   * Handles codes 101 to 150. Most cases here are single-tag layouts; the multi-variant ones are
   * 111, 122, 135, 149 and 150.
   */
  public final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the group, since (101 - 1) / 50 = 2. It accepts only the default-folder tag.
      case  101: {
        if ("layout/item_pop_add_email_view_0".equals(tag)) {
          return new ItemPopAddEmailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_add_email_view is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_pop_delete_email_view_0".equals(tag)) {
          return new ItemPopDeleteEmailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_delete_email_view is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_pop_edittext_0".equals(tag)) {
          return new ItemPopEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_edittext is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_pop_email_view_0".equals(tag)) {
          return new ItemPopEmailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_email_view is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_pop_image_0".equals(tag)) {
          return new ItemPopImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_image is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_pop_other_file_0".equals(tag)) {
          return new ItemPopOtherFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_other_file is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_pop_serial_num_checked_0".equals(tag)) {
          return new ItemPopSerialNumCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_serial_num_checked is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_pop_serial_num_edit_0".equals(tag)) {
          return new ItemPopSerialNumEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_serial_num_edit is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_pop_text_0".equals(tag)) {
          return new ItemPopTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_text is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_product_list_layout_0".equals(tag)) {
          return new ItemProductListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_list_layout is invalid. Received: " + tag);
      }
      // item_service_first_level is the only three-variant layout in this group: sw600dp, default
      // and sw600dp-land tags each build their own class.
      case  111: {
        if ("layout-sw600dp/item_service_first_level_0".equals(tag)) {
          return new ItemServiceFirstLevelBindingSw600dpImpl(component, view);
        }
        if ("layout/item_service_first_level_0".equals(tag)) {
          return new ItemServiceFirstLevelBindingImpl(component, view);
        }
        // The sw600dp-land tag gets its own class and does not fall back to the sw600dp class
        // tested above.
        if ("layout-sw600dp-land/item_service_first_level_0".equals(tag)) {
          return new ItemServiceFirstLevelBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_first_level is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_service_option_child_0".equals(tag)) {
          return new ItemServiceOptionChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_option_child is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_service_provider_list_0".equals(tag)) {
          return new ItemServiceProviderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_provider_list is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_service_second_level_0".equals(tag)) {
          return new ItemServiceSecondLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_second_level is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_upload_image_0".equals(tag)) {
          return new ItemUploadImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_image is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_warranty_promotion_0".equals(tag)) {
          return new ItemWarrantyPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warranty_promotion is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/layout_listview_0".equals(tag)) {
          return new LayoutListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listview is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/layout_listview_search_title_0".equals(tag)) {
          return new LayoutListviewSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listview_search_title is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/view_address_item_text_0".equals(tag)) {
          return new ViewAddressItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_address_item_text is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/view_address_title_0".equals(tag)) {
          return new ViewAddressTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_address_title is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/view_callback_title_0".equals(tag)) {
          return new ViewCallbackTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_callback_title is invalid. Received: " + tag);
      }
      // view_catalog_index builds its Sw600dpLand class or its default class.
      case  122: {
        if ("layout-sw600dp-land/view_catalog_index_0".equals(tag)) {
          return new ViewCatalogIndexBindingSw600dpLandImpl(component, view);
        }
        if ("layout/view_catalog_index_0".equals(tag)) {
          return new ViewCatalogIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_catalog_index is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/view_catalog_series_0".equals(tag)) {
          return new ViewCatalogSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_catalog_series is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/view_catalog_sub_series_0".equals(tag)) {
          return new ViewCatalogSubSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_catalog_sub_series is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/view_checkbox_textview_0".equals(tag)) {
          return new ViewCheckboxTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkbox_textview is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/view_empty_result_0".equals(tag)) {
          return new ViewEmptyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_result is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/view_list_in_empty_stub_0".equals(tag)) {
          return new ViewListInEmptyStubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_in_empty_stub is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/view_nav_header_me_0".equals(tag)) {
          return new ViewNavHeaderMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nav_header_me is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/view_pop_serialnum_0".equals(tag)) {
          return new ViewPopSerialnumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_serialnum is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/view_pop_title_0".equals(tag)) {
          return new ViewPopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_title is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/view_product_0".equals(tag)) {
          return new ViewProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/view_profile_item_text_0".equals(tag)) {
          return new ViewProfileItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_item_text is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/view_provider_bottom_sheet_0".equals(tag)) {
          return new ViewProviderBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_bottom_sheet is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/view_provider_detail_0".equals(tag)) {
          return new ViewProviderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_detail is invalid. Received: " + tag);
      }
      // view_provider_error tests its default tag first and then sw600dp-land.
      case  135: {
        if ("layout/view_provider_error_0".equals(tag)) {
          return new ViewProviderErrorBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/view_provider_error_0".equals(tag)) {
          return new ViewProviderErrorBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_error is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/view_provider_info_0".equals(tag)) {
          return new ViewProviderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_info is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/view_provider_not_found_0".equals(tag)) {
          return new ViewProviderNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_not_found is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/view_repair_status_first_0".equals(tag)) {
          return new ViewRepairStatusFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_first is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/view_repair_status_history_item_0".equals(tag)) {
          return new ViewRepairStatusHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_history_item is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/view_repair_status_search_input_0".equals(tag)) {
          return new ViewRepairStatusSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_search_input is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/view_repair_status_second_0".equals(tag)) {
          return new ViewRepairStatusSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_second is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/view_repair_status_service_request_0".equals(tag)) {
          return new ViewRepairStatusServiceRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_service_request is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/view_repair_status_service_request_detail_child_0".equals(tag)) {
          return new ViewRepairStatusServiceRequestDetailChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_service_request_detail_child is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/view_repair_status_service_request_detail_parent_0".equals(tag)) {
          return new ViewRepairStatusServiceRequestDetailParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_service_request_detail_parent is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/view_repair_status_ticket_item_0".equals(tag)) {
          return new ViewRepairStatusTicketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_repair_status_ticket_item is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/view_service_provider_distance_selector_0".equals(tag)) {
          return new ViewServiceProviderDistanceSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_service_provider_distance_selector is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/view_sort_0".equals(tag)) {
          return new ViewSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sort is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_stub_empty_0".equals(tag)) {
          return new ViewStubEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stub_empty is invalid. Received: " + tag);
      }
      // view_subcribe_product (spelled as in its layout name) has a sw600dp and a default variant.
      case  149: {
        if ("layout-sw600dp/view_subcribe_product_0".equals(tag)) {
          return new ViewSubcribeProductBindingSw600dpImpl(component, view);
        }
        if ("layout/view_subcribe_product_0".equals(tag)) {
          return new ViewSubcribeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subcribe_product is invalid. Received: " + tag);
      }
      // Code 150 is the last case in this method, since (150 - 1) / 50 = 2. It accepts the default
      // and sw600dp tags of view_subscription_driver_download.
      case  150: {
        if ("layout/view_subscription_driver_download_0".equals(tag)) {
          return new ViewSubscriptionDriverDownloadBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_subscription_driver_download_0".equals(tag)) {
          return new ViewSubscriptionDriverDownloadBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_driver_download is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 101 to 150.
    return null;
  }

  /**
   * Handles codes 151 to 159, the nine highest codes. getDataBinder routes codes up to 200 here by
   * its arithmetic, but only these nine exist in layoutIdToCode.
   */
  public final ViewDataBinding createBindingsGroup4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A code from 160 to 200 would match no case and go to the null return below.
    switch(localizedLayoutId) {
      // Code 151 has a default and a sw600dp variant. It lands here rather than with code 150
      // because (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/view_subscription_frequency_0".equals(tag)) {
          return new ViewSubscriptionFrequencyBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_subscription_frequency_0".equals(tag)) {
          return new ViewSubscriptionFrequencyBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_frequency is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/view_system_upgrade_promotion_0".equals(tag)) {
          return new ViewSystemUpgradePromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_system_upgrade_promotion is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/view_user_profile_title_0".equals(tag)) {
          return new ViewUserProfileTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_profile_title is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/view_warranty_check_search_input_0".equals(tag)) {
          return new ViewWarrantyCheckSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_warranty_check_search_input is invalid. Received: " + tag);
      }
      // view_warranty_check_second has a sw600dp and a default variant, sw600dp tested first.
      case  155: {
        if ("layout-sw600dp/view_warranty_check_second_0".equals(tag)) {
          return new ViewWarrantyCheckSecondBindingSw600dpImpl(component, view);
        }
        if ("layout/view_warranty_check_second_0".equals(tag)) {
          return new ViewWarrantyCheckSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_warranty_check_second is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/view_warranty_check_title_0".equals(tag)) {
          return new ViewWarrantyCheckTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_warranty_check_title is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/view_warranty_detail_child_0".equals(tag)) {
          return new ViewWarrantyDetailChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_warranty_detail_child is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/view_warranty_promotion_title_0".equals(tag)) {
          return new ViewWarrantyPromotionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_warranty_promotion_title is invalid. Received: " + tag);
      }
      // Code 159, the highest registered, accepts only the default-folder tag.
      case  159: {
        if ("layout/view_warranty_status_0".equals(tag)) {
          return new ViewWarrantyStatusBindingImpl(component, view);
        }
        // As in every case, the message names the layout and echoes the received tag.
        throw new IllegalArgumentException("The tag for view_warranty_status is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 151 to 159.
    return null;
  }

  /**
   * Overload for an array of root views. It returns null for a null or empty array. For a
   * registered layout it reads only the first view's tag and throws if that is null; in every
   * other case it also returns null, because no binding class is constructed on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same code lookup as the single-view overload, so an unregistered layout reads as 0
    // and skips the tag check.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other roots are not looked at.
      final Object tag = views[0].getTag();
      // This gives the same failure for an untagged root as the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result when the array is non-empty and the first tag is present, or when the layout is
    // unregistered.
    return null;
  }

  /**
   * Reverse lookup for when only a tag is known. It returns the R.layout id for an exact tag
   * match, or 0 for a null or unknown tag. Example: both layout/fragment_settings_0 and
   * layout-sw600dp-land/fragment_settings_0 return R.layout.fragment_settings.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null means a null tag never triggers loading LayoutTagMap and its
    // 195-entry static block.
    if (tag == null) {
      return 0;
    }
    // The first call to reach this line loads LayoutTagMap and runs its static block. The boxed
    // result is null for a tag that is not a key.
    Integer tmpCode = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss becomes 0, the same
    // no-layout value that layoutIdToCode gives.
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Returns the name registered for a BR field id. With the single entry in BrIdNames, id 0 gives
   * _all and every other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // The first call loads BrIdNames and runs its static block. The result is returned unchanged,
    // so a null result reaches the caller as null.
    String tmpCode = BrIdNames.brIdToName.get(localizedId);
    return tmpCode;
  }

  /**
   * Lists one further mapper for the data binding library to consult, the base-adapters mapper
   * from androidx.databinding.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call, so callers that compare results across calls
    // get different objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id-to-name table as a nested class, so it is loaded only when convertBrIdToString
   * first reads it.
   */
  public static class BrIdNames {
    /**
     * The capacity of 1 equals the number of entries put in the static block.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
      // Id 0 is the only registered id. Any lookup with another id in convertBrIdToString returns
      // null.
      brIdToName.put(0, "_all");
    }
  }
}
