/*
 * A list adapter that shows apps with an icon, a label and a delete button, and keeps the list in
 * step with InstallEvents from the default EventBus. A row's delete button opens the system
 * uninstall screen for that package. Later InstallEvents arrive on the main thread: an uninstall
 * removes the package, and an install for the Downloaded source is looked up in PackageManager and
 * appended. The adapter registers itself in its constructor, so it receives these events while it
 * stays registered.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;
import de.greenrobot.event.EventBus;

public class ShortcutListAdapter extends BaseAdapter {
    public static String TAG = "db";
    public Context context;
    public List<AppInfo> items = new ArrayList<>();
    public DiagnoseHardware.InfoSource policy;

    public ShortcutListAdapter(Context context, List<AppInfo> list, DiagnoseHardware.InfoSource policy) {
        this.context = context;
        this.policy = policy;
        // A null list becomes a new empty list so that getCount and the event handler never see
        // null. Otherwise the caller's own list is used and changed in place by the event handler.
        if (list == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = list;
            new StringBuilder().append("listview count:").append(list.size());
        }
        // Guarded because greenrobot EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AppInfo info = this.items.get(i);
        ItemHolder holder;
        if (view == null) {
            view = View.inflate(this.context, R.layout.item_app_list, null);
            holder = new ItemHolder();
            holder.icon = (ImageView) view.findViewById(R.id.software_list_item_iv);
            holder.nameView = (TextView) view.findViewById(R.id.software_list_item_tv);
            holder.deleteButton = (ImageView) view.findViewById(R.id.software_list_item_delete);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        // Only sources other than Downloaded hide the button. Nothing here sets it back to
        // VISIBLE, so for Downloaded its visibility comes from the layout.
        if (policy != DiagnoseHardware.InfoSource.Downloaded) {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // The explicit VISIBLE branch is needed because a recycled view may have had its icon
        // hidden by an earlier row.
        if (info.drawable != null) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(info.drawable);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.nameView.setText(info.appName);
        // A new listener is attached on each bind and captures this row's AppInfo, so a recycled
        // view uninstalls the right package.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new StringBuilder().append("package:").append(info.packageName);
                Uri packageUri = Uri.parse("package:" + info.packageName);
                Intent intent = new Intent();
// 系统提供卸载应用的别名:android.intent.action.DELETE
                intent.setAction(Intent.ACTION_DELETE);
// 设置数据
                intent.setData(packageUri);
// 设置标记
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK lets this start even when context is not an activity.
                context.startActivity(intent);
            }
        });
        return view;
    }

    public class ItemHolder {
        public ImageView deleteButton;
        public ImageView icon;
        public TextView nameView;
    }

    /**
     * EventBus calls this on the main thread for each posted InstallEvent. substring(8) drops the
     * first eight characters, the length of "package:", so the package name is expected in that
     * form: "package:a.b" becomes "a.b".
     */
    public void onEventMainThread(InstallEvent installEvent) {
        if (!installEvent.isInstall) {
            AppInfo delete = new AppInfo(installEvent.packageName.substring(8));
            // remove relies on AppInfo's equals, so this one-argument instance must compare equal
            // to a listed entry for its row to disappear. The adapter is notified either way.
            items.remove(delete);
            notifyDataSetChanged();
        } else {
            if (policy != null && policy == DiagnoseHardware.InfoSource.Downloaded) {
                PackageInfo pi = null;
                try {
                    final PackageManager pm = context.getPackageManager();
                    pi = pm.getPackageInfo(installEvent.packageName.substring(8), PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_ACTIVITIES);
                    // The icon and label are loaded on the main thread and the app is appended at
                    // the end. If the package is not found, the error is printed and the list is
                    // left unchanged.
                    AppInfo newApp = new AppInfo(pi.applicationInfo, pi.applicationInfo.loadIcon(pm), pi.applicationInfo.loadLabel(pm).toString(), pi.packageName);
                    items.add(newApp);
                    notifyDataSetChanged();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
