/*
 * Builds community URLs from the app's base URL and keeps the forum choice in HelpPreferences. The
 * instance fields are fixed at construction, and getCommunityUrl picks one of them from the saved
 * language and the selected product. The static methods store and read a forum type and three
 * per-type URLs. Types 40, 41 and 42 map to those URLs, -1 means no forum, and values above 0
 * count as selected.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

/**
 * 论坛链接
 */
public class ForumLinks {

  // Served by the app's web API (AppConfig.getBaseUrl()): web/forum/... and web/solution/{id}.
  public final String forumRootUrl = AppConfig.getBaseUrl() + "web/forum/";
  public final String jpSupportUrl = AppConfig.getBaseUrl() + "web/solution/ht118436";
  /**
   * forumRootUrl must stay declared above the fields that read it, because instance initializers
   * run in text order.
   */
  public final String spanishForumUrl =
      forumRootUrl + "t5/Comunidad/ct-p/Community-ES?profile.language=es";
  public final String germanForumUrl =
      forumRootUrl + "t5/Deutsche-Community/ct-p/Community-DE?profile.language=de";
  public final String russianForumUrl =
      forumRootUrl + "t5/%D0%A1%D0%BE%D0%BE%D0%B1%D1%89%D0%B5%D1%81%D1%82%D0%B2%D0%BE"
          + "/ct-p/Community-RU?profile.language=ru";
  public final String portugueseForumUrl =
      forumRootUrl + "t5/Comunidade/ct-p/community_pt";
  public final String spanishPhoneForumUrl = forumRootUrl
      + "t5/Comunidad-Telefonos/ct-p/ComunidadTelefonos?profile.language=es";
  public final String portuguesePhoneForumUrl =
      forumRootUrl + "t5/Comunidade-Telefones/ct-p/ComunidadeTelefones";
  public final String phoneForumUrl = forumRootUrl + "t5/Phone-Community/ct-p/PhoneCommunity";

  /**
   * Clears the three stored URLs and sets the type to 0. That state counts neither as selected (>
   * 0) nor as no forum (-1).
   */
  public static void resetForumSettings() {
    HelpPreferences.putString2("forum_lenovo_url", "");
    HelpPreferences.putString2("forum_gaming_url", "");
    HelpPreferences.putString2("forum_edu_url", "");
    HelpPreferences.putInt("select_forum_type", 0);
  }

  /**
   * Any other type, 0 and -1 included, yields an empty string.
   */
  public static String getForumUrlByType(int type) {
    switch (type) {
      case 40:
        return HelpPreferences.getString2("forum_lenovo_url");
      case 41:
        return HelpPreferences.getString2("forum_gaming_url");
      case 42:
        return HelpPreferences.getString2("forum_edu_url");
      default:
        return "";
    }
  }

  public static int getForumType() {
    return HelpPreferences.getInt2("select_forum_type");
  }

  public static String getCurrentForumUrl() {
    return getForumUrlByType(getForumType());
  }

  public static boolean isForumSelected() {
    return getForumType() > 0;
  }

  public static boolean isNoForumSelected() {
    return getForumType() == -1;
  }

  /**
   * The gaming and edu types are 41 and 42; type 40 is excluded.
   */
  public static boolean isGamingOrEduForum() {
    int type = getForumType();
    return type == 41 || type == 42;
  }

  public static void saveForumSetting(String key, String value) {
    HelpPreferences.putString2(key, value);
  }

  public static void saveForumType(int type) {
    HelpPreferences.putInt("select_forum_type", type);
  }

  /**
   * Japanese, matched case-insensitively, keeps jpSupportUrl for both product kinds. Phone-brand
   * products then choose between the es, pt or general phone forums, and others between the es,
   * pt, ru, de or root forums.
   */
  public String getCommunityUrl() {
    DeviceInfoProvider registry = new DeviceInfoProvider(HelpApp.getInstance());
    SavedProduct productInfo2 = registry.getSelectedProduct();
    boolean phoneBrand = productInfo2 != null && productInfo2.isMotoBrand();

    String url = jpSupportUrl;
    String language = LocaleStorage.getSavedLanguage();
    if (phoneBrand) {
      // Languages are compared case-insensitively, so "es" and "ES" pick the same URL.
      boolean isJp = language.equalsIgnoreCase("JA");
      if (!isJp) {
        if (language.equalsIgnoreCase("es")) {
          url = spanishPhoneForumUrl;
        } else if (language.equalsIgnoreCase("pt")) {
          url = portuguesePhoneForumUrl;
        } else {
          url = phoneForumUrl;
        }
      }
    } else {
      if (!language.equalsIgnoreCase("JA")) {
        if (language.equalsIgnoreCase("es")) {
          url = spanishForumUrl;
        } else if (language.equalsIgnoreCase("pt")) {
          url = portugueseForumUrl;
        } else if (language.equalsIgnoreCase("ru")) {
          url = russianForumUrl;
        } else if (language.equalsIgnoreCase("de")) {
          url = germanForumUrl;
        } else {
          url = forumRootUrl;
        }
      }
    }

    return url;
  }
}
