/*
 * Colours the status bar and switches its icons between dark and light. It tries vendor-specific
 * reflection hooks before the standard system UI flags, and also reports navigation and status bar
 * sizes. getStatusBarStyleType probes three reflection paths in a fixed order and returns a code
 * from 1 to 4 for the first that worked. applyStatusBarMode and resetStatusBarMode take that code
 * to set dark or light icons. setStatusBarTheme chains these: it probes, paints the bar through
 * applyStatusBarColor, then picks the icon shade from the app's dark_mode boolean. The reflection
 * helpers catch their exceptions and report failure as false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Sets or clears one bit: with value 0b0100 and bit 0b0001, dark gives 0b0101 and
                // light gives 0b0100, leaving the other vendor flags untouched. If either hidden
                // field is absent the catch returns false.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params object must be written back with setAttributes for the window
                // to pick up the change.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkMode) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // passing 0 with the flag as mask clears only that bit.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;

                // The standard light-status-bar flag is also applied, so icons stay dark where the
                // system honours it.
                if (darkMode) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Mode codes match getStatusBarStyleType: 1 extra-flags path, 2 hidden layout-param flag, 3
     * setStatusBarIconColor, 4 plain system UI flags. Any other value does nothing. This method
     * gives light icons.
     */
    public static void resetStatusBarMode(Activity activity, int mode) {
        if(mode==1) {
            setMiuiStatusBarDarkMode(activity, false);
        }else if(mode==2) {
            setMeizuStatusBarDarkIcon(activity.getWindow(),false);
        }else if(mode==3) {
            setNativeStatusBarDark(activity,false);
        }else if(mode==4) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Same codes as resetStatusBarMode, but sets dark icons.
     */
    public static void applyStatusBarMode(Activity activity, int mode) {
        if(mode==1) {
            setMiuiStatusBarDarkMode(activity, true);
        }else if(mode==2) {
            setMeizuStatusBarDarkIcon(activity.getWindow(),true);
        }else if(mode==3) {
            setNativeStatusBarDark(activity,true);
        }else if(mode==4){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static boolean setNativeStatusBarDark(Activity activity, boolean darkMode) {
        boolean result = false;
        try {
            Class clazz = Class.forName("android.view.Window");
            //获取状态栏图标颜色的方法
            Method extraFlagField = clazz.getDeclaredMethod("setStatusBarIconColor", int.class);

            // Black icons for dark mode, white otherwise. If setStatusBarIconColor does not exist,
            // the catch returns false before any system UI flags are touched.
            int barColor=0;
            if(darkMode) {
                barColor = Color.parseColor("#000000");
            }else {
                barColor = Color.parseColor("#ffffff");
            }
            extraFlagField.invoke(activity.getWindow(),barColor);

            result=true;
            // The light-status-bar flag is only added from API 25 (N_MR1) upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (darkMode) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
    /**
     * 设置深色状态栏并返回所用方式
     * @param activity
     * 1：MIUI；2：魅族；3：原生；4：其它
     */
    public static int getStatusBarStyleType(Activity activity){
        // Stops at the first helper that returns true. Each successful probe has already applied
        // dark icons, so 1 to 3 name the working path, and 4 means none succeeded and nothing was
        // changed by the probe.
        int type=0;
        //miui
        if(setMiuiStatusBarDarkMode(activity, true)) {
            type=1;
        }else if(setMeizuStatusBarDarkIcon(activity.getWindow(), true)) {//Flyme
            type=2;
        }else if(setNativeStatusBarDark(activity, true)) {//native
            type=3;
        }else {
            type=4;
        }
        return type;
    }
    /**
     * 设置内容布局是否适应系统窗口
     * @param activity
     * @param fitSystemWindows
     */
    public static void setContentFitsSystemWindows(Activity activity,boolean fitSystemWindows) {
        //获取父布局
        ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        // With no child in the content frame nothing is changed.
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(fitSystemWindows);
        }
    }
    /**
     * Reads the qemu.hw.mainkeys system property by reflection; returns null if the call fails or
     * yields a non-String.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static String getSystemMainKeysProperty() {
        String s = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", new Class[] {
                    String.class
            });
            get.setAccessible(true);
            Object name = get.invoke(null, new Object[] {
                    "qemu.hw.mainkeys"
            });
            if (name instanceof String) {
                s = (String) name;
            }
        } catch (Throwable e) {
        }
        return s;
    }

    /**
     * The system resource config_showNavigationBar gives the default. The property then overrides
     * it: "1" means no navigation bar and "0" forces one. Without that resource, a device with a
     * permanent menu key is taken to have no navigation bar.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            hasNavigationBar = rs.getBoolean(id);
            String systemKey = getSystemMainKeysProperty();
            if ("1".equals(systemKey)) {
                hasNavigationBar = false;
            } else if ("0".equals(systemKey)) {
                hasNavigationBar = true;
            }
        } else {
            hasNavigationBar = !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
        return hasNavigationBar;
    }

    public static int getNavigationBarHeight(Context context) {
        if (hasNavigationBar(context)) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");

            // Returns 0 when no navigation bar is reported or the dimen resource is not found.
            if (resourceId > 0) {
                int height = resources.getDimensionPixelSize(resourceId);
                return height;
            }
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);

        return height;
    }

    /**
     * The color argument is a colour resource id, resolved here before painting.
     */
    public static void setStatusBarTheme(Activity activity,
                                         int color,
                                         boolean fitSystemWindows){
        int type=getStatusBarStyleType(activity);
        if(type!=0){
            int newColor=HelpApp.getInstance().getColor(color);
            // The bar is painted before the icon mode is set, because applyStatusBarColor
            // overwrites system UI visibility with LAYOUT_FULLSCREEN|LAYOUT_STABLE. Running it
            // afterwards would drop the LIGHT_STATUS_BAR flag that the mode call adds.
            applyStatusBarColor(activity,newColor,fitSystemWindows);
            // With the dark_mode resource true, icons are switched to light; otherwise to dark.
            if(HelpApp.getInstance().getResources().getBoolean(R.bool.dark_mode)){
                resetStatusBarMode(activity,type);
            }else{
                applyStatusBarMode(activity,type);
            }
        }else {
            setStatusBarColor(activity,color);
        }
    }
    /**
     * Resolves the colour resource and always lets content fit the system windows.
     */
    public static void setStatusBarColor(Activity activity,int statusColor){
        Resources resources = activity.getResources();
        int color=resources.getColor(statusColor);
        applyStatusBarColor(activity,color,true);
    }
    /**
     * 设置状态栏颜色
     * @param activity
     * @param statusColor
     * @param fitSystemWindows
     */
    public static void applyStatusBarColor(Activity activity,int statusColor,boolean fitSystemWindows) {
        Window window;
        window = activity.getWindow();
        // setStatusBarColor only takes effect with the translucent flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, so these steps precede it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lays content out under the status bar; fitsSystemWindows on the content root then
        // decides whether it is padded back out of it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        StatusBarUtils.setContentFitsSystemWindows(activity,fitSystemWindows);
    }

}
