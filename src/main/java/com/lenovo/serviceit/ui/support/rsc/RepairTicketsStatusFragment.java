/*
 * Shows the repair tickets for an RSC number passed in the arguments, with an optional product
 * card above them. initViews reads the arguments and creates both adapters, and initListener wires
 * those adapters and the empty page's retry. initData asks TicketsPresenter to load only when an
 * RSC number exists. The results come back through onTicketsLoaded or showError, which fill the
 * current and history lists and switch emptyView's layout. Tapping a row replaces this page in its
 * parent container with RepairTicketDetailFragment.
 */
package com.lenovo.serviceit.ui.support.rsc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.rsc.adapter.RSCHistoryAdapter;
import com.lenovo.serviceit.ui.support.rsc.adapter.RSCTicketAdapter;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import java.util.List;

import unnamed.ApiError;

import unnamed.Product;
import unnamed.Ticket;
import unnamed.RscTicket;
import unnamed.StringUtils;
import unnamed.TicketNotifier;
import unnamed.TicketsPresenter;
import unnamed.TicketsResponse;
import unnamed.TicketsView;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;

public class RepairTicketsStatusFragment extends HelpMvpBaseFragment
        implements TicketsView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivProduct) public ImageView ivProduct;
    @BindView(R.id.llDevice) public LinearLayout llDevice;
    @BindView(R.id.tvProductName) public TextView tvProductName;
    @BindView(R.id.llPic) public LinearLayout llPic;
    @BindView(R.id.tvProductNickName) public TextView tvProductNickName;
    @BindView(R.id.tvSerialNumber) public TextView tvSerialNumber;
    @BindView(R.id.tvMachineType) public TextView tvMachineType;
    @BindView(R.id.ivWarranty) public ImageView ivWarranty;
    @BindView(R.id.tvWarrayDays) public TextView tvWarrayDays;
    @BindView(R.id.tvEmptyTicket) public TextView tvEmptyTicket;
    @BindView(R.id.rvItems) public RecyclerView rvItems;
    @BindView(R.id.rvHistoryItems) public RecyclerView rvHistoryItems;
    @BindView(R.id.scrollerLayout) public ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.emptyView) public EmptyViewStub emptyView;
    @BindView(R.id.llWarranty) public LinearLayout llWarranty;

    @BindView(R.id.ivProductDetailInfo) public ImageView ivProductDetailInfo;
    @BindView(R.id.llProductInfo) public LinearLayout llProductInfo;
    @BindView(R.id.llProductId) public LinearLayout llProductId;
    @BindView(R.id.llProductSN) public LinearLayout llProductSN;
    @BindView(R.id.llProductMT) public LinearLayout llProductMT;

    /**
     * Both adapters are created in initViews and used in initListener and onTicketsLoaded, so
     * initViews has to run first.
     */
    public RSCTicketAdapter ticketAdapter;
    public RSCHistoryAdapter historyAdapter;
    /**
     * Created lazily in requestTickets and cleared in onDestroyView, so a recreated view gets a
     * new presenter attached to it.
     */
    public TicketsPresenter presenter;
    /**
     * Read from PARAMS_RSC_NUMBER in initViews. initData and every retry send this value as it
     * stands.
     */
    public String rscNumber;
    public Product product;
    public Unbinder unbinder;

    public static void reload(RepairTicketsStatusFragment fragment) {
        fragment.requestTickets();
    }

    @Override public void onViewClick(View v) {

        if (v.getId() == R.id.llProductInfo) {
            toggleProductInfo();
        }
    }

    @Override
    public void initListener() {
        setClickListener(llProductInfo);
        ticketAdapter.setOnItemChildClickListener(this);
        historyAdapter.setOnItemChildClickListener(this);

        emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View view) {
                reload(RepairTicketsStatusFragment.this);
            }
        });
    }

    @Override
    public void initData() {

        if (StringUtils.isEmpty(rscNumber)) {
            // empty page
            emptyView.setLayoutType(0);
        } else {
            requestTickets();
        }
    }

    public final void requestTickets() {

        // Creates and attaches the presenter only once for each view lifetime, and reuses it for
        // retries from the empty page.
        if (presenter == null){
            presenter = new TicketsPresenter();
            presenter.attachView(this);
        }
        // Every call, retries included, switches emptyView to the loading layout until
        // onTicketsLoaded or showError changes it.
        presenter.loadTickets(rscNumber);
        // loading
        emptyView.setLayoutType(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detaches the presenter and clears the field before the views are unbound, and
            // requestTickets builds a fresh one if the view returns.
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Dispatch goes by view id, not by the adapter argument. A tvSoId tap indexes
        // historyAdapter, whose items are Tickets. A tvDetail tap indexes ticketAdapter, whose
        // items wrap a Ticket.
        if (view.getId() == R.id.tvSoId) {
            openTicketDetail(historyAdapter.getItem(position));
        } else if (view.getId() == R.id.tvDetail) {
            openTicketDetail(ticketAdapter.getItem(position).getTicket());
        }
    }

    public final void toggleProductInfo() {
        // Any state other than VISIBLE counts as collapsed. The first tap shows the serial,
        // machine type and id rows with the drop-down icon; the next tap hides them and sets the
        // blue up arrow.
        if (llProductSN.getVisibility() != View.VISIBLE) {
            ivProductDetailInfo.setImageResource(R.mipmap.ic_menu_drop_down);
            llProductSN.setVisibility(View.VISIBLE);
            llProductMT.setVisibility(View.VISIBLE);
            llProductId.setVisibility(View.VISIBLE);
        } else {
            ivProductDetailInfo.setImageResource(R.mipmap.ic_arrow_blue_up);
            llProductSN.setVisibility(View.GONE);
            llProductMT.setVisibility(View.GONE);
            llProductId.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(ApiError apiError) {
        super.showError(apiError);
        // error page
        emptyView.setLayoutType(2);
    }

    @Override
    public void initViews(final View view) {
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContent(R.string.search_no_result);

        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistoryItems.setLayoutManager(new LinearLayoutManager(getActivity()));

        ticketAdapter = new RSCTicketAdapter();
        rvItems.setAdapter(ticketAdapter);

        historyAdapter = new RSCHistoryAdapter();
        rvHistoryItems.setAdapter(historyAdapter);

        Bundle args = getArguments();
        if (args != null) {
            rscNumber = args.getString("PARAMS_RSC_NUMBER");
            product = (Product) args.getSerializable("PARAMS_PRODUCT_OBJECT");
        }
        if (product == null) {
            llDevice.setVisibility(View.GONE);
        } else {
            llDevice.setVisibility(View.VISIBLE);
            tvProductName.setText(product.getName());
            // Uses the product name when the nickname is null or empty.
            tvProductNickName.setText(TextUtils.isEmpty(product.getNickname()) ? product.getName() : product.getNickname());
            DefaultProviderRegistry.getInstance().loadImage(this.ivProduct, product.getImage(), ImageOptions.ImageOptionsBuilder.create());
            // The ": " prefix is always shown. Machine type "ABCD" displays ": ABCD", and a
            // missing one displays ": ".
            if (TextUtils.isEmpty(product.getMachineType())) {
                tvMachineType.setText(": ");
            } else {
                tvMachineType.setText(": " + product.getMachineType());
            }
            if (TextUtils.isEmpty(product.getSerial())) {
                tvSerialNumber.setText("");
            } else {
                tvSerialNumber.setText(product.getSerial());
            }
            // inWarranty is a string compared case-insensitively, so "TRUE" or "True" count as in
            // warranty. Null, empty or any other text shows out of warranty in the error color.
            if ("true".equalsIgnoreCase(product.getInWarranty())) {
                ivWarranty.setImageResource(R.mipmap.ic_in_warranty);
                tvWarrayDays.setText(R.string.in_warranty);
                tvWarrayDays.setTextColor(context.getResources().getColor(R.color.main_text_color_green));
            } else {
                ivWarranty.setImageResource(R.mipmap.ic_out_warranty);
                tvWarrayDays.setText(R.string.out_warranty);
                tvWarrayDays.setTextColor(context.getResources().getColor(R.color.error_color));
            }
        }
    }

    public final void openTicketDetail(Ticket repairTicket) {
        // A ticket without orders is not opened, because the detail page would finish its activity
        // on an empty order list. The user is notified instead.
        if (repairTicket == null || repairTicket.getOrders() == null || repairTicket.getOrders().isEmpty()) {
            TicketNotifier.notifyNoTickets(getActivity());
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("PARAM_TICKET", repairTicket);
        // The detail page has no router page: it opens in this page's container.
        RepairTicketDetailFragment detail = new RepairTicketDetailFragment();
        detail.setArguments(args);
        // The container is the parent of this fragment's view, so the detail page takes this
        // page's place, and Back returns here. getView() must be non-null, so this only works
        // while the view exists.
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), detail)
                .addToBackStack(null).commit();
    }

    @Override public void onTicketsLoaded(@Nullable TicketsResponse response) {
        // A null response is handled like one with no tickets and no histories: the current list
        // is hidden and the default histories are filled in.
        if (response == null) {
            rvItems.setVisibility(View.GONE);
            tvEmptyTicket.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(TicketsResponse.getDefaultHistories());
            // content shown, hide the empty page
            emptyView.setLayoutType(3);
            return;
        }

        List<Ticket> tickets = response.getResultList();
        if (tickets == null || tickets.isEmpty()) {
            rvItems.setVisibility(View.GONE);
            tvEmptyTicket.setVisibility(View.VISIBLE);
        } else {
            // RscTicket.parseTicket converts the Tickets into ticketAdapter's item type. The
            // tvDetail click later gets each Ticket back through getTicket.
            ticketAdapter.setNewData(RscTicket.parseTicket(tickets));
            rvItems.setVisibility(View.VISIBLE);
            tvEmptyTicket.setVisibility(View.GONE);
        }

        List<Ticket> histories = response.getHistories();
        if (histories == null || histories.isEmpty()) {
            // An empty or missing history list is replaced by the default histories rather than
            // left blank.
            historyAdapter.setNewData(TicketsResponse.getDefaultHistories());
        } else {
            historyAdapter.setNewData(histories);
        }
        // content shown, hide the empty page
        emptyView.setLayoutType(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rsc;
    }
}
