/*
 * A clickable search bar whose behaviour is chosen by an integer search type read from XML or set
 * later. A click logs an analytics event tagged with a source derived from that type, then takes
 * one of three routes. Type 5 opens the forum search web page for the saved language. Any other
 * type opens the in-app search page when support info is available, or the forum search page when
 * it is not. The cid tag set by the caller travels with the in-app search arguments.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ArcViewAttrs;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.PromoUrlUtils;
import unnamed.RequestHelper;
import unnamed.SearchTask;
import unnamed.ServiceNavigator;
import unnamed.ShopAvailability;
import unnamed.StringUtils;

/**
 * searchType drives both the analytics source and the search category. Values 0 to 5 have named
 * sources, and anything else falls back to "default".
 */
public class SearchHintView extends FrameLayout implements View.OnClickListener {

    public int searchType;
    public String cidTag;

    /**
     * Maps a lower-cased language code to a forum id, which becomes the fid query value of the
     * forum search URL.
     */
    public static HashMap<String, String> forumIdsByLanguage;

    static {
        forumIdsByLanguage = new HashMap<>();
        forumIdsByLanguage.put("en","96");
        forumIdsByLanguage.put("es","98");
        forumIdsByLanguage.put("de","445");
        forumIdsByLanguage.put("ru","869");
        forumIdsByLanguage.put("pt","2139");
        // A second put for an existing key replaces its value, so "ru" resolves to "2501".
        forumIdsByLanguage.put("ru","2501");
        forumIdsByLanguage.put("ua","2600");
        forumIdsByLanguage.put("cs","2640");
        forumIdsByLanguage.put("pl","2735");
        forumIdsByLanguage.put("tr","2813");
    }

    public SearchHintView(@NonNull Context context) {
        this(context, null);
    }

    public Context context;

    public SearchHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads the search type from the styled attributes before the layout is inflated. When no
        // attribute is given, the type is 0.
        TypedArray a = context.obtainStyledAttributes(attrs, ArcViewAttrs.SearchHintView, 0, 0);
        // getInteger(default = 0)
        searchType = a.getInteger(0, 0);
        a.recycle();
        addHintLayout();
    }

    /**
     * The hint layout is inflated without a parent and added as the only child. The click listener
     * sits on that child, so taps anywhere on it reach onClick.
     */
    public final void addHintLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_hint_layout, null);
        addView(view);
        view.setOnClickListener(this);
    }

    /**
     * Maps the type to a search category: 1 to 3 give "product", 4 gives "support", and 0, 5 or
     * any other value gives an empty string.
     */
    private String getSearchType() {
        switch (searchType) {
            case 1:
            case 2:
            case 3:
                return "product";
            case 4:
                return "support";
            default:
                return "";
        }
    }

    /**
     * Maps the type to the analytics and navigation source label. For example, 2 gives
     * "shop_hybris", and an unknown value such as 9 gives "default".
     */
    private String getSourceByType() {
        switch (searchType) {
            case 0:
                return "default";
            case 1:
                return "home";
            case 2:
                return "shop_hybris";
            case 3:
                return "shop_flash";
            case 4:
                return "service";
            case 5:
                return "forum";
            default:
                return "default";
        }
    }

    /**
     * Builds the forum search URL from the saved language, adds the forum promo parameters, opens
     * it, and then starts a SearchTask tagged with the same fid.
     */
    public final void openForumSearchPage(Context context) {

        // The saved language is lower-cased so that it matches the lower-case keys in the table.
        String language = LocaleStorage.getSavedLanguage().toLowerCase();
        String fid = forumIdsByLanguage.get(language);
        // If StringUtils reports the id as empty, the id "96" is used, which is the same value
        // stored for "en".
        if(StringUtils.isEmpty(fid)){
            fid = "96";
        }
        String url = AppConfig.getBaseUrl() + "web/forum/searchpage/tab/posts?fid="+fid;
        url = PromoUrlUtils.appendForumsPromo(url);
        ServiceNavigator.openUrl(context, url);
        new SearchTask(new RequestHelper("forum","forum_web", fid)).start();

    }

    /**
     * Analytics is sent before navigation, so every tap is logged whichever page opens.
     */
    @Override
    public void onClick(View view) {

        Map<String, String> params = new HashMap<>();

        params.put("source", getSourceByType());

        AnalyticsMonitor.getInstance().uploadClickEvent("search", params);

        if (searchType == 5) {
            openForumSearchPage(view.getContext());
        } else {
            // The in-app search page needs support info that reports it is available. If that info
            // is null or unavailable, the user is sent to the forum search page instead.
            ShopAvailability supportInfo = LocaleStorage.getSupportInfo();
            if (supportInfo != null && supportInfo.isAvailable()) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", getSearchType());
                // cidTag may still be null here if setCidTag was never called.
                bundle.putString("CID", cidTag);
                bundle.putString("SOURCE", getSourceByType());
                ServiceNavigator.startSimplePageNoTitleArgs(view.getContext(), SimplePageType.SEARCH_OVER_PAGE, bundle);
            } else {
                // This branch starts the page from the context stored at construction, while the
                // other branches use the clicked view's context.
                ServiceNavigator.startSimplePageNoTitle(context, SimplePageType.SEARCH_FORUM);
            }
        }
    }

    /**
     * The value is read only when a tap opens the in-app search page.
     */
    public void setCidTag(String cidTag) {
        this.cidTag = cidTag;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
