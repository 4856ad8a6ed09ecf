package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.support.callback.CallBackStepFourAdapter;

import java.util.List;

/**
 * Shows the entries of a call back request already sent, in the rows of the summary step. The
 * caller marks the entries verified, so they show without edit buttons.
 */
public class CallBackListDialog extends Dialog {
    public final List<AccountInfo> items;

    public CallBackListDialog(Activity activity, List<AccountInfo> items) {
        super(activity);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new CallBackStepFourAdapter(items, getContext()));
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }
}
