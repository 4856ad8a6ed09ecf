/*
 * Runs a product search screen. Text typed in the input filters a list of keyword suggestions or
 * history, and a keyword search goes through SearchProductViewModel, whose results replace that
 * list with product cards. A keyword search that finds nothing, or fails with the no-data code, is
 * retried as a product number search, and a product number matching several products opens a
 * picker whose choice is searched again. Tapping a card either starts the add-product flow or
 * saves the product as the current selection and posts a ProductEvent, which this fragment answers
 * by finishing its activity.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.CatalogKeyWordsTipAdapter;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.databinding.FragmentProductSearchBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.selectproduct.adapter.SearchProductAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountUtils;
import unnamed.CatalogProduct;
import unnamed.CustomDialog;
import unnamed.DeviceInfoProvider;
import unnamed.ErrorCodes;
import unnamed.ErrorInfo;
import de.greenrobot.event.EventBus;
import unnamed.ExceptionDialogHelper;
import unnamed.SearchProductNumberFragmentBase;
import unnamed.InputSanitizer;
import unnamed.KeyboardUtil;
import unnamed.Logger;
import unnamed.AddProductHelper;
import unnamed.ProductEvent;
import unnamed.SavedProduct;
import unnamed.Resource;
import unnamed.RequestHelper;
import unnamed.SearchHistoryStore;
import unnamed.SearchTask;
import unnamed.ServiceNavigator;
import unnamed.StatusBarUtils;
import unnamed.WarrantyRecord;

public class SearchProductNumberFragment extends SearchProductNumberFragmentBase implements AdapterView.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
  /**
   * Built in initData only after comeFrom has been read, because its constructor takes that value.
   */
  public SearchProductAdapter productAdapter;

  /**
   * Also recreated by saveKeywordHistory if it is still null when a keyword is saved.
   */
  public SearchHistoryStore historyStore;

  /**
   * Last searched keyword, kept in step with the view model by saveKeywordHistory; the product
   * number fallback, the duplicate picker and the network error retry all reuse it.
   */
  public String keyword;

  /**
   * Set only when a product number result lists several products; kept so onDestroyView can
   * dismiss it together with the view.
   */
  public SingleSelectDialog duplicateDialog;

  /**
   * Read from the SELECT_PRODUCT_COME_FROM argument with a default of 0; 0 sends a tapped card to
   * the add-product flow, and any other value saves it as the selected product.
   */
  public int comeFrom;

  /**
   * Card tapped last; notifyProductSelected saves this one, including after an asynchronous add
   * result comes back.
   */
  public SavedProduct selectedProduct;

  public SearchProductViewModel viewModel;

  /**
   * Used both in initData and in the lazy re-creation inside saveKeywordHistory, so both stores
   * read and write the same history.
   */
  public static final String historyKey = "KEY_HISTORY_KEYWORDS_" + SearchProductNumberFragment.class.getSimpleName();

  public CatalogKeyWordsTipAdapter keywordsAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_product_search;
  }

  /**
   * Starts in suggestion mode, with the keyword list shown and the result list hidden until
   * showProducts swaps them.
   */
  @Override
  public void initViews(View contentView) {
    StatusBarUtils.setStatusBarTheme(
        requireActivity(), R.color.bg_card, true);

    ((FragmentProductSearchBinding) getBinding()).emptyView.setLayoutType(1);
    ((FragmentProductSearchBinding) getBinding()).emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
    ((FragmentProductSearchBinding) getBinding()).emptyView.setEmptyTitle(R.string.search_no_result);
    ((FragmentProductSearchBinding) getBinding()).emptyView.setEmptyContent(R.string.search_empty_content);

    ((FragmentProductSearchBinding) getBinding()).titleLayout.closeIcon.setVisibility(View.INVISIBLE);
    ((FragmentProductSearchBinding) getBinding()).rvItems.setHasFixedSize(true);
    ((FragmentProductSearchBinding) getBinding()).rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.requestFocus();
    ((FragmentProductSearchBinding) getBinding()).lvItems.setOnItemClickListener(this);
    ((FragmentProductSearchBinding) getBinding()).lvItems.setVisibility(View.VISIBLE);
    ((FragmentProductSearchBinding) getBinding()).rvItems.setVisibility(View.GONE);

    // The keyboard opens with the focused input, and ADJUST_RESIZE shrinks the layout instead of
    // letting the keyboard cover it.
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override
  public boolean needsEventBus() {
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null until a product number result with several matches has been shown.
    if (duplicateDialog != null) {
      duplicateDialog.dismiss();
    }
  }

  @Override
  public void initData() {
    viewModel = new ViewModelProvider(this).get(SearchProductViewModel.class);

    // The fragment itself is the lifecycle owner, so these observers stay attached until the
    // fragment is destroyed, not just its view.
    viewModel.getKeywordResults().observe(this, this::onKeywordSearchResult);
    viewModel.getProductNumberResult().observe(this, this::onProductNumberResult);
    viewModel.getAddProductResult().observe(this, this::onAddProductResult);

    // The add-product state sources are hooked up once per view model, so calling this on every
    // initData does not register them twice.
    viewModel.loadInitialData();

    Bundle bundle = getArguments();
    if (bundle != null) {
      comeFrom = bundle.getInt("SELECT_PRODUCT_COME_FROM", 0);
    }

    // The view model outlives the fragment's view, so a recreated screen restores the previous
    // keyword both here and in the input text below.
    keyword = viewModel.getKeyword();

    productAdapter = new SearchProductAdapter(comeFrom);
    ((FragmentProductSearchBinding) getBinding()).rvItems.setAdapter(productAdapter);

    historyStore = new SearchHistoryStore(getActivity(), historyKey);
    keywordsAdapter = new CatalogKeyWordsTipAdapter(getActivity(), historyStore);
    ((FragmentProductSearchBinding) getBinding()).lvItems.setAdapter(keywordsAdapter);

    productAdapter.setOnItemChildClickListener(this);

    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.setText(viewModel.getKeyword());
  }


  /**
   * Shows one card for a unique match, a picker when the number is shared, and a no-result dialog
   * for an empty success; failures go to handleError as a product number search, so no further
   * fallback is tried.
   */
  public void onProductNumberResult(Resource<WarrantyRecord> resource) {
    // 2: the last search was by product number
    if (viewModel.getSearchMode() != 2) {
      // Returns without dismissing loading, so a keyword search still in progress keeps its
      // indicator.
      return;
    }
    dismissLoading();

    if (resource.isSuccess()) {
      WarrantyRecord info = resource.getRes();
      if (info == null) {
        showNoResultDialog();
        return;
      }

      // A null or empty Duplicated list means the record itself is the only card; otherwise its
      // entries are offered in the picker.
      List<String> duplicate = info.Duplicated;
      if (duplicate == null || duplicate.size() == 0) {
        ArrayList<SavedProduct> queryProducts = new ArrayList<>();
        queryProducts.add(mapToSelectedProduct(info));
        showProducts(queryProducts);
      }
      else {
        duplicateDialog =
          new SingleSelectDialog(getActivity(), info.Duplicated, new SingleSelectDialog.SelectListener() {
            @Override
            public void onItemSelected(int position) {
              String productNumber = info.Duplicated.get(position);

              // The choice is appended to the searched keyword with a dot: keyword ABC and choice
              // 123 search ABC.123, and that result comes back through this method again.
              String searchKey = keyword + "." + productNumber;
              searchProductNumber(searchKey);
            }

            @Override
            public void onCancel() {
            }
          }, R.string.select_product);

        duplicateDialog.show();
      }
    } else {
      handleError(resource.getErrorInfo(), false);
    }
  }

  /**
   * NO_DATA after a keyword search retries the keyword as a product number; NO_DATA after a
   * product number search, and NOT_MATCHED, show the no-result dialog; any other code shows the
   * network error dialog, whose retry repeats the keyword search.
   */
  public final void handleError(ErrorInfo info, boolean isKeywordSearch) {
    if (ErrorCodes.NO_DATA.equals(info.getCodeStr())) {
      if (isKeywordSearch) {
        searchProductNumber(keyword);
      } else {
        showNoResultDialog();
      }
    } else if (ErrorCodes.NOT_MATCHED.equals(info.getCodeStr())) {
      showNoResultDialog();
    } else {
      showNetworkError(false);
    }
  }

  public void onKeywordSearchResult(Resource<List<WarrantyRecord>> resource) {
    // 1: the last search was by keyword
    if (viewModel.getSearchMode() != 1) {
      return;
    }

    if (resource.isSuccess()) {
      List<WarrantyRecord> info2s = resource.getRes();
      // An empty list is not treated as final: the keyword is searched again as a product number,
      // and loading stays shown until that result dismisses it.
      if (info2s == null || info2s.size() == 0) {
        if (!TextUtils.isEmpty(keyword)) {
          searchProductNumber(keyword);
        }
      }
      else {
        dismissLoading();
        ArrayList<SavedProduct> queryProducts = new ArrayList<>();
        for (WarrantyRecord warrantyInfo2 : info2s) {
          queryProducts.add(mapToSelectedProduct(warrantyInfo2));
        }
        showProducts(queryProducts);
      }
    } else {
      // Dismissed first because handleError may open a dialog or start the fallback search, which
      // shows loading again.
      dismissLoading();
      handleError(resource.getErrorInfo(), true);
    }
  }

  /**
   * Copies the record field by field, with ID becoming ProductId and InWarranty stored in its
   * String.valueOf form, so cards from both search kinds carry the same SavedProduct shape.
   */
  public final SavedProduct mapToSelectedProduct(WarrantyRecord info) {
    SavedProduct selectedProduct = new SavedProduct();
    selectedProduct.ProductId = info.ID;
    selectedProduct.Image = info.Image;
    selectedProduct.Brand = info.Brand;
    selectedProduct.Description = info.Description;
    selectedProduct.MachineType = info.MachineType;
    selectedProduct.Model = info.Model;
    selectedProduct.Name = info.Name;
    selectedProduct.PopDate = info.PopDate;
    selectedProduct.Serial = info.Serial;
    selectedProduct.Status = info.Status;
    selectedProduct.UpgradeURL = info.UpgradeURL;
    selectedProduct.InWarranty = String.valueOf(info.InWarranty);
    selectedProduct.Warranties = info.Warranties;
    return selectedProduct;
  }

  /**
   * Switches to result mode; the next change to the input text switches back to suggestions.
   */
  public final void showProducts(List<SavedProduct> data) {
    productAdapter.setNewData(data);
    ((FragmentProductSearchBinding) getBinding()).lvItems.setVisibility(View.GONE);
    ((FragmentProductSearchBinding) getBinding()).rvItems.setVisibility(View.VISIBLE);
    ((FragmentProductSearchBinding) getBinding()).tvKeyWordLast.setVisibility(View.GONE);
    ((FragmentProductSearchBinding) getBinding()).tvSplicing.setVisibility(View.GONE);
  }

  public final void showNoResultDialog() {
    CustomDialog dialog = new CustomDialog(getActivity());
    dialog.setTitle(R.string.search_no_result);
    dialog.setMessage(R.string.warranty_check_error_message);
    dialog.setCloseButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    dialog.show();
    // Both flags are cleared after show, so back presses and outside touches do not close the
    // dialog and only OK does.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }

  public final void showNetworkError(final boolean connectError) {
    ExceptionDialogHelper helper = new ExceptionDialogHelper(getActivity());

    helper.showDialog(getString(R.string.network_error), getString(R.string.network_error_content),
        null, null, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The retry repeats the last saved keyword search, and does nothing if no keyword has
            // been saved yet.
            if (TextUtils.isEmpty(keyword)) {
              return;
            }
            searchKeyword(keyword);
          }
        });
  }

  @Override
  public void initObservers() {
    ((FragmentProductSearchBinding) getBinding()).titleLayout.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    ((FragmentProductSearchBinding) getBinding()).titleLayout.closeIcon.setOnClickListener(this::onClearClick);
    ((FragmentProductSearchBinding) getBinding()).linSearch.setOnClickListener(this::onSearchClick);

    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String key = s.toString().trim();
        if (TextUtils.isEmpty(key)) {
          ((FragmentProductSearchBinding) getBinding()).titleLayout.closeIcon.setVisibility(View.GONE);
        } else {
          ((FragmentProductSearchBinding) getBinding()).titleLayout.closeIcon.setVisibility(View.VISIBLE);
        }
      }

      // Runs on every edit, including the setText calls in searchKeyword and onClearClick, and
      // always returns to suggestion mode; results reappear only when showProducts runs.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String key = s.toString();

        // Empty text puts the suggestion adapter in its empty-filter mode; other text filters by
        // the sanitized value, while tvSplicing shows the raw text that onSearchClick later
        // searches.
        if (TextUtils.isEmpty(key)) {
          keywordsAdapter.updateMode("", true);
          ((FragmentProductSearchBinding) getBinding()).tvKeyWordLast.setVisibility(View.GONE);
          ((FragmentProductSearchBinding) getBinding()).tvSplicing.setVisibility(View.GONE);
        } else {
          keywordsAdapter.updateMode(InputSanitizer.sanitize(key), false);
          ((FragmentProductSearchBinding) getBinding()).tvKeyWordLast.setVisibility(View.VISIBLE);
          ((FragmentProductSearchBinding) getBinding()).tvSplicing.setVisibility(View.VISIBLE);
          ((FragmentProductSearchBinding) getBinding()).tvKeyWordLast.setText(requireActivity().getString(R.string.str_for_looking));
          ((FragmentProductSearchBinding) getBinding()).tvSplicing.setText(key);
        }
        ((FragmentProductSearchBinding) getBinding()).lvItems.setVisibility(View.VISIBLE);
        ((FragmentProductSearchBinding) getBinding()).rvItems.setVisibility(View.GONE);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.setOnEditorActionListener(this::onEditorAction);
  }

  private void onNavigationClick(final View view) {
    requireActivity().finish();
  }

  private void onClearClick(final View view) {
    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.setText("");
    ((FragmentProductSearchBinding) getBinding()).titleLayout.closeIcon.setVisibility(View.GONE);
  }

  /**
   * The search action is consumed even for empty input, in which case nothing is searched.
   */
  private boolean onEditorAction(TextView searchView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String content = ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.getText().toString();
      if (!TextUtils.isEmpty(content)) {
        searchKeyword(content);
      }
      return true;
    }

    return false;
  }

  /**
   * Searches the raw text that onTextChanged copied into tvSplicing; searchKeyword ignores it when
   * it is empty.
   */
  private void onSearchClick(View view) {
    String keyword = ((FragmentProductSearchBinding) getBinding()).tvSplicing.getText().toString();
    searchKeyword(keyword);
  }

  /**
   * Echoes the sanitized text into the input with the cursor at its end and hides the keyboard,
   * while history, the view model search and the reported event use the keyword as passed.
   */
  private void searchKeyword(String keyword) {
    if (TextUtils.isEmpty(keyword)) {
      return;
    }

    String sanitized = InputSanitizer.sanitize(keyword);

    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.setText(sanitized);
    ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.setSelection(sanitized.length());
    KeyboardUtil.hideKeyboard(((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput);

    // Must run before the SearchTask below, because it is what sets this.keyword, which that task
    // reads.
    saveKeywordHistory(keyword);

    showLoading();
    viewModel.searchByKeyword(keyword);
    new SearchTask(
        new RequestHelper("search_product", "product_native", this.keyword)).start();
  }

  /**
   * Goes through the view model, which switches the search mode to 2, so any keyword result
   * arriving later is ignored by onKeywordSearchResult.
   */
  public final void searchProductNumber(String productNumber) {
    showLoading();
    viewModel.searchByProductNumber(productNumber);
  }

  /**
   * Reacts to any ProductEvent, including the one notifyProductSelected posts, by closing the
   * loading indicator and finishing the activity; EventBus calls methods with this name on the
   * main thread.
   */
  public void onEventMainThread(ProductEvent event)
  {
    dismissLoading();
    requireActivity().finish();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    SavedProduct product = productAdapter.getItem(position);
    if (product == null) {
      return;
    }

    selectedProduct = product;
    // With comeFrom 0, a logged-in user starts the add-product helper for the card's ProductId,
    // and a logged-out user is sent to login instead.
    if (comeFrom == 0) {
      if (AccountUtils.isLoggedIn()) {
        new AddProductHelper(getActivity(), null, selectedProduct.ProductId);
      } else {
        ServiceNavigator.openLogin(getActivity());
      }
    } else {
      // Without addToProducts the card is saved at once; with it, the add request runs first and
      // onAddProductResult finishes the selection.
      if (!product.addToProducts) {
        notifyProductSelected();
      } else {
        showLoading();
        viewModel.addProduct(selectedProduct.ProductId);
      }

      // Sent for every tap when comeFrom is not 0, before any add result arrives, and records
      // whether the card had addToProducts set.
      AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", new HashMap<String, String>() {{
        put("option", selectedProduct.addToProducts ? "checked" : "unchecked");
        put("source", "change_my_current_product");
      }});
    }
  }

  /**
   * Codes 2, 3 and 4 all end in notifyProductSelected, so a failed or duplicate add still selects
   * the product after showing a toast; code 1 opens login, and any other code only dismisses
   * loading.
   */
  public final void onAddProductResult(ProductSelectViewModel.ViewState viewState) {
    dismissLoading();
    switch (viewState.getCode()) {
      case 1:
        Logger.log(logTag + "jump to login");
        ServiceNavigator.openLogin(getActivity());
        break;
      case 3:
        Logger.log(logTag + "add failure:" + viewState.getMessage());
        HelpApp.showToast(requireActivity(), viewState.getMessage());
        notifyProductSelected();
        break;
      case 4:
        Logger.log(logTag + "product already exist");
        String message = requireActivity().getString(R.string.lid_product_already_exist);
        HelpApp.showToast(requireActivity(), message);
        notifyProductSelected();
        break;
      case 2:
        Logger.log(logTag + "add success");
        notifyProductSelected();
        break;
    }
  }

  /**
   * Saves selectedProduct as the current product and then posts ProductEvent(5), which
   * onEventMainThread above answers by finishing the activity.
   */
  public final void notifyProductSelected() {
    new DeviceInfoProvider(getActivity()).saveSelectedProduct(selectedProduct);
    EventBus.getDefault().post(new ProductEvent(5));
  }

  private void saveKeywordHistory(String keyword) {
    if (TextUtils.isEmpty(keyword)) {
      return;
    }

    // The keyword is stored as both ID and name, so onItemClick can search it again through
    // getID().
    CatalogProduct product = new CatalogProduct();
    product.setID(keyword);
    product.setName(keyword);
    if (historyStore == null) {
      historyStore = new SearchHistoryStore(getActivity(), historyKey);
    }
    historyStore.addProduct(product);

    // Updates the fragment and view model copies together; initData restores the input text from
    // the view model copy.
    this.keyword = keyword;
    viewModel.setKeyword(keyword);
  }

  /**
   * With an empty input the tapped entry's ID is searched as a keyword; with text typed, the entry
   * is shown as a single result card without any search.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CatalogProduct product = keywordsAdapter.getItem(position);
    KeyboardUtil.hideKeyboard(((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput);
    String editValue = ((FragmentProductSearchBinding) getBinding()).titleLayout.searchInput.getText().toString();
    if (TextUtils.isEmpty(editValue)) {
      searchKeyword(product.getID());
    }
    else {
      ArrayList<SavedProduct> queryProducts = new ArrayList<>();
      queryProducts.add(product.toSelectedProduct());
      showProducts(queryProducts);
    }
  }
}
