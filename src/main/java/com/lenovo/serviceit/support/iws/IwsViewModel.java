/*
 * Holds state for the IWS screens. Fetch calls are passed straight to the repository, whose
 * LiveData the screens observe through the getters. The model itself keeps the selected document,
 * the selected country, the search keyword and the current group of helpful links. selectUrl marks
 * one link as checked, builds a KB Content from it and publishes it as both the selected document
 * and the keyword; clearSelection undoes all three. resolveLayoutType maps screen orientation and
 * whether a document is selected to one of four layout codes.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.Content;
import unnamed.IwsCountry;
import unnamed.IwsRepository;
import unnamed.IwsServiceCountry;
import unnamed.ProductInfo;
import unnamed.ProductSelection;
import unnamed.Resource;
import unnamed.SupportResult;
import unnamed.UrlGroup;
import unnamed.HelpfulUrl;

public class IwsViewModel extends ViewModel {
    /**
     * Search text shown to the user; its value is null until first set, and getKeyword turns that
     * null into an empty string.
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public final IwsRepository repository;

    public String title;
    public final MutableLiveData<Content> selectedDoc;
    public final MutableLiveData<IwsCountry> selectedItem;
    public ProductSelection product;
    public String productId;
    public UrlGroup urlGroup;

    public IwsViewModel(IwsRepository repository) {
        this.repository = repository;
        selectedDoc = new MutableLiveData<>();
        selectedItem = new MutableLiveData<>();
    }

    /**
     * Uses setValue, so it must run on the main thread as LiveData requires.
     */
    public void clearSelection() {
        selectedDoc.setValue(null);
        keyword.setValue("");

        clearCheckedUrls();
    }

    public void fetchList(String productId, int layer) {
        repository.fetchList(productId, layer);
    }

    public void fetchDetail(String productId, String docId) {
        repository.fetchDetail(productId, docId);
    }

    public void fetchSearch(String keyword, String productId) {
        repository.fetchSearch(keyword, productId);
    }

    /**
     * Returns the repository's own LiveData, so observers see the results of fetchList without the
     * model copying them.
     */
    public MutableLiveData<Resource<List<IwsCountry>>> getItemsLiveData() {
        return repository.getItemsLiveData();
    }
    public MutableLiveData<Resource<SupportResult<ProductInfo>>> getDocListLiveData() {
        return repository.getDocListLiveData();
    }

    public MutableLiveData<Resource<SupportResult<IwsServiceCountry>>> getServiceCityLiveData() {
        return repository.getServiceCityLiveData();
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<IwsCountry> getSelectedItem() {
        return selectedItem;
    }

    public MutableLiveData<Content> getSelectedDoc() {
        return selectedDoc;
    }

    public String getKeyword() {
        return keyword.getValue() == null ? "" : keyword.getValue();
    }

    /**
     * Codes: portrait with a selected document gives 1, portrait without gives 0, landscape with a
     * selected document gives 3, otherwise 2. For example, a landscape screen with no document
     * selected gets 2.
     */
    public int resolveLayoutType(Context context) {
        boolean isMobilePortrait = context.getResources()
                .getBoolean(R.bool.screen_direction_portrait);
        if (isMobilePortrait && getSelectedDoc().getValue() != null) {
            return 1;
        } else if (isMobilePortrait) {
            return 0;
        } else if (getSelectedDoc().getValue() != null) {
            return 3;
        } else {
            return 2;
        }
    }

    public final void clearCheckedUrls() {
        // Nothing happens when no url group is set or the group has no list.
        if (urlGroup != null && urlGroup.getUrls() != null) {
            for (int i = 0; i < urlGroup.getUrls().size(); i++) {
                urlGroup.getUrls().get(i).setCheck(false);
            }
        }
    }

    public void restoreTitle(Bundle bundle) {
        // The bundle must not be null; a missing title key leaves the title null.
        title = bundle.getString("title");
    }

    public void setUrlGroup(UrlGroup urlGroup) {
        this.urlGroup = urlGroup;
    }

    public UrlGroup getUrlGroup() {
        return urlGroup;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProduct(ProductSelection product) {
        this.product = product;
    }

    public ProductSelection getProduct() {
        return product;
    }

    public void setSelectedItem(IwsCountry item) {
        this.selectedItem.setValue(item);
    }

    /**
     * Every link except the one at position is unchecked. For three links and position 1, only the
     * middle one ends up checked. A position out of range unchecks all links and then throws from
     * get below.
     */
    public void selectUrl(@NonNull List<HelpfulUrl> urls, int position) {
        for (int i = 0; i < urls.size(); i++) {
            urls.get(i).setCheck(i == position);
        }
        final HelpfulUrl item = urls.get(position);
        final Content content = new Content();
        // The document id is read from the docId query parameter of the link's scheme url; it is
        // null if the url has no such parameter.
        content.docId = Uri.parse(item.getLeSchemeUrl()).getQueryParameter("docId");
        content.title = item.getText();
        content.type = "KB";
        selectedDoc.setValue(content);
        // The keyword takes the document title, so observers of the keyword show what was picked.
        keyword.setValue(content.title);
    }
}
