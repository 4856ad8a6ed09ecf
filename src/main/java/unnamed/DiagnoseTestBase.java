package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/**
 * A hardware test shown inside its item: a message, the test's own view and Yes / No buttons with
 * which the user reports the result. Subclasses give the message, the view and the status, and
 * override start / stop to run and release what the test uses.
 */
public abstract class DiagnoseTestBase extends AbstractViewController {
    public View buttonLayout;

    public DiagnoseTestBase(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    public abstract String getTitle();

    public abstract View createView(LayoutInflater inflater);

    public DiagnoseHardware.ItemStatus getStatus() {
        return DiagnoseHardware.ItemStatus.Normal;
    }

    /**
     * When true the test decides its result itself and no Yes / No buttons are shown.
     */
    public boolean isAutoCheck() {
        return false;
    }

    @Override
    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Set here already, so subclasses can look up their views while they are built.
        rootView = inflater.inflate(R.layout.diagnose_child_in_view, null);
        titleView = rootView.findViewById(R.id.content);
        buttonLayout = rootView.findViewById(R.id.button_dev);
        if (getStatus() != DiagnoseHardware.ItemStatus.Normal) {
            titleView.setText(R.string.hardware_check_no_device);
            buttonLayout.setVisibility(View.GONE);
            return rootView;
        }
        String title = getTitle();
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        View view = createView(inflater);
        if (view != null) {
            LinearLayout container = rootView.findViewById(R.id.container);
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        buttonLayout.setVisibility(isAutoCheck() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.yes).setOnClickListener(v -> DialogHelper.postResult(listener, DiagnoseHardware.CheckResult.Success));
        rootView.findViewById(R.id.no).setOnClickListener(v -> {
            DialogHelper.postResult(listener, DiagnoseHardware.CheckResult.Failure);
            DialogHelper.showFailureDialog(context, listener, null);
        });
        return rootView;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onBind() {
    }
}
