/*
 * Builds the hardware diagnostics page as a vertical list of Group rows, one per DiagnoseItem
 * except PING and NFC, in enum declaration order. Each Group registers itself on the EventBus as
 * it is built, so building this page starts every row listening.
 */
package com.lenovo.serviceit.diagnose;

import unnamed.DiagnoseHardware;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.widget.DiagnoseFragment;
import com.lenovo.serviceit.utils.Logger;

/**
 * Page with one collapsible Group per DiagnoseItem.
 */
public class Hardware extends DiagnoseFragment {

    private static final String TAG = Hardware.class.getSimpleName();
    private Context mContext;
    private View mView;

    public Hardware(Context mContext, LayoutInflater inflater) {
        // Start time for the construction cost written to the log.
        long start = System.currentTimeMillis();
        this.mContext = mContext;
        // Inflated without a parent; getView hands it to the caller to attach.
        mView = inflater.inflate(R.layout.self_view_hardware, null);
        initView();
        Logger.d(TAG,"Hardware constructor: "+(System.currentTimeMillis()-start));
    }

    @Override
    public View getView() {
        return mView;
    }

    private void initView(){
        LinearLayout container = (LinearLayout) mView.findViewById(R.id.container);
        // Enum order is the on-screen order of the rows.
        for(DiagnoseHardware.DiagnoseItem type: DiagnoseHardware.DiagnoseItem.values()){
            // PING and NFC belong to the newer diagnostics only; this screen has no test for them.
            if (type == DiagnoseHardware.DiagnoseItem.PING || type == DiagnoseHardware.DiagnoseItem.NFC) continue;
            Group group = new Group(mContext,type);
            container.addView(group.getView(),new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Nothing to do on show or hide, because each Group expands and collapses on its own.
     */
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
