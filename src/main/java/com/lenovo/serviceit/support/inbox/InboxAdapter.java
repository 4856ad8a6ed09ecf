/*
 * Binds inbox messages to list rows in a shimmer-capable quick adapter and handles taps on them.
 * Each row shows the image, title, body and a relative time built by formatTime. A tap goes to
 * onMessageClick, which picks an action from the message type and, for the three link types,
 * reports engagement through uploadEngagement. The upgrade promotion type opens a dialog on
 * tablets and a full page elsewhere.
 */
package com.lenovo.serviceit.support.inbox;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.DialogSystemUpgradePromotionBinding;
import com.lenovo.serviceit.databinding.ItemInboxMessageBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.router.SimpleActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.BannerView;
import unnamed.CustomDialog;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.InboxNews;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.SimplePageType;
import unnamed.ProductNavigator;
import unnamed.DeviceUtils;
import unnamed.ServiceNavigator;

public class InboxAdapter extends BaseShimmerQuickAdapter<InboxNews, InboxAdapter.ViewHolder> {

    public InboxAdapter() {
        super(R.layout.item_inbox_message);
    }

    /**
     * Shows the upgrade promotion in a custom dialog; the layout is inflated with no parent
     * because the dialog hosts it, and its close button dismisses the dialog.
     */
    public static void showUpgradePromotion(Context context) {
        CustomDialog dialog = new CustomDialog(context, 1);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DialogSystemUpgradePromotionBinding promotionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_system_upgrade_promotion, null, false);
        promotionBinding.promotionView.setCloseListener(v -> dismissDialog(dialog, v));
        dialog.setCustomView(promotionBinding.getRoot());
        dialog.show();
    }

    public static void dismissDialog(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void convertContent(ViewHolder helper, InboxNews item) {
        // A holder at NO_POSITION (-1) is no longer tied to an adapter item, so nothing is bound.
        if (helper.getAdapterPosition() == -1) {
            return;
        }
        // Hides the shimmer placeholder so the real content shows.
        helper.binding.fakeShimmer.setVisibility(View.GONE);
        Context context = helper.binding.getRoot().getContext();
        DefaultProviderRegistry.getInstance().loadImage(helper.binding.ivMsgPic, item.getImg(),
                new ImageOptions.ImageOptionsBuilder(R.drawable.ic_image_stub_l, R.drawable.ic_image_stub_l));
        helper.binding.tvMsgTitle.setText(item.getTitle());
        helper.binding.tvMsgContent.setText(item.getBody());

        // The clock icon is sized to icon_size_small first, because setCompoundDrawablesRelative
        // draws a drawable at its existing bounds; if the drawable is missing the time text has no
        // icon.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_inbox_message_time, null);
        int iconSize = (int) (context.getResources().getDimension(R.dimen.icon_size_small));
        if (null != drawable) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            helper.binding.tvMsgTime.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        // An empty result, such as for a message dated after now, hides the time view instead of
        // leaving blank space.
        String time = formatTime(item.getCreateTime());
        if (!TextUtils.isEmpty(time)) {
            helper.binding.tvMsgTime.setVisibility(View.VISIBLE);
            helper.binding.tvMsgTime.setText(time);
        } else {
            helper.binding.tvMsgTime.setVisibility(View.GONE);
        }
        // The listener captures this row's item, so rebinding a recycled holder replaces it with
        // the new message.
        helper.binding.getRoot().setOnClickListener(v -> onMessageClick(item, context, v));
    }

    /**
     * Formats a message time relative to now, reading both in UTC. The same day gives HH:mm and
     * the same week gives the weekday name. The previous week gives the last-week string, earlier
     * this year gives MM-dd, and earlier years give a locale-ordered date. Returns "" when the
     * message is not older than now.
     */
    public final String formatTime(long time) {
        // The output locale comes from the saved language and country, so weekday names and
        // formats follow the app's chosen language.
        String locale = LocaleStorage.getSavedLanguage();
        String country = LocaleStorage.getSavedCountry();
        Locale locale1 = new Locale(locale, country);
        String timePattern = "HH:mm";
        SimpleDateFormat sdf1 = new SimpleDateFormat(timePattern, locale1);
        String monthDayPattern = "MM-dd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(monthDayPattern, locale1);
        // getBestDateTimePattern reorders the year-month-day skeleton for the language locale;
        // this pattern is used for messages from earlier years.
        String datePattern = android.text.format.DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat(datePattern, locale1);
        // Both calendars use UTC, so the year, day and week comparisons below read the same clock.
        Calendar systemTime = Calendar.getInstance();
        TimeZone utc = TimeZone.getTimeZone("UTC");
        systemTime.setTimeZone(utc);
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeZone(utc);
        msgCal.setTimeInMillis(time);

        String friendlyTime = "";
        Logger.debug("MsgTime:" + sdf3.format(msgCal.getTime()));
        if (systemTime.after(msgCal)) {
            int sysYear = systemTime.get(Calendar.YEAR);
            int reportYear = msgCal.get(Calendar.YEAR);
            // Day and week checks run only within the same year, so a message from the last day of
            // the previous year takes the full-date branch even if it was yesterday.
            if (sysYear == reportYear) {//same year
                int sysDay = systemTime.get(Calendar.DAY_OF_YEAR);
                int repDay = msgCal.get(Calendar.DAY_OF_YEAR);
                int sysWeekOfYear = systemTime.get(Calendar.WEEK_OF_YEAR);
                int repWeekOfYear = msgCal.get(Calendar.WEEK_OF_YEAR);
                if (sysDay == repDay) {//today
                    Logger.debug("today");
                    friendlyTime = sdf1.format(msgCal.getTime());
                } else if (sysWeekOfYear == repWeekOfYear) {//within this week
                    Logger.debug("this week");
                    Calendar instance = Calendar.getInstance();
                    Map<String, Integer> res = instance.getDisplayNames(Calendar.DAY_OF_WEEK, Calendar.LONG, locale1);
                    if (res != null) {
                        for (Map.Entry<String, Integer> entry : res.entrySet()) {
                            String key = entry.getKey();
                            int value = entry.getValue();
                            int field = msgCal.get(Calendar.DAY_OF_WEEK);
                            if (field == value) {
                                Logger.debug("day of week:" + field + ";value:" + value);
                                friendlyTime = key;
                                break;
                            }
                        }
                    } else {
                        Logger.error("displayNames:null");
                    }
                } else {//last week or earlier this year
                    // Weeks are compared by WEEK_OF_YEAR difference: now in week 10 and a message
                    // in week 9 gives 1 and the last-week string, while week 7 gives 3 and a
                    // month-day such as 02-14.
                    int sysWeek = sysWeekOfYear - repWeekOfYear;
                    if (sysWeek == 1) {
                        Logger.debug("last week");
                        friendlyTime = mContext.getString(R.string.str_last_week);
                    } else {
                        friendlyTime = sdf2.format(msgCal.getTime());
                    }
                }
            } else {//last year or earlier
                // Messages from earlier years print the full date with the locale-ordered pattern.
                friendlyTime = sdf3.format(msgCal.getTime());
                Logger.debug("earlier:" + friendlyTime);
            }
        } else {//message time is after the system time
            Logger.error("The clock system is not correct");
        }
        Logger.debug("friendlyTime:" + friendlyTime);
        return friendlyTime;
    }

    /**
     * Picks the action from the message type; a type matching none of the four branches, or a link
     * type with an empty URL, does nothing.
     */
    public final void onMessageClick(InboxNews item, Context context, View v) {
        if (TextUtils.equals(item.getType(), "link") && !TextUtils.isEmpty(item.getUrl())) {
            ServiceNavigator.openUrl(context, item.getUrl());
            //upload analytic
            uploadEngagement(item.getId());
        } else if (TextUtils.equals(item.getType(), "help_link")) {
            // Unlike the plain link type, the URL is passed on without an emptiness check.
            ProductNavigator.openHelpUrl(context, item.getUrl());
            //upload analytic
            uploadEngagement(item.getId());
        } else if (TextUtils.equals(item.getType(), "external_native_link")) {
            try {
                // The message URL is used as the intent action; any failure to start it, such as
                // no matching activity, is logged and engagement is still reported.
                Intent intent = new Intent(item.getUrl());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                HelpApp.getInstance().startActivity(intent);
            } catch (Exception e) {
                Logger.error(e);
            }
            //upload analytic
            uploadEngagement(item.getId());
        } else if (TextUtils.equals(item.getType(), "system_upgrade_promotion")) {
            // No engagement is reported for this type. Tablets get the promotion in a dialog;
            // other devices open SimpleActivity with the promotion page type and a title flag.
            if (DeviceUtils.isTablet()) {
                //show upgrade tips in dialog
                showUpgradePromotion(context);
            } else {
                //otherwise navigate to upgrade tips fragment
                Intent intent = new Intent(context, SimpleActivity.class);
                intent.putExtra("BUNDLE_KEY_PAGE", SimplePageType.SYSTEM_UPGRADE_PROMOTION.getValue());
                intent.putExtra("BUNDLE_KEY_TITLE", true);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Sends a message_engagement click event with the message id as option and inbox as source; a
     * null or empty id sends nothing.
     */
    public final void uploadEngagement(String id) {
        if (!TextUtils.isEmpty(id)) {
            HashMap<String, String> values = new HashMap<String, String>() {
                {
                    put("option", id);
                    put("source", "inbox");
                }
            };
            AnalyticsMonitor.getInstance().uploadClickEvent("message_engagement", values);
        }
    }

    /**
     * Holds the row's data binding and gives the picture and its shimmer placeholder the same
     * small corner radius, each through its own BannerView.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ItemInboxMessageBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemInboxMessageBinding.bind(itemView);
            BannerView bannerView = new BannerView(binding.ivMsgPic);
            Resources resources = itemView.getContext().getResources();
            bannerView.setCornerRadius(resources.getDimension(R.dimen.bg_small_corner));
            bannerView = new BannerView(binding.fakeShimmer);
            bannerView.setCornerRadius(resources.getDimension(R.dimen.bg_small_corner));
        }
    }
}
