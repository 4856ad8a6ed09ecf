package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Binds one saved product into a home-page card showing the device name, serial, image, warranty
 * status, latest repair status and up to three knowledge-base articles. Taps on the card navigate
 * to a screen and log an analytics event. Data may arrive before or after the views exist:
 * setData, updateRepairStatus and updateKnowledgeBase store their input in fields and touch views
 * only once bindViews has looked them up, and bindViews then replays what was stored. Whether the
 * serial is empty decides if the warranty, repair and serial sections can show at all.
 */
public class DeviceInfoItem extends ItemBinder<SavedProduct> implements View.OnClickListener {
    public View warrantyLayout;
    public View repairLayout;
    public TextView repairStatusText;
    public View knowledgeBaseLayout;
    public TextView item1Text;
    public TextView item2Text;
    public TextView item3Text;
    public LinearLayout items2Layout;
    public LinearLayout items3Layout;
    public View serialNumberLayout;
    public TextView deviceNameText;
    public TextView deviceSerialText;
    public WarrantyStatusView warrantyStatusView;
    public ImageView deviceImage;
    /**
     * Kept so that taps on item rows 0 to 2 map to articles. Once shown, the list is in descending
     * popularity order.
     */
    public List<Content> knowledgeBaseItems;
    /**
     * Cached so that bindViews can apply a repair result that arrived before the views were bound.
     */
    public RepairStatusData repairResult;

