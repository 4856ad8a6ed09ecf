/*
 * Holds the address screens' shared state and forwards requests to a PortalDataSource. The list
 * fragment sets the adapter, the pending address map, the row index, the source and the action
 * string before it navigates or sends a request, and reads them back when replies arrive. Result
 * streams are the data source's live data, returned as they are.
 */
package com.lenovo.serviceit.account.myaddresses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;

import unnamed.PortalDataSource;
import unnamed.Resource;
import unnamed.MessageResponse;

public class AddressViewModel extends ViewModel {
    public final PortalDataSource dataSource;
    public AddressListAdapter adp;
    public Map<String, Object> dt;
    public int idx;
    /**
     * The list fragment sets this to "list" on item taps; while it is set, the fragment skips full
     * reloads and add or update results.
     */
    public String src;
    /**
     * The list fragment sets "add", "update", "delete" or "update_default_address" here, and its
     * result handler branches on it.
     */
    public String act;

    public AddressViewModel(PortalDataSource repo) {
        this.dataSource = repo;
    }

    /**
     * 保存地址
     */
    public void saveAddress(Map<String, Object> param) {
        dataSource.saveSettings(param);
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String item_id) {
        // The fragment reads the reply from getAddressActionResult, which returns
        // dataSource.getDetail().
        dataSource.fetchDetail(item_id);
    }

    public void requestAddresses() {
        dataSource.loadAll();
    }

    public AddressListAdapter getAdapter() {
        return adp;
    }

    public Map<String, Object> getPendingAddress() {
        return dt;
    }

    public MutableLiveData<Resource<MessageResponse>> getAddressActionResult() {
        return dataSource.getDetail();
    }

    public MutableLiveData<Resource<List<Map<String, Object>>>> getAddressList() {
        return dataSource.getRecords();
    }

    public int getAddressIndex() {
        return idx;
    }

    public String getSource() {
        return src;
    }

    public String getAction() {
        return act;
    }

    public MutableLiveData<Resource<Object>> getGenericResult() {
        return dataSource.getStatus();
    }

    public void setAdapter(AddressListAdapter addAdapter) {
        this.adp = addAdapter;
    }

    public void setPendingAddress(Map<String, Object> params) {
        this.dt = params;
    }

    public void setAddressIndex(int i) {
        this.idx = i;
    }

    public void setSource(String from) {
        this.src = from;
    }

    public void setAction(String action) {
        this.act = action;
    }
    public void updateAddress(Map<String,Object> param) {
        dataSource.updateSettings(param);
    }

    public void clearState() {
        dataSource.clear();
    }
}
