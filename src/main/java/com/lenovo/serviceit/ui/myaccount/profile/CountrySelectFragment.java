/*
 * Deprecated country picker: lists countries, preselects the one for the stored country code, and
 * on a tap stores the tapped country's ISO code and posts a CountryChangedEvent on the default
 * EventBus. ButterKnife binds lvItems in onCreateView and releases it in onDestroyView.
 * initListener and initData both use lvItems, so they rely on that binding being in place.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.myaccount.profile.adapter.CountryListAdapter;

import unnamed.AppConfig;
import unnamed.CountryChangedEvent;
import unnamed.CountryNames;
import unnamed.DeviceInfoProvider;

@Deprecated
public class CountrySelectFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lvItems)
    public ListView lvItems;
    public CountryListAdapter adapter;

    public Unbinder unbinder;

    @Override
    public void initViews(View view) {

    }

    @Override
    public void onViewClick(View view) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_listview;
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
        unbinder.unbind();
    }

    @Override
    public void initListener() {
        lvItems.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        DeviceInfoProvider reader = new DeviceInfoProvider(getActivity());
        String iso = AppConfig.getCountryCode();
        // The stored ISO code is turned into a display name because the adapter selects by name.
        String selectedCountry = CountryNames.getDisplayName(iso);

        // The second argument is true only when the device brand equals "motorola", ignoring case.
        adapter = new CountryListAdapter(getActivity(), "motorola".equalsIgnoreCase(reader.getBrand()));
        adapter.selectCountry(selectedCountry);
        lvItems.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The row is highlighted first, then the choice is saved and broadcast.
        adapter.setSelectedPosition(position);
        selectCountry(position);
    }

    public final void selectCountry(int position) {
        // Maps the tapped display name back to its ISO code, the reverse of the lookup in
        // initData.
        String iso = CountryNames.getIsoCode(adapter.getItem(position));
        AppConfig.setCountryCode(iso);
        // Posted after the code is stored, so subscribers reading AppConfig see the new value.
        EventBus.getDefault().post(new CountryChangedEvent(iso));
    }
}
