package com.lenovo.serviceit.ui.myaccount.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.myaccount.addressbook.widget.AddressBookView;
import com.lenovo.serviceit.account.login.RoundCornerDialog;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import java.util.List;

import unnamed.AddressPresenter;
import unnamed.AddressView;
import unnamed.Address;
import unnamed.ApiError;
import unnamed.PreferenceHelper;

/**
 * Edit screen for one address, passed in under "EDIT_ADDRESS_BOOK". On a successful save it
 * finishes with RESULT_OK so the list screen reloads.
 */
public class AddressEditAddFragment extends HelpMvpBaseFragment implements AddressView {

    @BindView(R.id.addressView)
    public AddressBookView addressView;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    public Unbinder unbinder;
    public TextView titleView;
    public TextView saveView;

    public TextView cancelView;
    public AddressPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.address_edit_add_layout;
    }

    @Override
    public void onViewReady(View rootView) {

    }

    @Override
    public boolean isPageSwipeEnabled() {
        // Swiping the page away runs the same unsaved-changes check as the Cancel button. The
        // method itself always returns true.
        cancelClickListener.onClick(cancelView);
        return true;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initViews(View rootView) {
        // The keyboard stays hidden when the screen opens, and the window pans rather than resizes
        // when it does appear.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        cancelView = rootView.findViewById(R.id.tvCancel);
        titleView = rootView.findViewById(R.id.tvEdit);
        saveView = rootView.findViewById(R.id.tvSave);
        titleView.setText(context.getString(R.string.eticket_address));
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddress();
            }
        });
        cancelView.setOnClickListener(cancelClickListener);
        Bundle argument = getArguments();
        if (argument != null) {
            // Without arguments, addressBook keeps whatever AddressBookView set. saveAddress and
            // the cancel check need it to be non-null.
            addressView.addressBook = (Address) argument.getSerializable("EDIT_ADDRESS_BOOK");
        }


    }

    @Override
    public void initPresenter() {
        presenter = new AddressPresenter();
        presenter.attachView(this);
    }

    /**
     * Order matters: the unchanged check runs first, then field validation, and only then the
     * request. An address without an ID is new and is added; any other is updated.
     */
    public final void saveAddress() {
        if (addressView.addressBook.equals(addressView.originalAddress)) {
            HelpApp.showToast(context, context.getString(R.string.str_no_changes));
            return;

        }
        if (!addressView.validateInput()) {
            return;
        }

        // The save is skipped silently if the context or presenter is missing. The screen then
        // stays open.
        if (context != null && presenter != null) {
            // The stored "email_address" preference identifies the account, and for an update the
            // address ID identifies the entry being replaced.
            if (addressView.addressBook.getID() == null) {
                presenter.addAddress(PreferenceHelper.getString("email_address"), addressView.addressBook);
            } else {
                presenter.updateAddress(PreferenceHelper.getString("email_address"), addressView.addressBook.getID(), addressView.addressBook);
            }
        }
    }

    public final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An unchanged address closes at once. A changed one asks first: the positive button
            // saves and the negative button discards by finishing.
            if (addressView.addressBook.equals(addressView.originalAddress)) {
                getActivity().finish();
            } else {
                RoundCornerDialog dialog = new RoundCornerDialog(context);
                dialog.setOnButtonClickListener(new RoundCornerDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // If validation fails, the dialog's save does nothing and the screen stays
                        // open for correction.
                        saveAddress();
                    }

                    @Override
                    public void onNegativeClick() {
                        getActivity().finish();
                    }
                });
                dialog.show();
            }
        }
    };


    @Override
    public void onRequestResult(int requestType, boolean success, ApiError error) {
        // Add and update successes both finish with an empty RESULT_OK intent, which is the signal
        // the list screen reloads on.
        if (requestType == AddressPresenter.REQUEST_ADD) {
            if (success) {
                Intent resultData = new Intent();
                getActivity().setResult(Activity.RESULT_OK, resultData);
                getActivity().finish();
            } else {
                // On failure, error must be non-null or this line throws.
                Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestType == AddressPresenter.REQUEST_UPDATE) {
            if (success) {
                Intent resultData = new Intent();
                getActivity().setResult(Activity.RESULT_OK, resultData);
                getActivity().finish();
            } else {
                Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills addressView and emptyView. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and cleared first, so a save that returns after the screen
        // has gone no longer reaches the unbound views, and saveAddress skips later calls.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
        // Nulls the bound fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onAddressesLoaded(List<Address> addresses) {

    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        emptyView.setLayoutType(3);
    }
}
