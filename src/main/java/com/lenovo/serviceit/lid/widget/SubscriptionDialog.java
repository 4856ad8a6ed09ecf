/*
 * Shows one modal dialog for editing a product's email subscription settings and sends the edited
 * settings to a server. showDialog clones the given ProductInfo and unpacks its comma-separated
 * MoreSubscription and OperateSystem strings into two lists. It then builds four expandable
 * sections whose check rows edit those lists and the clone's EmailFrequency and
 * CriticalOnlyOrOperateSystem fields, and registers with EventBus. The Save button calls
 * saveSubscriptions, which packs the lists back into strings, shows a cancelable loading dialog
 * and sends a JSON POST; success posts UpdateSubscriptionDone and closes the dialog, and failure
 * offers a retry. A non-null mDialog marks the dialog as open, and the Cancel button, dismiss and
 * the LocaleChanged handler each clear it and unregister from EventBus.
 */
package com.lenovo.serviceit.lid.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.LocaleChanged;
import com.lenovo.serviceit.lid.event.UpdateSubscriptionDone;
import com.lenovo.serviceit.lid.model.ProductInfo;
import com.lenovo.serviceit.lid.model.UpdateSubscriptionParam;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.RetryDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Used as a singleton through getInstance, so every field below is shared by all callers and
 * carries over from one showDialog call to the next until showDialog resets it.
 */
public class SubscriptionDialog {
    private static final String TAG = SubscriptionDialog.class.getSimpleName();
    /* EmailFrequency value */
    public static final int EMAIL_FREQUENCY_DAILY = 0;
    /**
     * Each constant is compared with ProductInfo.EmailFrequency to choose which of the three
     * frequency rows starts checked, and the click handlers write exactly one of them back. Any
     * other stored value leaves all three rows unchecked until the user taps one.
     */
    public static final int EMAIL_FREQUENCY_WEEKLY = 1;
    public static final int EMAIL_FREQUENCY_MONTHLY = 2;
    /* CriticalOnly value */
    public static final String CRITICAL_ONLY_YES = "0";
    /**
     * Both values are strings stored in CriticalOnlyOrOperateSystem. Only an exact match with
     * CRITICAL_ONLY_YES shows the row checked, so null or any other string counts as unchecked,
     * and tapping such a row writes CRITICAL_ONLY_YES.
     */
    public static final String CRITICAL_ONLY_NO = "1";
    /* MoreSubscription value */
    private static final int MORE_SUBSCRIPTION_DRIVER = 0;
    /**
     * These indices are what mMoreSubscriptionList holds and what gets joined into
     * MoreSubscription in list order. For example, starting from [3] and then checking drivers
     * gives "3,0".
     */
    private static final int MORE_SUBSCRIPTION_USER_GUIDE = 1;
    private static final int MORE_SUBSCRIPTION_SOLUTION = 2;
    private static final int MORE_SUBSCRIPTION_VIDEO = 3;
    /**
     * Created lazily by getInstance and never reset.
     */
    private static SubscriptionDialog mInstance;

