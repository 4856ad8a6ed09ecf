/*
 * Maps a warranty start and end date string to one alert that carries title and description string
 * resources. verifyStatus measures both dates with DateUtils.daysSince and checks the start first:
 * a positive count up to 90 picks an In alert by the smallest bound of 5, 15, 30 or 90 that it
 * fits. Only if that gives nothing does a negative end count pick an Out alert the same way, and
 * anything else gives NoAlert.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.lenovo.serviceit.R;

public enum WarrantyAlert {
    NoAlert(0, R.string.sp_string_default_value, R.string.sp_string_default_value, 0),
    In5Days(1, R.string.str_congratulations_on_your_new_pc, R.string.str_lenovo_recommends_checking_your_support_plan, 5),
    In15Days(2, R.string.str_get_the_services_coverage, R.string.str_having_the_right_services_coverage_is_important, 15),
    In30Days(3, R.string.str_make_sure_you_have_the_coverage, R.string.str_repairs_can_be_costly, 30),
    In90Days(4, R.string.str_time_is_running_out, R.string.str_the_opportunity_to_upgrade, 90),

    Out5Days(11, R.string.str_your_pc_warranty_will, R.string.str_extend_your_pc_warranty, -5),
    Out15Days(12, R.string.str_your_pc_warranty, R.string.str_extend_your_pc_warranty, -15),
    Out30Days(13, R.string.str_your_services_plan_is_close_to_expiring, R.string.str_extend_your_support_plan_to_ensure, -30),
    Out90Days(14, R.string.str_your_system_warranty_only, R.string.str_your_system_warranty_is_expiring, -90);

    @StringRes
    private final int title;
    @StringRes
    private final int desc;
    /**
     * Bucket bound in days, positive for alerts chosen from the start date and negative for those
     * chosen from the end date; NoAlert uses 0.
     */
    private final int type;

    WarrantyAlert(int id, @StringRes int title, @StringRes int desc, int type) {
        this.title = title;
        this.desc = desc;
        this.type = type;
    }

    public static WarrantyAlert verifyStatus(String startStr,String endStr) {
        if (TextUtils.isEmpty(startStr)||TextUtils.isEmpty(endStr)) {
            Logger.error("The start or end time must not be empty");
            // Null or empty input yields NoAlert rather than an exception.
            return NoAlert;
        }
        int startPeriod = DateUtils.daysSince(startStr);
        int endPeriod = DateUtils.daysSince(endStr);
        Logger.debug("WarrantyStatus->startPeriod:"+startPeriod+";endPeriod:"+endPeriod);
        // Example: startPeriod 20 is over 5 and 15 but within 30, so In30Days; with startPeriod
        // 100 this branch returns nothing and the end check runs.
        if (startPeriod > 0) {
            if (startPeriod <= 5) {
                return In5Days;
            } else if (startPeriod <= 15) {
                return In15Days;
            } else if (startPeriod <= 30) {
                return In30Days;
            } else if (startPeriod <= 90) {
                return In90Days;
            }
        }
        if (endPeriod < 0) {
            // Example: endPeriod -12 gives out 12, over 5 but within 15, so Out15Days; -120 gives
            // out 120, past 90, so NoAlert.
            int out = Math.abs(endPeriod);
            if (out <= 5) {
                return Out5Days;
            } else if (out <= 15) {
                return Out15Days;
            } else if (out <= 30) {
                return Out30Days;
            } else if (out <= 90) {
                return Out90Days;
            }
        }
        return NoAlert;
    }

    /**
     * Resolved through the given context, so the text follows that context's resources, such as
     * its locale.
     */
    public String getDesc(Context context) {
        return context.getString(desc);
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }

    /**
     * Returns the signed day bound, for example -15 for Out15Days.
     */
    public int getType() {
        return type;
    }
}
