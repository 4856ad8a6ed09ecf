/*
 * Lists the account's saved addresses in a RecyclerView and handles adding, editing, deleting and
 * setting the default address; in select mode it also returns a picked address to the caller.
 * Every request uses the "email_address" preference and goes through an AddressPresenter, which
 * reports back through onAddressesLoaded and onRequestResult. Row actions store their index in
 * selectedPosition before a request, and onRequestResult applies the result to that index. Add and
 * edit open the edit screen with request code 1000, and a RESULT_OK from that screen reloads the
 * list.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.myaccount.addressbook.adapter.AddressRecyclerAdapter;
import com.lenovo.serviceit.account.login.RoundCornerDialog;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import java.util.List;

import unnamed.Address;
import unnamed.AddressActionListener;
import unnamed.AddressPresenter;
import unnamed.AddressView;
import unnamed.ApiError;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.PreferenceHelper;

public class MyAddressBookFragment extends HelpMvpBaseFragment implements AddressView {

    public RecyclerView recyclerView;
    public EmptyViewStub emptyView;
    public AddressRecyclerAdapter adapter;
    /**
     * Read from the "SELECT_ADDRESS_BOOK" argument; it stays false when there are no arguments or
     * the key is absent.
     */
    public boolean selectMode;
    /**
     * Index of the row acted on most recently; onRequestResult reads it back, so it must still
     * point at the same row in the adapter when the response arrives.
     */
    public int selectedPosition;
    public AddressPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_addressbook_layout;
    }

    @Override
    public void onViewReady(View rootView) {

    }

    @Override
    public void onRetry() {
        // Installs a tap handler on the empty view that reloads the addresses; it does not load
        // anything itself.
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View view) {
                loadAddresses();
            }
        });
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        emptyView = (EmptyViewStub) findView(R.id.emptyView);
        Bundle params = getArguments();
        if (params != null) {
            selectMode = params.getBoolean("SELECT_ADDRESS_BOOK", false);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressRecyclerAdapter(context);
        // The select-mode flag is what the adapter receives through setShowRemove.
        adapter.setShowRemove(selectMode);
        adapter.setListener(addressListener);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initPresenter() {
        presenter = new AddressPresenter();
        presenter.attachView(this);
        // Sets the empty view's image and hides its content before the first load starts.
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        loadAddresses();
    }

    public final void loadAddresses() {
        if (context != null && presenter != null) {
            presenter.loadAddresses(PreferenceHelper.getString("email_address"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both onAddClick and onEditClick use request code 1000, so only a successful save on the
        // edit screen triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            loadAddresses();
        }
    }

    public final AddressActionListener addressListener = new AddressActionListener() {

        @Override
        public void onAddClick() {//add address
            ServiceNavigator.startSimplePageForResult(getActivity(), 1000, SimplePageType.USER_ADDRESS_EDIT, null);
        }

        @Override
        public void onSetDefaultClick(int position) {//set default
            if (context == null || presenter == null) {
                return;
            }
            selectedPosition = position;
            // Changes a clone, not the adapter's entry; the list itself is updated only in
            // onRequestResult after a successful update.
            Address addressBook = (Address) adapter.getAddressList().get(selectedPosition).clone();
            addressBook.setDefaultShippingAddress(true);
            presenter.updateAddress(PreferenceHelper.getString("email_address"), addressBook.getID(), addressBook);
        }

        @Override
        public void onDeleteClick(final int position) {//delete
            // Deletion needs confirmation in a dialog without a title; its negative button sends
            // nothing.
            RoundCornerDialog dialog = new RoundCornerDialog(context);
            dialog.setContent(context.getString(R.string.str_confirm_deletion));
            dialog.setTitleVisible(false);
            dialog.setNegativeText(context.getString(R.string.str_my_account_cancel));
            dialog.setPositiveText(context.getString(R.string.str_confirm));
            dialog.setOnButtonClickListener(new RoundCornerDialog.OnButtonClickListener() {
                @Override
                public void onPositiveClick() {
                    if (context == null || presenter == null) {
                        return;
                    }
                    // position is final so the dialog callback uses the index captured when the
                    // row was tapped, not one read later.
                    selectedPosition = position;
                    final Address addressBook = adapter.getAddressList().get(selectedPosition);
                    presenter.deleteAddress(PreferenceHelper.getString("email_address"),addressBook.getID());
                }

                @Override
                public void onNegativeClick() {

                }
            });
            dialog.show();
        }

        @Override
        public void onEditClick(int position) {//modify
            selectedPosition = position;
            Address point = adapter.getAddressList().get(selectedPosition);
            Bundle viewBundle = new Bundle();
            // The edit screen reads this key from its arguments; onAddClick passes no bundle
            // instead.
            viewBundle.putSerializable("EDIT_ADDRESS_BOOK", point);
            ServiceNavigator.startSimplePageForResult(getActivity(), 1000, SimplePageType.USER_ADDRESS_EDIT, viewBundle);
        }

        @Override
        public void onSelectClick(int position) {//choose address
            selectedPosition = position;
            final Address addressBook = adapter.getAddressList().get(selectedPosition);
            Bundle viewBundle = new Bundle();
            // The chosen address is nested in a Bundle under "SELECT_ADDRESS_BOOK", and that
            // Bundle becomes the "SELECT_BILLING_ADDRESS" extra, so the caller must unwrap two
            // levels.
            viewBundle.putSerializable("SELECT_ADDRESS_BOOK", addressBook);
            Intent resultData = new Intent();
            resultData.putExtra("SELECT_BILLING_ADDRESS", viewBundle);
            getActivity().setResult(Activity.RESULT_OK, resultData);
            getActivity().finish();
        }
    };


    @Override
    public void onDestroyView() {
        // Detaching before the base teardown and setting the field to null makes loadAddresses,
        // set-default and delete skip their requests once the view is gone.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAddressesLoaded(List<Address> addresses) {
        // Replaces the whole list on every load, including the reload after the edit screen
        // returns.
        adapter.setNewData(addresses);
    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        emptyView.setLayoutType(3);
    }

    @Override
    public void onRequestResult(int requestType, boolean success, ApiError error) {
        // A failed load switches the empty view to layout type 2; a successful load needs no work
        // here because onAddressesLoaded has already filled the list.
        if (requestType == AddressPresenter.REQUEST_LOAD) {//load
            if (!success) {
                emptyView.setLayoutType(2);
            }

        } else if (requestType == AddressPresenter.REQUEST_DELETE) {//delete
            if (success) {
                // Updates the adapter locally instead of reloading. For example, confirming
                // deletion of row 2 sets selectedPosition to 2, and a successful response removes
                // index 2.
                adapter.removeAddress(selectedPosition);
            } else {
                Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (requestType == AddressPresenter.REQUEST_UPDATE) {//setDefault
            if (success) {
                // Marks the row at selectedPosition as default in the adapter without reloading
                // the list.
                adapter.setDefaultAddress(selectedPosition);
            } else {
                Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