    /**
     * Non-null while the subscription dialog counts as open; showDialog returns without doing
     * anything while it is set.
     */
    private CustomDialog mDialog = null;
    /**
     * Progress dialog shown during the save request. It is null when none is showing, which lets
     * showLoading avoid opening a second one.
     */
    private CustomDialog mLoading;
    /**
     * Context from the most recent showDialog call, used for inflating views, strings, toasts and
     * the account id and token lookups.
     */
    private Context mContext;
    /**
     * Object returned by productInfo.clone(). The check rows write into it, saveSubscriptions
     * serializes it, and onSuccess posts it inside UpdateSubscriptionDone.
     */
    private ProductInfo mProductInfo;
    /**
     * The three frequency rows are kept in fields so that each row's click handler can reset the
     * other two icons. That only works once all three exist, which holds because
     * generateEmailFrequencyView builds them together before the dialog is shown.
     */
    private View mMonthlyView;
    private View mWeeklyView;
    private View mDailyView;
    /**
     * Handle of the in-flight save request. Cancelling the loading dialog uses it to abort the
     * request, and both callbacks clear it when the request finishes.
     */
    private HttpHandler<String> mHttpHandler;
    /**
     * Checked subscription indices, parsed from MoreSubscription in showDialog, toggled by the
     * rows and joined back in saveSubscriptions.
     */
    private ArrayList<Integer> mMoreSubscriptionList = new ArrayList<Integer>();
    /**
     * Checked operating systems as "Name/Version" strings, which is the same key format the OS
     * rows build. Repeats are dropped while parsing.
     */
    private ArrayList<String> mOperatingSystemList = new ArrayList<String>();

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static SubscriptionDialog getInstance() {
        if (mInstance == null) {
            mInstance = new SubscriptionDialog();
        }
        return mInstance;
    }

