package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 本地化上下文工具类，提供语言环境相关的工具方法。
 * 主要功能包括：
 * 1. 根据语言信息或应用内存储的语言信息创建 Context 的语言配置；
 * 2. 根据语言代码或国家代码查找合适的 Locale；
 * 3. 处理默认语言回退策略。
 * 提供的所有方法均为静态工具方法，无需实例化即可调用。
 */
public class LocaleContextUtils {

    /**
     * 设置当前应用的 Locale 为与给定语言码相匹配的 {@link Locale}。
     *
     * @param context 当前应用的 Context。
     * @param lang    目标语言码（如 zh, en）。
     * @return 本地化后的 Context。
     */
    public static Context createContextForLanguage(Context context, String lang) {
        // Only forwards, so it has the same fallback to the system locale as
        // createLocalizedContext.
        return createLocalizedContext(context, lang);
    }


    /**
     * 根据给定的语言创建一个本地化的 Context。
     * 此方法会检查系统中是否支持指定的语言，如不支持，则使用系统首选语言。
     *
     * @param context 上下文
     * @param language 应用语言
     * @return 包含新 Locale 配置的 Context。
     */
    public static Context createLocalizedContext(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // This never yields null: an unknown or empty code falls back to the system preferred
        // locale.
        Locale locale = findLocaleOrDefault(language);
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }


    /**
     * 解析给定语言码对应的 Locale。
     * <p>
     * 如果语言码无法匹配，则使用系统首选的 Locale。
     * </p>
     *
     * @param language 待解析的语言码，如 "en"、"zh"。
     * @return 对应的 Locale，如果无法确定则返回系统首选 Locale
     */
    public static Locale findLocaleOrDefault(String language) {
        Locale locale = findLocaleByLanguage(language);
        if (locale == null) {
            Logger.log("---系统语言不支持当前语言，将要使用系统首选语言, 不支持-> " + language);
            locale = getSystemLocale();
        }
        return locale;
    }

    /**
     * 与 {@link #findLocaleOrDefault(String)} 相同。
     */
    public static Locale resolveLocale(String language) {
        return findLocaleOrDefault(language);
    }

    /**
     * 根据语言码查找匹配的 Locale，优先返回国家码与已保存国家码一致的 Locale。
     *
     * @param language 语言码，如 "zh", "en"。
     * @return 匹配的 Locale，如无匹配返回 null。
     */
    public static Locale findLocaleByLanguage(String language) {
        // A null or empty code returns null, which findLocaleOrDefault turns into the system
        // locale.
        if (StringUtils.isEmpty(language)) return null;

        Locale result = null;
        Locale[] availableLocales = Locale.getAvailableLocales();
        for (Locale locale : availableLocales) {
            if (language.equalsIgnoreCase(locale.getLanguage())) {
                // The first locale with a matching language is kept as the fallback, in
                // getAvailableLocales order.
                if (result == null) {
                    result = locale;
                }
                // A locale whose country matches the saved country wins at once. For "en" with
                // saved country "GB", en_GB is returned if available, otherwise the first "en"
                // locale found.
                if (locale.getCountry().equalsIgnoreCase(LocaleStorage.getSavedCountry())) {
                    return locale;
                }
            }
        }

        return result;
    }

    /**
     * 根据国家码查找匹配的 Locale。
     *
     * @param country 国家码，如 "CH", "US"。
     * @return 匹配的 Locale，如无匹配返回 null。
     */
    public static Locale findLocaleByCountry(String country) {
        if (StringUtils.isEmpty(country)) return null;
        Locale[] availableLocales = Locale.getAvailableLocales();
        for (Locale locale : availableLocales) {
            // The first locale with this country is returned, so its language depends on array
            // order.
            if (country.equalsIgnoreCase(locale.getCountry())) {
                return locale;
            }
        }
        return null;
    }

    /**
     * 获取系统首选 Locale；若其国家码为空则使用默认 Locale。
     */
    public static Locale getSystemLocale() {
        // Takes the first entry of the user's preferred locale list.
        Locale systemLocale = LocaleList.getDefault().get(0);
        // A language-only entry such as "en" has no country, so Locale.getDefault() is used
        // instead.
        if (TextUtils.isEmpty(systemLocale.getCountry())) {
            systemLocale = Locale.getDefault();
        }
        return systemLocale;
    }

    /**
     * 根据保存的语言配置创建默认的 Context。
     *
     * @param context 作用的上下文
     * @return 包含新Locale 配置的 Context
     */
    public static Context createDefaultContext(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Built straight from the saved language and country, without checking that such a locale
        // is available.
        Locale locale = new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
