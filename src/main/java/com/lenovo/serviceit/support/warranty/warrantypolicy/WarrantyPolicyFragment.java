/*
 * Shows a product's warranty policy PDFs in a web view, one language at a time. initData does one
 * of three things: it forwards to product selection, restores saved state from the arguments, or
 * asks the sub-series presenter for the list. The SelectionListener callback onSelect turns
 * warranty entries into pdfList, picks a default index and calls refreshPdfView. currentIndex and
 * pdfList are shared by the refresh button, the language drop-down and refreshPdfView, so
 * currentIndex must stay inside pdfList. Loading, error and empty states are all shown by setting
 * the emptyStub's layout type.
 */
package com.lenovo.serviceit.support.warranty.warrantypolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.reflect.TypeToken;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentWarrantyPolicyBinding;
import com.lenovo.serviceit.supportweb.core.CommonWebFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectivityHelper;
import unnamed.DeviceInfoProvider;
import unnamed.DropDownPopup;
import unnamed.LabelledValue;
import unnamed.LanguageAdapter;
import unnamed.Logger;
import unnamed.NextPageParams;
import unnamed.SimplePageType;
import unnamed.PdfItem;
import unnamed.SavedProduct;
import unnamed.SelectionItem;
import unnamed.SelectionListener;
import unnamed.JsonUtils;
import unnamed.ServiceNavigator;
import unnamed.SubSeriesPresenter;
import unnamed.TextFormatUtils;
import unnamed.LocaleStorage;
import unnamed.WarrantyItem;

