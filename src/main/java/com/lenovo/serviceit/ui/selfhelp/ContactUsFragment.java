/*
 * Shows a list of contact entries through ContactAdapter and finishes its host activity when an
 * ActivityFinishEvent arrives; the other lifecycle hooks only call through to the base fragment.
 */
package com.lenovo.serviceit.ui.selfhelp;

import android.view.View;
import android.widget.ListView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import unnamed.ActivityFinishEvent;
import unnamed.ContactAdapter;

public class ContactUsFragment extends HelpMvpBaseFragment{
    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public void initView(View view) {
        ListView listView = findView(R.id.contact_list_view);
        listView.setAdapter(new ContactAdapter(mContext));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The method name follows EventBus's onEventMainThread convention, so it runs on the main
     * thread. It closes the whole host activity, not only this fragment.
     */
    public void onEventMainThread(ActivityFinishEvent ev) {
        getActivity().finish();
    }
}
