package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractViewController {

    public TextView titleView;
    public View rootView;
    public DiagnoseHardware.DiagnoseItem listener;
    public Context context;

    public AbstractViewController(Context context, DiagnoseHardware.DiagnoseItem listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onBind();

    public abstract View createView();

}