public class WarrantyPolicyFragment extends CommonWebFragment<FragmentWarrantyPolicyBinding> implements SelectionListener {
    public LanguageAdapter languageAdapter;
    public int currentIndex;
    public SubSeriesPresenter presenter;
    public List<PdfItem> pdfList = new ArrayList<>();
    public DropDownPopup dropDownPopup;
    public List<WarrantyItem> warrantyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_policy;
    }

    @Override
    public void initData() {
        super.initData();
        // Without a saved product nothing can be loaded. The page opens product selection with
        // this page's id as the next page and the current arguments nested under the next-page
        // bundle key, then finishes itself.
        if (null == new DeviceInfoProvider(getActivity()).getProductInfo()) {
            Bundle nextBundle = new Bundle();
            nextBundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
            nextBundle.putInt(NextPageParams.nextPageIdKey, SimplePageType.WARRANTY_POLICY.getValue());
            nextBundle.putBundle(NextPageParams.nextPageBundleKey, getArguments());
            ServiceNavigator.startSimplePageWithArgs(getActivity(), SimplePageType.SELECT_PRODUCT, nextBundle);
            getActivity().finish();
        } else {
            Bundle bundle = getArguments();
            if (bundle == null) {
                requestWarranty();
            } else {
                // Error parameters in the arguments take precedence: if either one is non-empty,
                // the error is shown and nothing is requested.
                String errorCode = bundle.getString("PARAM_ERROR_CODE");
                String errorMessage = bundle.getString("PARAM_ERROR_MSG");
                if (TextUtils.isEmpty(errorCode) && TextUtils.isEmpty(errorMessage)) {
                    // An index of -1, the default when the key is absent, means no saved list was
                    // passed, so the list is fetched again. Any other value restores the
                    // JSON-encoded list and reopens the menu if it was flagged as open.
                    currentIndex = bundle.getInt("PARAM_CURRENT_INDEX", -1);
                    if (currentIndex == -1) {
                        requestWarranty();
                    } else {
                        String pdfs = bundle.getString("PARAM_PDF_LIST");
                        pdfList = JsonUtils.fromJsonType(pdfs,
                                new TypeToken<List<PdfItem>>() {
                                });
                        refreshPdfView();
                        if (bundle.getBoolean("PARAM_SHOW_MENU", false)) {
                            showDropDown();
                        }
                    }
                } else {
                    showError(LabelledValue.of(errorCode, errorMessage));
                }
            }
        }
    }

    public final void requestWarranty() {
        DeviceInfoProvider deviceInfo = new DeviceInfoProvider(getActivity());
        SavedProduct productInfo = deviceInfo.getProductInfo();
        // Hyphens in the sub-series become spaces before it is sent, e.g. "AB-12" becomes "AB 12".
        // An empty sub-series is passed through unchanged.
        String sn = productInfo.getSubSeries();
        if (!TextUtils.isEmpty(productInfo.getSubSeries())) {
            sn = sn.replaceAll("-", " ");
        }
        // The presenter is made once and reused by retries. onDestroy clears it, so a later call
        // builds and attaches a fresh one.
        if (presenter == null) {
            presenter = new SubSeriesPresenter();
            presenter.attachView(this);
        }
        presenter.loadSubSeries(sn, true);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        getBinding().emptyStub.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyStub.setEmptyTitle(R.string.search_no_result);
        // A click on the empty view retries the whole request. The refresh icon only reopens the
        // current PDF and does not fetch the list again.
        getBinding().emptyStub.setEmptyClickListener(this::onRetryClick);
        getBinding().llWebView.setVisibility(View.VISIBLE);
        getBinding().ivBack.setOnClickListener(this::onBackClick);
        getBinding().ivSearch.setOnClickListener(this::onMenuClick);
        getBinding().ivRefresh.setOnClickListener(this::onPdfClick);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void onMenuClick(View view) {
        showDropDown();
    }

    private void onPdfClick(View view) {
        // Builds the same embedded viewer address as refreshPdfView, so this reloads the selected
        // PDF.
        String url = "https://docs.google.com/gview?embedded=true&url=" + pdfList.get(currentIndex).url;
        openPdfViewer(url);
    }

    private void onRetryClick(View view) {
        requestWarranty();
    }

    @Override
    public void showError(LabelledValue exceptionData) {
        // Every error path in this class ends here and sets type 2, with the message taken from
        // the value side of the pair.
        getBinding().emptyStub.setLayoutType(2);
        getBinding().emptyStub.setEmptyContent(exceptionData.getValue());
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyStub;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().webContainer;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().progressBar;
    }

    @Override
    public void showWaitDailog() {
        getBinding().emptyStub.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        getBinding().emptyStub.setLayoutType(3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from a started activity closes this page as well.
        if (resultCode == Activity.RESULT_CANCELED) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // The popup exists only after showDropDown has run, so it can still be null here.
        if (dropDownPopup != null) {
            dropDownPopup.hide();
        }
        super.onDestroy();
    }

    @Override
    public void onSelect(SelectionItem selectionItem) {
        String errorCode = selectionItem.errorcode;
        // An empty error code or "0" counts as success. Any other code shows the generic network
        // error text, not a message for that code.
        if (!TextUtils.isEmpty(errorCode) && !"0".equals(errorCode)) {
            showError(LabelledValue.of(errorCode, getString(R.string.network_error)));
            return;
        }
        warrantyList = selectionItem.warrantylist;
        pdfList.clear();
        // Each warranty entry becomes one PdfItem titled with its language, in the order received,
        // so drop-down positions match pdfList indexes.
        for (WarrantyItem warrantyItem : warrantyList) {
            pdfList.add(new PdfItem(warrantyItem.getLanguage(), warrantyItem.getUrl()));
        }
        currentIndex = findDefaultPdfIndex();
        refreshPdfView();
    }

    // Match by display language, then by locale suffix in the file name, then English; else the first entry.
    public final int findDefaultPdfIndex() {
        // Example: with saved language "de" and country "at", a file named "policy_de-at.pdf" wins
        // the second pass. Failing that, the third pass takes "policy_fr-at.pdf" or
        // "policy_de.pdf", since it accepts either the country or the language. Next comes any
        // "_en" file. File names are matched case-sensitively against the lowercased saved values,
        // while the first pass compares titles with the locale's display language name ignoring
        // case.
        String country = LocaleStorage.getSavedCountry().toLowerCase();
        String language = LocaleStorage.getSavedLanguage().toLowerCase();
        String locale = LocaleStorage.getLocale().getDisplayLanguage();
        for (int i = 0; i < pdfList.size(); i++) {
            if (pdfList.get(i).title.equalsIgnoreCase(locale)) {
                return i;
            }
        }
        for (int i = 0; i < pdfList.size(); i++) {
            String url = pdfList.get(i).url;
            String file = TextFormatUtils.lastPathSegment(url);
            if (file.contains("_" + language + "-" + country)) {
                return i;
            }
        }
        for (int i = 0; i < pdfList.size(); i++) {
            String url = pdfList.get(i).url;
            String file = TextFormatUtils.lastPathSegment(url);
            if (file.contains("-" + country) || file.contains("_" + language)) {
                return i;
            }
        }
        for (int i = 0; i < pdfList.size(); i++) {
            String url = pdfList.get(i).url;
            String file = TextFormatUtils.lastPathSegment(url);
            if (file.contains("_en")) {
                return i;
            }
        }
        // An empty list also gives 0. refreshPdfView checks for emptiness before it uses the
        // index.
        return 0;
    }

    public final void setupDropDown(List<PdfItem> pdfItems) {
        // The popup and its adapter are built once, on the first showDropDown, around the pdfList
        // current at that time, with the current index preselected.
        languageAdapter = new LanguageAdapter(requireActivity(), pdfItems);
        dropDownPopup = new DropDownPopup(requireActivity(), languageAdapter, null);
        languageAdapter.setSelectedIndex(currentIndex);
        dropDownPopup.setOnItemClickListener((parent, view, position, id) -> onDropDownItemClick(parent, view, position, id));
    }

    public final void onDropDownItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking a language moves currentIndex, updates the highlighted row and loads that PDF,
        // then closes the popup.
        currentIndex = position;
        languageAdapter.setSelectedIndex(currentIndex);
        refreshPdfView();
        dropDownPopup.hide();
    }

    public final void showDropDown() {
        if (dropDownPopup == null) {
            setupDropDown(pdfList);
        }
        // The popup is anchored under the search icon, which serves as the language menu button.
        dropDownPopup.showBelow(getBinding().ivSearch);
    }

    public final void showEmptyView() {
        getBinding().emptyStub.setEmptyContent(R.string.warranty_policy_empty_content);
        getBinding().emptyStub.setLayoutType(0);
    }

    public final void refreshPdfView() {
        // An empty list shows the empty state and leaves currentIndex unused. Otherwise the menu
        // and refresh icons are revealed and the PDF at currentIndex is opened through the
        // embedded document viewer.
        if (pdfList.size() == 0) {
            showEmptyView();
        } else {
            getBinding().emptyStub.setLayoutType(3);
            getBinding().ivSearch.setVisibility(View.VISIBLE);
            getBinding().ivRefresh.setVisibility(View.VISIBLE);

            String url = "https://docs.google.com/gview?embedded=true&url=" + pdfList.get(currentIndex).url;
            openPdfViewer(url);
        }
    }

    private void openPdfViewer(String url) {
        getBinding().emptyStub.setLayoutType(3);
        // When offline, no load is attempted and showError gets code "0" with the offline message.
        if (ConnectivityHelper.isNetworkAvailable(getActivity())) {
            Logger.log("H5Tag--> mPdfUrl= " + url);
            loadUrlOrBlank(url);
        } else {
            showError(
                    LabelledValue.of("0", getString(R.string.network_error_msg)));
        }
    }
}
