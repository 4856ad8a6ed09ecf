/*
 * Inflates a tappable search hint and, on tap, sends the user to a search page chosen by the
 * search type and the session state. Callers set the type and category tag through the setters,
 * and onClick reads both at tap time. Type 3 skips the session check and opens a forum web search,
 * with the forum id taken from the current language through the static map.
 */
package com.lenovo.serviceit.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

import java.util.HashMap;

import unnamed.StringUtils;
import unnamed.SessionInfo;
import unnamed.UrlBuilder;
import unnamed.PageType;
import unnamed.Navigator;
import unnamed.AppConfig;

public class SearchHintView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public String cidTag;
    public int searchType;
    /**
     * Maps a lowercase language code to a forum id for openSearchPage. A code that has no entry
     * falls back to the id stored for "en".
     */
    public static HashMap<String, String> forumIds = new HashMap<>();
    static {
        forumIds.put("en", "96");
        forumIds.put("es", "98");
        forumIds.put("de", "445");
        forumIds.put("ru", "869");
        forumIds.put("pt", "2139");
        forumIds.put("ru", "2501");
        forumIds.put("ua", "2600");
        forumIds.put("cs", "2640");
        forumIds.put("pl", "2735");
        forumIds.put("tr", "2813");
    }

    public SearchHintView(@NonNull Context context) {
        this(context, null);
    }

    public SearchHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addHintView();
    }

    /**
     * Runs from the constructor, so the hint exists as soon as the view does. The click listener
     * is attached to the inflated child, not to this frame.
     */
    public final void addHintView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_hint_layout, null);
        addView(view);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // search type 3 opens the forum web search directly
        if (searchType == 3) {
            openSearchPage(view.getContext());
            return;
        }
        // With a session that reports itself available, the search-over page opens with the type
        // and tag passed as TYPE and CID. Otherwise the forum search page opens with no arguments.
        SessionInfo session = AppConfig.getSessionInfo();
        if (session != null && session.isAvailable()) {
            Bundle arg = new Bundle();
            arg.putInt("TYPE", searchType);
            arg.putString("CID", cidTag);
            Navigator.openPageWithArgs(view.getContext(), PageType.SEARECH_OVER_PAGE, arg);
        } else {
            Navigator.openPage(context, PageType.SEARCH_FORUM);
        }
    }

    public final void openSearchPage(Context context) {
        String url = "https://forums.example/searchpage/tab/posts?fid=";

        // Lowercased so that a code such as "EN" still matches the "en" key.
        String lang = AppConfig.getLanguageCode().toLowerCase();
        String fid = forumIds.get(lang);
        // Uses the same id as "en" when the lookup gives no usable id.
        if (StringUtils.isEmpty(fid)) {
            fid = "96";
        }
        // The id is appended after the fid= query key. For example, code "de" ends the address
        // with fid=445.
        url += fid;
        Navigator.openWebPage(context, UrlBuilder.build(url));
    }


    public void setCidTag(String cidTag) {
        this.cidTag = cidTag;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