    private void trackClick(@NonNull String option) {
        // All card taps share one event name, and the single "option" parameter names the entry
        // that was tapped.
        AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", new HashMap<String, String>() {
            {
                put("option", option);
            }
        });
    }

    public void updateWarranty(WarrantyRecord warrantyInfo) {
        View view = this.warrantyLayout;
        // Warranty info is applied only while the section is visible, which updateDeviceInfo
        // allows only for a non-empty serial. It is not cached, so info that arrives earlier is
        // dropped.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            this.warrantyStatusView.bindWarrantyInfo(warrantyInfo);
        }
    }

    public void updateRepairStatus(RepairStatusData repairStatusData) {
        // Stored before the view check, so bindViews can replay it later.
        this.repairResult = repairStatusData;
        if (this.repairLayout == null) {
            return;
        }
        if (repairStatusData != null) {
            List<Ticket> resultList = repairStatusData.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                // Only the first ticket is shown. For example, a result with three tickets
                // displays the status of the ticket at index 0.
                this.repairStatusText.setText(resultList.get(0).getStatus());
                this.repairLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.repairStatusText.setText("");
            this.repairLayout.setVisibility(View.GONE);
            return;
        }
        // A null result hides the repair section.
        this.repairLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_info_layout;
    }

    @Override
    public void bindViews(@NonNull BaseViewHolder baseViewHolder) {
        this.repairStatusText = (TextView) baseViewHolder.getView(R.id.tvRepairStatus);
        this.warrantyLayout = baseViewHolder.getView(R.id.rlWarrantyStatus);
        this.repairLayout = baseViewHolder.getView(R.id.rlRepair);
        this.knowledgeBaseLayout = baseViewHolder.getView(R.id.rlKbContainer);
        this.item1Text = (TextView) baseViewHolder.getView(R.id.tvItem1);
        this.item2Text = (TextView) baseViewHolder.getView(R.id.tvItem2);
        this.item3Text = (TextView) baseViewHolder.getView(R.id.tvItem3);
        this.items2Layout = (LinearLayout) baseViewHolder.getView(R.id.llItems2);
        this.items3Layout = (LinearLayout) baseViewHolder.getView(R.id.llItems3);
        this.serialNumberLayout = baseViewHolder.getView(R.id.llSn);
        this.deviceNameText = (TextView) baseViewHolder.getView(R.id.tvDeviceName);
        this.deviceSerialText = (TextView) baseViewHolder.getView(R.id.tvDeviceSn);
        this.warrantyStatusView = (WarrantyStatusView) baseViewHolder.getView(R.id.warranty_status);
        this.deviceImage = (ImageView) baseViewHolder.getView(R.id.ivDevice);
        baseViewHolder.getView(R.id.tvWarrantyStatusDetail).setOnClickListener(this);
        baseViewHolder.getView(R.id.tvRepairStatusDetail).setOnClickListener(this);
        baseViewHolder.getView(R.id.tvKbMore).setOnClickListener(this);
        this.item1Text.setOnClickListener(this);
        this.item2Text.setOnClickListener(this);
        this.item3Text.setOnClickListener(this);
        // Replay order matters. updateDeviceInfo clears the repair text and may hide the repair
        // row, so the stored repair result must be applied after it to restore the status.
        SavedProduct productInfo = this.data;
        if (productInfo != null) {
            updateDeviceInfo(productInfo);
        }
        RepairStatusData repairStatusData = this.repairResult;
        if (repairStatusData != null) {
            updateRepairStatus(repairStatusData);
        }
        List<Content> list = this.knowledgeBaseItems;
        if (list != null) {
            updateKnowledgeBase(list);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each handled tap navigates first and then logs its option. Views with other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.tvItem1:
                openKnowledgeBase(view.getContext(), 0);
                trackClick("promotion_knowledge_base_1");
                return;
            case R.id.tvItem2:
                openKnowledgeBase(view.getContext(), 1);
                trackClick("promotion_knowledge_base_2");
                return;
            case R.id.tvItem3:
                openKnowledgeBase(view.getContext(), 2);
                trackClick("promotion_knowledge_base_3");
                return;
            case R.id.tvKbMore:
                ServiceNavigator.openSolutionsArticles(view.getContext());
                trackClick("promotion_knowledge_base");
                return;
            case R.id.tvRepairStatusDetail:
                // Reads the serial from data, so this tap assumes a product has been set.
                ServiceNavigator.openRepairStatusWithSerial(view.getContext(), this.data.Serial);
                trackClick("promotion_repair_status");
                return;
            case R.id.tvWarrantyStatusDetail:
                ServiceNavigator.openWarrantyCheck(view.getContext(), null);
                trackClick("promotion_warranty_status");
                return;
            default:
                return;
        }
    }

    public final void openKnowledgeBase(Context context, int i) {
        // A null or empty list, or an index past its end, does nothing. For example, with two
        // articles a tap on the third row (index 2) is ignored.
        if (this.knowledgeBaseItems != null && !this.knowledgeBaseItems.isEmpty()) {
            if (i >= this.knowledgeBaseItems.size()) {
                return;
            }
            Content content = this.knowledgeBaseItems.get(i);
            ServiceNavigator.openSolutionDetail(context, content.docId, content.title);
        }
    }

    @Override // unnamed.ItemBinder
    public void setData(SavedProduct productInfo) {
        super.setData(productInfo);
        // A non-null warrantyLayout shows that bindViews has run. Otherwise bindViews applies the
        // data later.
        if (this.warrantyLayout != null) {
            updateDeviceInfo(productInfo);
        }
    }

    public final void updateDeviceInfo(SavedProduct productInfo) {
        boolean isEmpty = StringUtils.isEmpty(productInfo.Serial);
        if (isEmpty) {
            this.warrantyLayout.setVisibility(View.GONE);
        } else {
            this.warrantyLayout.setVisibility(View.VISIBLE);
            this.warrantyStatusView.bindSerialInfo(productInfo);
        }
        // An empty serial forces the repair row off. Otherwise its current visibility is kept, and
        // updateRepairStatus decides it.
        this.repairLayout.setVisibility(isEmpty ? View.GONE : this.repairLayout.getVisibility());
        // Cleared so that a previous product's status does not linger until the next repair result
        // arrives.
        this.repairStatusText.setText("");
        if (TextUtils.isEmpty(productInfo.Serial)) {
            this.serialNumberLayout.setVisibility(View.GONE);
        } else {
            this.serialNumberLayout.setVisibility(View.VISIBLE);
            this.deviceSerialText.setText(productInfo.Serial);
        }
        // The nickname is preferred and the model name is the fallback.
        this.deviceNameText.setText(TextUtils.isEmpty(productInfo.NickName) ? productInfo.Name : productInfo.NickName);
        DefaultProviderRegistry.getInstance().loadImage(this.deviceImage, productInfo.Image, null);
    }

    public void updateKnowledgeBase(List<Content> list) {
        this.knowledgeBaseItems = list;
        // The list has already been stored above, so when there is no product or no bound view
        // yet, bindViews or a later call can still display it.
        if (this.data == null) {
            return;
        }
        if (this.knowledgeBaseLayout == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            this.knowledgeBaseLayout.setVisibility(View.GONE);
            return;
        }
        // Sorts the caller's list in place so that the three most popular articles fill the rows.
        Collections.sort(list, new DocComparator(DocComparator.SortField.Popularity, DocComparator.SortOrder.Descending));
        this.knowledgeBaseItems = list;
        this.knowledgeBaseLayout.setVisibility(View.VISIBLE);
        this.item1Text.setText(list.get(0).title);
        // Both optional rows are hidden first, then shown by size. For example, two articles show
        // rows 1 and 2 and keep row 3 hidden.
        this.items3Layout.setVisibility(View.GONE);
        this.items2Layout.setVisibility(View.GONE);
        if (list.size() >= 2) {
            this.items2Layout.setVisibility(View.VISIBLE);
            this.item2Text.setText(list.get(1).title);
        }
        if (list.size() >= 3) {
            this.items3Layout.setVisibility(View.VISIBLE);
            this.item2Text.setText(list.get(1).title);
            this.item3Text.setText(list.get(2).title);
        }
    }
}
