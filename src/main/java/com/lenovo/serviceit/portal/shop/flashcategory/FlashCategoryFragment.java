/*
 * Shows the flash category list and reports loading states through EmptyViewStub layout types.
 * initViews finds the views and registers with EventBus. initData builds the adapter with the
 * current listener and starts the first refresh through a SignedDataPresenter. When the presenter
 * delivers a response, onCategoriesLoaded adds an extra leading child to each type-1 category,
 * fills the adapter and posts the contact and cart URLs as NavigatorLinks. A drawer-open event
 * retries the load while no response is stored. onDestroy unregisters from EventBus and detaches
 * the presenter.
 */
package com.lenovo.serviceit.portal.shop.flashcategory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.callevex.soil.ui.BaseFragment;

import java.util.List;

import unnamed.DrawerStatusEvent;
import unnamed.NavigationConfig;
import unnamed.DataRefreshListener;
import unnamed.CategoryView;
import unnamed.NavigatorLinks;
import unnamed.SignedDataPresenter;
import unnamed.Logger;
import unnamed.NavigatorIcon;
import unnamed.FlashCategory;
import unnamed.CategoryChildrenMapper;
import unnamed.LabelledValue;
import de.greenrobot.event.EventBus;

public class FlashCategoryFragment extends BaseFragment implements CategoryView {


    public RecyclerView recyclerView;
    public EmptyViewStub emptyView;

    public UrlSelectListener listener;
    public FlashCategoryAdapter adapter;
    public DataRefreshListener presenter;
    public NavigationConfig categoryResponse;

    /**
     * The listener is kept on the fragment rather than in the arguments, and initData later hands
     * it to the adapter.
     */
    public static FlashCategoryFragment newInstance(UrlSelectListener listener) {
        Bundle args = new Bundle();
        FlashCategoryFragment fragment = new FlashCategoryFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_category_layout;
    }

    @Override
    public void initData() {
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContentVisible(true);
        // The adapter keeps the listener it gets here, so a later setListener call does not reach
        // it.
        adapter = new FlashCategoryAdapter(listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter = new SignedDataPresenter();
        // The view is attached before refresh so the presenter's callbacks have a target.
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.rvCategory);
        emptyView = view.findViewById(R.id.empty_view);
        // Registered here and unregistered in onDestroy, so drawer events are handled only while
        // the fragment is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Builds an extra entry with the parent's URL and a name made of the parent name, a space and
     * the fragment_home string. For a parent named "Tablets" the entry is "Tablets " followed by
     * that string. Without an activity the name ends in a single space.
     */
    public final FlashCategory buildAllCategory(FlashCategory parent){
        FlashCategory flashCategory = new FlashCategory();
        flashCategory.setUrl(parent.getUrl());
        String temp = "";
        if (getActivity()!=null){
            temp = getActivity().getString(R.string.fragment_home);
        }
        flashCategory.setName(parent.getName()+" "+temp);
        return flashCategory;
    }

    public void setListener(UrlSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void hideWaitDailog() {
        // The empty view shows layout type 3 here and on error, 1 while waiting and 0 when no
        // categories come back.
        emptyView.setLayoutType(3);
    }

    @Override
    public void onCategoriesLoaded(NavigationConfig response) {
        if (response == null) {
            return;
        }
        // The response is stored before the empty check, so the drawer-open retry stops even when
        // the list is empty.
        categoryResponse = response;
        List<FlashCategory> fCategoryInfos = response.getfCategoryInfos();
        List<NavigatorIcon> navigatorIcons = response.getNavigatorIcons();
        if (fCategoryInfos.size() > 0) {
            for (FlashCategory category : fCategoryInfos){
                if(category.getType() == 1){
                    List<FlashCategory> secondarys = category.getChildren();
                    // Putting the extra entry at index 0 makes it the first child row of every
                    // type-1 category.
                    secondarys.add(0,buildAllCategory(category));
                }
            }
            adapter.setData(CategoryChildrenMapper.toBinders(fCategoryInfos));
        } else {
            // With no categories, setData is not called and the adapter keeps whatever rows it
            // had.
            emptyView.setLayoutType(0);
        }
        NavigatorLinks topbarEntity = new NavigatorLinks();
        // Icons named anything other than contact or cart are ignored, and a later icon with the
        // same name overwrites an earlier URL.
        for (NavigatorIcon entity : navigatorIcons) {
            if ("contact".equals(entity.getName())) {
                topbarEntity.setContactUrl(entity.getUrl());
            }
            if ("cart".equals(entity.getName())) {
                topbarEntity.setCartUrl(entity.getUrl());
            }
        }
        // Posted even when the category list is empty, so other subscribers still get the links.
        EventBus.getDefault().post(topbarEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void onEventMainThread(DrawerStatusEvent event) {
        Logger.log("DrawerStatus-->" + event.isOpen());
        // A refresh runs only when the drawer opens and no response has been stored yet.
        if (event.isOpen() && categoryResponse == null) {
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void showError(LabelledValue error) {
        emptyView.setLayoutType(3);

    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);

    }

    /**
     * initData passes this listener to the adapter, which calls it with the URL of a selected
     * category.
     */
    public interface UrlSelectListener {
        public void onUrlSelected(String url);
    }
}
