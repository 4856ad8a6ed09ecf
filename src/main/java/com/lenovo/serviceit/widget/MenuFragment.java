/*
 * Runs the app's left menu, an ExpandableListView backed by MenuAdapter. Group rows launch
 * screens, start update checks or open the settings dialog, and the children of group 9 cover the
 * survey, warranty policy, cache clearing, app update and about screens. The view is inflated once
 * and kept in mView, so the adapter from initView is reused and its clear-cache row is refreshed
 * on each resume. Cache clearing is a two-step exchange between ClearFileThread and handler, which
 * shows a confirmation dialog and then the result dialog.
 */
package com.lenovo.serviceit.widget;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.AboutActivity;
import com.lenovo.serviceit.activity.MainActivity;
import com.lenovo.serviceit.activity.SelfDiagnosticsActivity;
import com.lenovo.serviceit.activity.SolutionActivity;
import com.lenovo.serviceit.activity.VideoActivity;
import com.lenovo.serviceit.activity.WarrantyActivity;
import com.lenovo.serviceit.activity.WarrantyPolicyActivity;
import com.lenovo.serviceit.activity.WebViewActivity;
import com.lenovo.serviceit.adapter.MenuAdapter;
import com.lenovo.serviceit.utils.AppUpdater;
import unnamed.FileUtils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.PermissionUtil;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.utils.SystemUpdater;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.ModelSelectDialog;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

import java.io.File;

@TargetApi(Build.VERSION_CODES.M)
public class MenuFragment extends Fragment {
    private View mView;
    private ExpandableListView expandableList;
    private MenuAdapter adapter;
    /**
     * Single progress dialog shared by both cache-clearing steps. ClearFileThread's constructor
     * shows it, and showClearCacheDialog or the handler's error branches dismiss it.
     */
    private ProgressDialog pd;

    /**
     * Dialog ids for showDialogWindow and baseDialog. The handler passes 2 and 3 as literals for
     * the network and server error dialogs.
     */
    private static final int PRODUCTDIALOG = 0;
    private static final int NETWORKERROR = 2;
    private static final int SERVERERROR = 3;

    private static final int LOGIN_ACTIVITY_REQUEST_CODE = 0x65;

