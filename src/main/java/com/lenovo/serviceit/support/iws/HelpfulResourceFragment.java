/*
 * Lists the helpful links from the IwsViewModel's UrlGroup. initData keeps only URLs whose
 * resolved link is supported and not plain http. It shows empty-state type 0 when nothing is left,
 * and otherwise fills the list. Tapping a row records the selection in the view model and, when
 * resolveLayoutType returns 1, navigates to the detail fragment.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;
import android.widget.AdapterView;

import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.ViewListInEmptyStubBinding;

import java.util.Iterator;
import java.util.List;

import unnamed.DeepLinkValidator;
import unnamed.DocumentLinkResolver;
import unnamed.HelpfulUrl;
import unnamed.UrlGroup;

public class HelpfulResourceFragment extends CommonFragment<ViewListInEmptyStubBinding>
        implements AdapterView.OnItemClickListener {
   public HelpfulResourceAdapter adapter;
   public IwsViewModel           viewModel;

   @Override
   public void initObservers() {
      super.initObservers();
      getBinding().listView.setOnItemClickListener(this);
   }

   @Override
   public int getLayoutId() {
      return R.layout.view_list_in_empty_stub;
   }

   @Override
   public void initData() {
      super.initData();
      UrlGroup urlGroup = viewModel.getUrlGroup();
      if (urlGroup == null || urlGroup.getUrls() == null) {
         getBinding().emptyView.setLayoutType(0);
      } else {
         List<HelpfulUrl> urls = urlGroup.getUrls();
         DocumentLinkResolver resolver = new DocumentLinkResolver();
         DeepLinkValidator    validator = new DeepLinkValidator();
         // Rejected entries are removed through the iterator, which changes the UrlGroup's own
         // list, and each kept item stores its resolved link. For example, an item whose resolved
         // link makes isHttpUrl true is dropped.
         Iterator<HelpfulUrl> iterator = urls.iterator();
         while (iterator.hasNext()) {
            HelpfulUrl item = iterator.next();
            String linkUrl = resolver.resolveLink(item.getUrl());
            if (validator.isSupportedUrl(linkUrl) && !validator.isHttpUrl(linkUrl)) {
               item.setLeSchemeUrl(linkUrl);
            } else {
               iterator.remove();
            }
         }
         if (urls.isEmpty()) {
            getBinding().emptyView.setLayoutType(0);
         } else {
            getBinding().refreshLayout.setEnabled(false);
            getBinding().emptyView.setLayoutType(3);
            adapter = new HelpfulResourceAdapter(getActivity(), urls);
            getBinding().listView.setAdapter(adapter);
         }
      }
   }

   @Override
   public void initViews(View view) {
      super.initViews(view);
      getBinding().refreshLayout.setEnabled(false);
      // initData and onItemClick read viewModel, so it must be assigned before they run.
      viewModel = getActivityViewModel(IwsViewModel.class);
   }

   @Override
   public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      HelpfulUrl url = adapter.getItem(i);
      if (url != null) {
         viewModel.selectUrl(adapter.getItems(), i);
         // Redraws the rows so the adapter's check-based background follows the new selection.
         adapter.notifyDataSetChanged();
         if (viewModel.resolveLayoutType(requireActivity()) == 1) {
            Navigation.findNavController(getBinding().getRoot())
                      .navigate(R.id.action_iwsHelpfulFragment_to_iwsHelpfulDetailTaskFragment);
         }
      }
   }
}