    /**
     * Does nothing while a dialog is already open, so repeated calls cannot stack dialogs.
     * Otherwise it rebuilds all state from productInfo, replaces mContext, builds the views and
     * shows the dialog.
     */
    public void showDialog(Context context, ProductInfo productInfo) {
        if (mDialog == null) {
            // The lists and views below are all derived from this copy, so it has to be taken
            // before parsing.
            mProductInfo = productInfo.clone();
            mContext = context;
            /* initial mMoreSubscriptionList */
            mMoreSubscriptionList.clear();
            // A null or empty MoreSubscription leaves the list empty. For example, "0,3" becomes
            // [0, 3].
            if (!TextUtils.isEmpty(mProductInfo.MoreSubscription)) {
                String[] mss = mProductInfo.MoreSubscription.split(",");
                for (int i = 0; i < mss.length; i++) {
                    mMoreSubscriptionList.add(StringUtils.parseInt(mss[i]));
                }
            }
            /* initial mOperatingSystemList */
            mOperatingSystemList.clear();
            // Duplicates are skipped, so "A/1,A/1,B/2" becomes [A/1, B/2]. Entries must match the
            // os.Name + "/" + os.Version keys for their rows to appear checked.
            if (!TextUtils.isEmpty(mProductInfo.OperateSystem)) {
                String[] mos = mProductInfo.OperateSystem.split(",");
                for (int i = 0; i < mos.length; i++) {
                    if (!mOperatingSystemList.contains(mos[i])) {
                        mOperatingSystemList.add(mos[i]);
                    }
                }
            }
            /* start showing dialog */
            if (mDialog == null || !mDialog.isShowing()) {
                // The views are generated while building the dialog, so the lists and mProductInfo
                // must already be filled at this point.
                CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                });
                builder.setTitle(R.string.lenovo_id_email_more_subscriptions);
                builder.setView(generateSubscriptionsViews());
                // Together with setCanceledOnTouchOutside(false) below, this keeps stray taps or
                // the back key from closing the dialog without going through the paths that clear
                // mDialog.
                builder.setCancelable(false);
                // A null listener here; the save action is attached straight to the button after
                // show(), and the dialog is closed by dismiss() from the success callback.
                builder.setPositiveButton(R.string.lenovo_id_profile_save, null);
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing mDialog lets the next showDialog call build a fresh dialog, and
                        // unregistering balances the registration made in showDialog.
                        mDialog = null;
                        EventBus.getDefault().unregister(SubscriptionDialog.this);
                    }
                });
                mDialog = builder.create();
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                // The button is looked up only after show(), once the dialog has created its
                // buttons.
                mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d(TAG, "mProductInfo: "+mProductInfo.toString());
                        saveSubscriptions();
                    }
                });
            }
            // The check keeps registration to one per instance. It is undone by the Cancel button,
            // dismiss and the LocaleChanged handler.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Also called again from the retry dialog. Each run therefore rebuilds MoreSubscription and
     * OperateSystem from the lists rather than appending to the previous strings.
     */
    private void saveSubscriptions() {
        showLoading();
        Logger.d(TAG, "saveSubscriptions");
        int i = 0;
        /* process MoreSubscription */
        mProductInfo.MoreSubscription = "";
        // Joins the list without a trailing comma. For example, [3, 0] gives "3,0", and an empty
        // list leaves "".
        for (i = 0; i < mMoreSubscriptionList.size(); i++) {
            if (i == mMoreSubscriptionList.size() - 1) {
                mProductInfo.MoreSubscription += String.valueOf(mMoreSubscriptionList.get(i));
            } else {
                mProductInfo.MoreSubscription += (String.valueOf(mMoreSubscriptionList.get(i)) + ",");
            }
        }
        /* process OperatingSystemList */
        mProductInfo.OperateSystem = "";
        // Empty entries are skipped and each kept entry gets a trailing comma, which is stripped
        // below. For example, [A/1, "", B/2] builds "A/1,B/2," and then becomes "A/1,B/2".
        for (i = 0; i < mOperatingSystemList.size(); i++) {
            if (!TextUtils.isEmpty(mOperatingSystemList.get(i))) {
                mProductInfo.OperateSystem += (String.valueOf(mOperatingSystemList.get(i)) + ",");
            }
        }
        if (mProductInfo.OperateSystem.endsWith(",")) {
            mProductInfo.OperateSystem = mProductInfo.OperateSystem.substring(0,
                    mProductInfo.OperateSystem.length() - 1);
        }
        Logger.d(TAG, "mProductInfo: "+mProductInfo.toString());
        String url = "https://support.example/us/en/api/account/UpdateSubScription";
        Logger.d(TAG, "url: "+url);
        // Timeout given in milliseconds, so 30 seconds.
        HttpUtils http = new HttpUtils(30 * 1000);
        RequestParams params = new RequestParams("utf-8");
        params.addHeader("Content-Type", "application/json");
        // The request body is built from the packed product info plus the stored account id and
        // token, sent as JSON through Utils.generateEntity.
        UpdateSubscriptionParam usp = new UpdateSubscriptionParam(mProductInfo);
        usp.UserId = SPUtils.getAccountId(mContext);
        usp.Token = SPUtils.getToken(mContext);
        params.setBodyEntity(Utils.generateEntity(usp));
        // The handle is stored so that cancelling the loading dialog can abort this request.
        mHttpHandler = http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String message) {
                // Closes the loading dialog and leaves the subscription dialog open with its
                // selections intact. The retry button calls saveSubscriptions again, which
                // re-packs the same lists and sends a new request.
                Logger.e(TAG, "onFailure: " + message, exception);
                dismissLoading();
                mHttpHandler = null;
                dismissLoading();
                RetryDialog rd = new RetryDialog(mContext);
                rd.showDialog(mContext.getString(R.string.network_error),
                        mContext.getString(R.string.network_error_content), null, null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveSubscriptions();
                            }
                        });
            }
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // The response body is only logged. The event carries mProductInfo to subscribers
                // before dismiss() closes the dialog and unregisters this instance.
                Logger.d(TAG, "onSuccess: " + response.result);
                EventBus.getDefault().post(new UpdateSubscriptionDone(mProductInfo));
                dismissLoading();
                Toast.makeText(mContext, R.string.lenovo_id_profile_saved, Toast.LENGTH_SHORT).show();
                mHttpHandler = null;
                dismissLoading();
                dismiss();
            }
        });
    }

    /**
     * Reuses the category_menu layout with its title and divider hidden. It stacks four sections
     * in this order: frequency, more subscriptions, critical only, operating system.
     */
    private View generateSubscriptionsViews() {
        final View contentView = View.inflate(mContext, R.layout.category_menu, null);
        contentView.findViewById(R.id.title_dev).setVisibility(View.GONE);
        contentView.findViewById(R.id.divider).setVisibility(View.GONE);
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.category_container);
        ll.addView(generateEmailFrequencyView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll.addView(generateMoreSubscriptionsView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll.addView(generateCriticalOnlyView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll.addView(generateOperatingSystemView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return contentView;
    }

    /**
     * Each section header toggles its level_3_container_dev between GONE and VISIBLE and swaps the
     * arrow icon to match. This header holds the monthly, weekly and daily rows, built together so
     * their handlers can reach one another through the fields.
     */
    private View generateEmailFrequencyView() {
        final View level2View = View.inflate(mContext, R.layout.category_menu_item_level2, null);
        TextView tv = (TextView) level2View.findViewById(R.id.category_text);
        tv.setText(R.string.lenovo_id_email_frequency);
        RelativeLayout rl = (RelativeLayout) level2View.findViewById(R.id.category_name_dev);
        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current visibility decides the direction of the toggle, so the first tap
                // expands a collapsed section and the next tap collapses it.
                if (level2View.findViewById(R.id.level_3_container_dev).getVisibility() == View.GONE) {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_up);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_down);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.GONE);
                }
            }
        });
        LinearLayout container = (LinearLayout) level2View.findViewById(R.id.level_3_category_container);
        container.addView(generateEmailFrequencyMonthlyView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(generateEmailFrequencyWeeklyView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(generateEmailFrequencyDailyView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return level2View;
    }

    /**
     * Rows appear in the order 2, 1, 3, 0, as the inline comments record. What gets stored is each
     * row's index constant, not its position on screen.
     */
    private View generateMoreSubscriptionsView() {
        final View level2View = View.inflate(mContext, R.layout.category_menu_item_level2, null);
        TextView tv = (TextView) level2View.findViewById(R.id.category_text);
        tv.setText(R.string.lenovo_id_email_more_subscriptions);
        RelativeLayout rl = (RelativeLayout) level2View.findViewById(R.id.category_name_dev);
        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (level2View.findViewById(R.id.level_3_container_dev).getVisibility() == View.GONE) {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_up);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_down);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.GONE);
                }
            }
        });
        LinearLayout container = (LinearLayout) level2View.findViewById(R.id.level_3_category_container);
        // 2 = solution and how to
        container
                .addView(
                        generateMoreSubscriptionSubView(
                                R.string.lenovo_id_email_more_subscriptions_solution_and_how_to, MORE_SUBSCRIPTION_SOLUTION),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 1 = user guides and manuals
        container
                .addView(
                        generateMoreSubscriptionSubView(
                                R.string.lenovo_id_email_more_subscriptions_user_guides_and_manuals, MORE_SUBSCRIPTION_USER_GUIDE),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 3 = videos
        container.addView(generateMoreSubscriptionSubView(
                R.string.lenovo_id_email_more_subscriptions_videos, MORE_SUBSCRIPTION_VIDEO),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 0 = drivers and downloads
        container.addView(generateMoreSubscriptionSubView(
                R.string.lenovo_id_email_more_subscriptions_drivers_and_downloads, MORE_SUBSCRIPTION_DRIVER),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return level2View;
    }

    /**
     * The row starts checked when index is already in mMoreSubscriptionList.
     */
    private View generateMoreSubscriptionSubView(int titleid, final int index) {
        final String title = mContext.getString(titleid);
        final View view = generateSubView(title, mMoreSubscriptionList.contains(index));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The (Integer) cast below makes ArrayList.remove(Object) remove the value index.
                // Without it, remove(int) would remove the element at position index, which is a
                // different entry or out of range.
                if (mMoreSubscriptionList.contains(index)) {
                    // unchecked
                    mMoreSubscriptionList.remove((Integer) index);
                    ((ImageView) view.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_unchecked);
                } else {
                    // checked
                    mMoreSubscriptionList.add(index);
                    ((ImageView) view.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_checked);
                }
            }
        });
        return view;
    }

    /**
     * Section holding a single row that toggles CriticalOnlyOrOperateSystem.
     */
    private View generateCriticalOnlyView() {
        final View level2View = View.inflate(mContext, R.layout.category_menu_item_level2, null);
        TextView tv = (TextView) level2View.findViewById(R.id.category_text);
        tv.setText(R.string.lenovo_id_email_more_subscriptions_critical_only);
        RelativeLayout rl = (RelativeLayout) level2View.findViewById(R.id.category_name_dev);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level2View.findViewById(R.id.level_3_container_dev).getVisibility() == View.GONE) {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_up);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_down);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.GONE);
                }
            }
        });
        LinearLayout container = (LinearLayout) level2View.findViewById(R.id.level_3_category_container);
        container.addView(generateCriticalOnlySubView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return level2View;
    }

    /**
     * Adds one row per entry of OperateSystemList, so an empty list gives a header with nothing to
     * expand.
     */
    private View generateOperatingSystemView() {
        final View level2View = View.inflate(mContext, R.layout.category_menu_item_level2, null);
        TextView tv = (TextView) level2View.findViewById(R.id.category_text);
        tv.setText(R.string.lenovo_id_email_more_subscriptions_operating_system);
        RelativeLayout rl = (RelativeLayout) level2View.findViewById(R.id.category_name_dev);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level2View.findViewById(R.id.level_3_container_dev).getVisibility() == View.GONE) {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_up);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) level2View.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_down);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.GONE);
                }
            }
        });
        LinearLayout container = (LinearLayout) level2View.findViewById(R.id.level_3_category_container);
        for (ProductInfo.OperatingSystem os : mProductInfo.OperateSystemList) {
            container.addView(generateOperatingSystemSubView(os), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        return level2View;
    }

    /**
     * Unlike the other rows, this one edits mProductInfo directly instead of a list. Tapping it
     * flips the field between CRITICAL_ONLY_YES and CRITICAL_ONLY_NO.
     */
    private View generateCriticalOnlySubView() {
        final String title = mContext.getString(R.string.lenovo_id_email_more_subscriptions_critical_only);
        final View view = generateSubView(title, CRITICAL_ONLY_YES.equals(mProductInfo.CriticalOnlyOrOperateSystem));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored value, not the icon, decides the toggle, so any value other than
                // CRITICAL_ONLY_YES is treated as unchecked and becomes YES on tap.
                if (CRITICAL_ONLY_YES.equals(mProductInfo.CriticalOnlyOrOperateSystem)) {
                    // unchecked
                    mProductInfo.CriticalOnlyOrOperateSystem = CRITICAL_ONLY_NO;
                    ((ImageView) view.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_unchecked);
                } else {
                    // checked
                    mProductInfo.CriticalOnlyOrOperateSystem = CRITICAL_ONLY_YES;
                    ((ImageView) view.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_checked);
                }
            }
        });
        return view;
    }

    /**
     * Rows are labelled with DisplayName but keyed by Name and Version. For example, Name "A" and
     * Version "1" give the key "A/1", which is added to or removed from mOperatingSystemList.
     */
    private View generateOperatingSystemSubView(final ProductInfo.OperatingSystem os) {
        final String value = os.Name + "/" + os.Version;
        final View view = generateSubView(os.DisplayName, mOperatingSystemList.contains(value));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOperatingSystemList.contains(value)) {
                    // unchecked
                    mOperatingSystemList.remove(value);
                    ((ImageView) view.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_unchecked);
                } else {
                    // checked
                    mOperatingSystemList.add(value);
                    ((ImageView) view.findViewById(R.id.check_button))
                            .setImageResource(R.drawable.category_filter_checked);
                }
            }
        });
        return view;
    }

    /**
     * The three frequency rows act as a single-choice group. A tap writes its constant to
     * EmailFrequency and sets all three icons explicitly, so exactly one shows checked afterwards.
     */
    private View generateEmailFrequencyMonthlyView() {
        final String title = mContext.getString(R.string.lenovo_id_email_frequency_monthly);
        if (mProductInfo.EmailFrequency == EMAIL_FREQUENCY_MONTHLY) {
            mMonthlyView = generateSubView(title, true);
        } else {
            mMonthlyView = generateSubView(title, false);
        }
        mMonthlyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductInfo.EmailFrequency = EMAIL_FREQUENCY_MONTHLY;
                ((ImageView) mMonthlyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_checked);
                ((ImageView) mWeeklyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_unchecked);
                ((ImageView) mDailyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_unchecked);
            }
        });
        return mMonthlyView;
    }

    /**
     * Same single-choice behavior as the monthly row, writing EMAIL_FREQUENCY_WEEKLY.
     */
    private View generateEmailFrequencyWeeklyView() {
        final String title = mContext.getString(R.string.lenovo_id_email_frequency_weekly);
        if (mProductInfo.EmailFrequency == EMAIL_FREQUENCY_WEEKLY) {
            mWeeklyView = generateSubView(title, true);
        } else {
            mWeeklyView = generateSubView(title, false);
        }
        mWeeklyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductInfo.EmailFrequency = EMAIL_FREQUENCY_WEEKLY;
                ((ImageView) mMonthlyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_unchecked);
                ((ImageView) mWeeklyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_checked);
                ((ImageView) mDailyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_unchecked);
            }
        });
        return mWeeklyView;
    }

    /**
     * Same single-choice behavior as the monthly row, writing EMAIL_FREQUENCY_DAILY.
     */
    private View generateEmailFrequencyDailyView() {
        final String title = mContext.getString(R.string.lenovo_id_email_frequency_daily);
        if (mProductInfo.EmailFrequency == EMAIL_FREQUENCY_DAILY) {
            mDailyView = generateSubView(title, true);
        } else {
            mDailyView = generateSubView(title, false);
        }
        mDailyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductInfo.EmailFrequency = EMAIL_FREQUENCY_DAILY;
                ((ImageView) mMonthlyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_unchecked);
                ((ImageView) mWeeklyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_unchecked);
                ((ImageView) mDailyView.findViewById(R.id.check_button))
                        .setImageResource(R.drawable.category_filter_checked);
            }
        });
        return mDailyView;
    }

    /**
     * Inflates one check row with its icon matching checked; the caller attaches the click handler
     * that keeps the icon and the state in step.
     */
    private View generateSubView(String title, boolean checked) {
        final View level3View = View.inflate(mContext, R.layout.category_menu_item_level3, null);
        ImageView checkButton = (ImageView) level3View.findViewById(R.id.check_button);
        if (checked) {
            checkButton.setImageResource(R.drawable.category_filter_checked);
        } else {
            checkButton.setImageResource(R.drawable.category_filter_unchecked);
        }
        TextView tv = (TextView) level3View.findViewById(R.id.category_text);
        tv.setText(title);
        return level3View;
    }

    /**
     * Opens at most one loading dialog. Cancelling it aborts and clears any in-flight request and
     * clears mLoading so that a later save can open a new one.
     */
    private void showLoading() {
        if (mLoading == null) {
            mLoading = CustomDialog.showLoading(mContext, mContext.getString(R.string.lenovo_id_profile_save),
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mHttpHandler != null) {
                                mHttpHandler.cancel();
                                mHttpHandler = null;
                            }
                            mLoading = null;
                        }
                    });
        }
    }

    /**
     * Does nothing when no loading dialog is showing, so the callbacks can call it without
     * checking first.
     */
    private void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    /**
     * Public way to close the dialog. It does nothing when none is open; otherwise it clears
     * mDialog and unregisters from EventBus.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread by EventBus's onEventMainThread naming convention. It drops the
     * reference without dismissing the dialog, so the next showDialog call builds the views again
     * instead of returning early.
     */
    public void onEventMainThread(LocaleChanged event) {
        mDialog = null;
        EventBus.getDefault().unregister(this);
    }

}