    /**
     * Message codes for handler and stage flags for showClearCacheDialog. CLEARING_FILE also
     * equals the flag value 1 that makes ClearFileThread delete the cache, while the first,
     * probing thread is started with 0.
     */
    private final int CLEARING_FILE = 1;
    private final int NO_FILE = 2;
    private final int FILE_CLEARED = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the fragment's view is recreated, so initView, and with
        // it the adapter, runs only the first time. A later onCreateView returns the same view.
        if (mView == null) {
            initView(inflater, container);
        }
        return mView;
    }

    @Override
    public void onResume() {
        // Depends on the adapter created in onCreateView, which the lifecycle runs before
        // onResume.
        adapter.updateClearCacheItem();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        adapter.onDestroy();
        super.onDestroy();
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.main_left_menu, container, false);

        pd = new ProgressDialog(getActivity());
        // Non-cancelable, so the system does not close it on its own. The key listener below still
        // dismisses it on a Back key-down and consumes that event. Key-up and every other key
        // return false and fall through.
        pd.setCancelable(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                    result = true;
                }
                return result;
            }
        });
        initExpendableList();
        adapter.updateClearCacheItem();

    }

    private void initExpendableList() {
        adapter = new MenuAdapter(getActivity());
        expandableList = (ExpandableListView) mView.findViewById(R.id.main_left_menu_lv);
        expandableList.setAdapter(adapter);
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupClickListener(new OnSlidingMenuGroupClickListener());
        expandableList.setOnChildClickListener(new OnSlidingMenuChildClickListener());
    }

    public class OnSlidingMenuGroupClickListener implements ExpandableListView.OnGroupClickListener {

        /**
         * Each group index maps to one action, and the result is always false, so the list still
         * performs its own group click handling afterwards.
         */
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            boolean result = false;
            switch (groupPosition) {
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MainActivity.class);
                    // With CLEAR_TOP, if a MainActivity is already in the task, the activities
                    // above it are closed instead of a further screen being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), SolutionActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), SelfDiagnosticsActivity.class));
                    break;
                case 3:
                    // System update is offered only to the primary device user. Other users get a
                    // toast, and no event is sent.
                    if(PermissionUtil.isUnderPrimaryUser(getActivity())){
                        new SystemUpdater(getActivity()).checkUpdate();
                        GAUtils.sendGAEvent(getActivity(), "Click", "System Update", "System Update", null);
                    }else {
                        Toast.makeText(getActivity(),R.string.user_mode,Toast.LENGTH_LONG).show();
                    }

                    break;

                case 4:
                    startActivity(new Intent(getActivity(), VideoActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), WarrantyActivity.class));
                    GAUtils.sendGAEvent(getActivity(), "Click", "Warranty Check", "Warranty Check", null);
                    break;
                case 6:
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    // Groups 6 and 7 both open WebViewActivity with the page address and title in
                    // EXTRA_URL and EXTRA_TITLE. They differ only in those strings and the event
                    // label.
                    it.putExtra("EXTRA_URL", getString(R.string.lenovo_support_website));
                    it.putExtra("EXTRA_TITLE", getResources().getString(R.string.contact_us_website));
                    startActivity(it);
                    GAUtils.sendGAEvent(getActivity(), "Click", "Support Web", "Support Web", null);
                    break;
                case 7:
                    Intent i = new Intent(getActivity(), WebViewActivity.class);
                    i.putExtra("EXTRA_URL", getString(R.string.lenovo_forum_website));
                    i.putExtra("EXTRA_TITLE", getResources().getString(R.string.contact_us_communities));
                    startActivity(i);
                    GAUtils.sendGAEvent(getActivity(), "Click", "Forum", "Forum", null);
                    break;
                case 8:
                    showDialogWindow(PRODUCTDIALOG);
                    GAUtils.sendGAEvent(getActivity(), "Click", "Settings", "Settings", null);
                    break;
            }

            return result;
        }

    }

    /**
     * Builds and shows a cancelable dialog with the given title and content view. A Cancel button
     * with an empty listener is set first for every dialog. For PRODUCTDIALOG, the negative button
     * is set again with a listener that records the cancel event, and a change-product button is
     * added. Both error ids get a Retry button that only dismisses. Any other id keeps just
     * Cancel.
     */
    private void baseDialog(int id, View view, int whichDia) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(id).setView(view)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        switch (whichDia) {
            case PRODUCTDIALOG:
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        GAUtils.sendGAEvent(getActivity(), "Click", "Settings", "Cancel", null);
                    }
                });
                builder.setPositiveButton(R.string.chageproduce_btn_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showModelSelectDialog();
                        GAUtils.sendGAEvent(getActivity(), "Click", "Settings", "Change product", null);
                    }
                });
                break;
            case NETWORKERROR:
            case SERVERERROR:
                builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
        builder.create().show();
    }

    /**
     * Confirming a model in the selection dialog saves null for both the stored solution object
     * and the stored video object.
     */
    private void showModelSelectDialog() {
        new ModelSelectDialog(getActivity()).showDialog(R.string.chageproduce_btn_text, R.string.ok,
                R.string.cancel, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtils.saveSolutionObject(getActivity(), null);
                        SPUtils.saveVideoObject(getActivity(), null);
                    }
                }, null);
    }

    private void showDialogWindow(int dialogId) {
        LinearLayout server_layout;
        switch (dialogId) {
            case PRODUCTDIALOG:
                View product_pop_view = View.inflate(getActivity(), R.layout.setting_dialog, null);
                RobotoRegularTextView product_pop_tv = (RobotoRegularTextView) product_pop_view
                        .findViewById(R.id.setting_pop_tv);
                // Body text is the model label, one space, then the current model from
                // ModelSelectDialog.
                product_pop_tv.setText(getString(R.string.model_text) + " " +
                        ModelSelectDialog.getCurrentModel(getActivity()));
                baseDialog(R.string.setting_text, product_pop_view, PRODUCTDIALOG);
                break;
            case NETWORKERROR:
            case SERVERERROR:
                server_layout = (LinearLayout) View.inflate(getActivity(), R.layout.activity_exception, null);
                RobotoRegularTextView netErrorIv = (RobotoRegularTextView) server_layout
                        .findViewById(R.id.solution_exception_tv);
                // Both error ids share one layout, and this inner switch only picks the message
                // text and the dialog title.
                switch (dialogId) {
                    case NETWORKERROR:
                        netErrorIv.setText(getString(R.string.network_error_content));
                        baseDialog(R.string.network_error, server_layout, NETWORKERROR);
                        break;
                    case SERVERERROR:
                        netErrorIv.setText(getString(R.string.server_error));
                        baseDialog(R.string.server_error, server_layout, SERVERERROR);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public class OnSlidingMenuChildClickListener implements
            ExpandableListView.OnChildClickListener {
        /**
         * Request code 0. The request is made on the activity, not on this fragment, so the result
         * is delivered to the activity's onRequestPermissionsResult.
         */
        private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x000;

        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            boolean result = false;
            // Only the children of group 9 have actions. Children of any other group are ignored,
            // and the result is always false.
            if (groupPosition == 9) {
                switch (childPosition) {
                    case 0:
                        SPUtils.setSurveyClicked(getActivity(), true);
                        Intent comment_intent = new Intent(getActivity(), WebViewActivity.class);
                        comment_intent.putExtra("EXTRA_URL",
                                "https://secure.opinionlab.com/ccc01/o.asp?id=SURVEY_ID_PLACEHOLDER");

                        comment_intent.putExtra("EXTRA_TITLE",
                                getResources().getString(R.string.contact_us_survey));
                        startActivity(comment_intent);
                        GAUtils.sendGAEvent(getActivity(), "Click", "WebView", "Comment Card", null);
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), WarrantyPolicyActivity.class));
                        GAUtils.sendGAEvent(getActivity(), "Click", "Warranty Policy", StringUtils.getLanguage(),
                                null);
                        break;
                    case 2:
                        // Clearing starts only when the cache directory exists, but the event is
                        // sent either way. The size in the event is read before any deletion,
                        // because the started thread only posts the confirmation message and
                        // deletion waits for the user's OK.
                        File file = new File(Constants.FILE_DIR);
                        if (file != null && file.exists()) {
                            new ClearFileThread(0).start();
                        }
                        GAUtils.sendGAEvent(getActivity(), "Click", "Clear Cache",
                                StringUtils.formetFileSize(FileUtils.getSize(file), getActivity()), null);
                        break;
                    case 3:
                        // The app update check needs the external storage write permission.
                        // Without it, only the permission request is made and the check does not
                        // run on this tap.
                        if (PermissionUtil.hasSelfPermission(getActivity(),
                                "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            new AppUpdater(getActivity()).checkUpdate(false);
                            GAUtils.sendGAEvent(getActivity(), "Click", "App Update", "App Update", null);
                        } else {
                            getActivity().requestPermissions(
                                    new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
                                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        }
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                    default:
                        break;
                }

            }
            return result;
        }

    }

    /**
     * Lets callers refresh the clear-cache row outside the resume cycle.
     */
    public void updataLeftMenu() {
        adapter.updateClearCacheItem();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so dialogs are shown there
     * even when ClearFileThread posts the message. Codes 1 and 3 go to showClearCacheDialog. Other
     * messages are read as load results: a null obj or "serverError" shows the server error dialog
     * and "networkError" shows the network error dialog, each dismissing pd. Any other object is
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == CLEARING_FILE || msg.what == FILE_CLEARED) {
                showClearCacheDialog(msg.what);
            } else {
                Object jsonObject = msg.obj;
                if (jsonObject == null) {
                    pd.dismiss();
                    showDialogWindow(3);
                } else {
                    if ("networkError".equals(jsonObject)) {
                        showDialogWindow(2);
                        pd.dismiss();
                    } else if ("serverError".equals(jsonObject)) {
                        showDialogWindow(3);
                        pd.dismiss();
                    }
                }
            }
        }
    };

    /**
     * Shows a non-cancelable dialog for one cache-clearing stage. CLEARING_FILE asks for
     * confirmation, and OK starts the deleting thread. NO_FILE and FILE_CLEARED only inform, with
     * a single OK, and FILE_CLEARED also refreshes the cache row. pd is dismissed before the
     * dialog appears, ending the spinner that ClearFileThread showed.
     */
    private void showClearCacheDialog(int flag) {
        LinearLayout clear_cache = (LinearLayout) View.inflate(getActivity(), R.layout.activity_clearcache, null);
        RobotoRegularTextView clear_cache_tv = (RobotoRegularTextView) clear_cache.findViewById(R.id.clear_cache_tv);
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(getActivity());
        builder.setCancelable(false);
        builder.setView(clear_cache);
        switch (flag) {
            case CLEARING_FILE:
                builder.setTitle(R.string.clear_cache_title);
                clear_cache_tv.setText(R.string.clear_cache_tv);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new ClearFileThread(CLEARING_FILE).start();
                    }
                }).setNegativeButton(R.string.button_no, null);
                break;
            case NO_FILE:
                builder.setTitle(R.string.clear_cache_no_file_title);
                clear_cache_tv.setText(R.string.clear_cache_more_nofile);
                builder.setNegativeButton(R.string.ok, null);
                break;
            case FILE_CLEARED:
                builder.setTitle(R.string.clear_cache_no_file_title);
                clear_cache_tv.setText(R.string.clear_cache_file_cleared);
                adapter.updateClearCacheItem();
                builder.setNegativeButton(R.string.ok, null);
                break;
            default:
                break;
        }
        pd.dismiss();
        builder.show();
    }

    /**
     * Runs one cache-clearing step off the main thread. The constructor runs on the caller's
     * thread, so pd is already showing before start(). Any flag other than 0 or 1 does nothing and
     * leaves pd showing.
     */
    class ClearFileThread extends Thread {
        int flag;

        public ClearFileThread(int fileFlag) {
            pd.show();
            flag = fileFlag;
        }

        @Override
        public void run() {
            // Trace of the flow: tapping Clear Cache runs ClearFileThread(0), which posts
            // CLEARING_FILE and brings up the confirmation. OK runs ClearFileThread(1), which
            // deletes Constants.FILE_DIR recursively and posts FILE_CLEARED, and that message
            // brings up the result dialog.
            if (flag == 0) {
                handler.sendEmptyMessage(CLEARING_FILE);
            } else if (flag == 1) {
                FileUtils.deleteRecursively(Constants.FILE_DIR);
                handler.sendEmptyMessage(FILE_CLEARED);
            }
        }
    }

}
