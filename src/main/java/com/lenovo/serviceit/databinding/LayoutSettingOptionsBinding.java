/*
 * Holds typed references to the rows, labels and dividers of a settings-options layout whose root
 * is a ScrollView, so callers reach each view without their own lookups. The static bind method
 * searches for each required child by resource ID in a fixed order. It stops at the first one it
 * cannot find and throws with that ID's resource name. Only when every lookup succeeds does it
 * cast the root and pass it, with all children, to the constructor. getRoot then returns that same
 * root, and every field is final and set once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * the type Layout setting options binding.
 */
public final class LayoutSettingOptionsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView; getRoot returns this exact object.
   */
  @NonNull public final ScrollView rootView;

  /**
   * The three divider fields are typed as plain View, so no widget-specific methods are available
   * on them.
   */
  @NonNull public final View aboutDivider;

  @NonNull public final View clearDivider;

  @NonNull public final View languageDivider;

  /**
   * Field names do not match the layout IDs: aboutLayout is found by R.id.llAbout, clearLayout by
   * R.id.llClear, and so on, so search the layout by the ll-prefixed ID rather than by the field
   * name.
   */
  @NonNull public final LinearLayoutCompat aboutLayout;

  @NonNull public final LinearLayoutCompat clearLayout;

  @NonNull public final LinearLayoutCompat countryLanguageLayout;

  @NonNull public final LinearLayoutCompat signOutLayout;

  /**
   * Each TextView field comes from a tv-prefixed ID, for example clearSizeText from
   * R.id.tvClearSize and currentCountryText from R.id.tvCurrentCountry.
   */
  @NonNull public final TextView aboutText;

  @NonNull public final TextView clearText;

  @NonNull public final TextView clearSizeText;

  @NonNull public final TextView countryLanguageText;

  @NonNull public final TextView currentCountryText;

  @NonNull public final TextView feedbackText;

  @NonNull public final TextView privacyPolicyText;

  @NonNull public final TextView signOutText;

  @NonNull public final TextView thirdPartyLicenseText;

  @NonNull public final TextView unregisterText;

  @NonNull public final TextView versionText;

  @NonNull public final TextView versionUpdateText;

  /**
   * Only stores the references and does no lookup or null check of its own, so the non-null
   * guarantee holds only for instances built through bind.
   */
  public LayoutSettingOptionsBinding(@NonNull ScrollView rootView, @NonNull View aboutDivider,
      @NonNull View clearDivider, @NonNull View languageDivider,
      @NonNull LinearLayoutCompat aboutLayout, @NonNull LinearLayoutCompat clearLayout,
      @NonNull LinearLayoutCompat countryLanguageLayout,
      @NonNull LinearLayoutCompat signOutLayout, @NonNull TextView aboutText,
      @NonNull TextView clearText, @NonNull TextView clearSizeText,
      @NonNull TextView countryLanguageText, @NonNull TextView currentCountryText,
      @NonNull TextView feedbackText, @NonNull TextView privacyPolicyText,
      @NonNull TextView signOutText, @NonNull TextView thirdPartyLicenseText,
      @NonNull TextView unregisterText, @NonNull TextView versionText,
      @NonNull TextView versionUpdateText) {
    this.rootView = rootView;
    this.aboutDivider = aboutDivider;
    this.clearDivider = clearDivider;
    this.languageDivider = languageDivider;
    this.aboutLayout = aboutLayout;
    this.clearLayout = clearLayout;
    this.countryLanguageLayout = countryLanguageLayout;
    this.signOutLayout = signOutLayout;
    this.aboutText = aboutText;
    this.clearText = clearText;
    this.clearSizeText = clearSizeText;
    this.countryLanguageText = countryLanguageText;
    this.currentCountryText = currentCountryText;
    this.feedbackText = feedbackText;
    this.privacyPolicyText = privacyPolicyText;
    this.signOutText = signOutText;
    this.thirdPartyLicenseText = thirdPartyLicenseText;
    this.unregisterText = unregisterText;
    this.versionText = versionText;
    this.versionUpdateText = versionUpdateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Bind layout setting options binding.
   *
   * @param rootView the root view
   * @return the layout setting options binding
   */
  @NonNull
  public static LayoutSettingOptionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step assigns id before searching for exactly this reason.
    int id;
    // A break leaves this block early and skips the constructor call, landing on the error path
    // below; the block cannot fall through normally because it ends in a return.
    missingId: {
      id = R.id.aboutDivider;
      View aboutDivider = ViewBindings.findChildViewById(rootView, id);
      if (aboutDivider == null) {
        break missingId;
      }

      id = R.id.clearDivider;
      View clearDivider = ViewBindings.findChildViewById(rootView, id);
      if (clearDivider == null) {
        break missingId;
      }

      id = R.id.languageDivider;
      View languageDivider = ViewBindings.findChildViewById(rootView, id);
      if (languageDivider == null) {
        break missingId;
      }

      // From here the searched IDs switch to the ll and tv prefixes, while the fields keep
      // descriptive names.
      id = R.id.llAbout;
      LinearLayoutCompat aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayoutCompat clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.llCountryLanguage;
      LinearLayoutCompat countryLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLanguageLayout == null) {
        break missingId;
      }

      id = R.id.llSignOut;
      LinearLayoutCompat signOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutLayout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tvClearSize;
      TextView clearSizeText = ViewBindings.findChildViewById(rootView, id);
      if (clearSizeText == null) {
        break missingId;
      }

      id = R.id.tvCountryLanguage;
      TextView countryLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (countryLanguageText == null) {
        break missingId;
      }

      id = R.id.tvCurrentCountry;
      TextView currentCountryText = ViewBindings.findChildViewById(rootView, id);
      if (currentCountryText == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView signOutText = ViewBindings.findChildViewById(rootView, id);
      if (signOutText == null) {
        break missingId;
      }

      id = R.id.tvThirdPartyLicense;
      TextView thirdPartyLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLicenseText == null) {
        break missingId;
      }

      id = R.id.tvUnregister;
      TextView unregisterText = ViewBindings.findChildViewById(rootView, id);
      if (unregisterText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tvVersionUpdate;
      TextView versionUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ScrollView, even
      // when every child was found.
      return new LayoutSettingOptionsBinding((ScrollView) rootView, aboutDivider, clearDivider,
          languageDivider, aboutLayout, clearLayout, countryLanguageLayout, signOutLayout,
          aboutText, clearText, clearSizeText, countryLanguageText, currentCountryText, feedbackText,
              privacyPolicyText, signOutText, thirdPartyLicenseText, unregisterText, versionText, versionUpdateText);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the missing view. If both clearDivider and llClear are absent, only clearDivider is
    // reported, because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
