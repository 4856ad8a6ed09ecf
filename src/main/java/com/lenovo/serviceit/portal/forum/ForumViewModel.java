/*
 * Turns repository search results into the forum entry emitted to ForumFragment. loadProduct
 * starts a search with the current product id, and results reach applyForumData through the
 * MediatorLiveData. applyForumData saves the per-community URLs, sets the external flag, chooses
 * the URL and saved forum type, then emits currentEntry. selectCommunity skips the repository and
 * emits a URL for the chosen community directly.
 */
package com.lenovo.serviceit.portal.forum;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfoProvider;
import unnamed.ForumLinks;
import unnamed.Forum;
import unnamed.SavedProduct;
import unnamed.Resource;
import unnamed.ViewModelWrapper;

public class ForumViewModel extends ViewModel {

    @SuppressLint("StaticFieldLeak")
    public boolean hasSelected;
    public boolean external;
    public final ViewModelWrapper repository;
    /**
     * One Forum instance is mutated and re-emitted, so every observer receives the same object
     * each time.
     */
    public final Forum currentEntry;
    public final ForumLinks fallbackUrls;
    public MediatorLiveData<Forum> entryLiveData;

    public ForumViewModel(ViewModelWrapper repository) {
        this.repository = repository;
        currentEntry = new Forum();
        fallbackUrls = new ForumLinks();
        entryLiveData = new MediatorLiveData<>();
        entryLiveData.addSource(this.repository.getResults(), this::applyForumData);
    }


    private void applyForumData(Resource response) {
        // A failed response skips the list handling and leaves external and the saved URLs as they
        // were, but still chooses and emits an entry.
        if (response.isSuccess()) {
            List<Forum> forums = (List<Forum>) response.getRes();
            if (forums != null && !forums.isEmpty()) {
                for (Forum forum : forums) {
                    // external ends up matching the last matching item in list order: [board,
                    // gaming] gives true, while [gaming, board] gives false.
                    if (forum.Type.equals("board") && !TextUtils.isEmpty(forum.URL)) {
                        external = false;
                        currentEntry.URL = forum.URL;
                        ForumLinks.saveForumSetting("forum_lenovo_url", forum.URL);
                    }
                    if (forum.Type.equals("gaming") && !TextUtils.isEmpty(forum.URL)) {
                        external = true;
                        ForumLinks.saveForumSetting("forum_gaming_url", forum.URL);
                    }

                    if (forum.Type.equals("education") && !TextUtils.isEmpty(forum.URL)) {
                        external = true;
                        ForumLinks.saveForumSetting("forum_edu_url", forum.URL);
                    }
                }
            } else {
                external = false;
            }
        }

        // assign entry
        if (ForumLinks.isForumSelected()) {
            // A saved community selection overrides the board URL set in the loop above.
            currentEntry.URL = ForumLinks.getCurrentForumUrl();
        } else {
            // we must have a fallback
            if (TextUtils.isEmpty(currentEntry.URL)) {
                // The fallback is used only when no board URL has ever been set on currentEntry.
                currentEntry.URL = fallbackUrls.getCommunityUrl();
            }
        }
        
        if (!external) {
            if (!ForumLinks.isNoForumSelected()) {
                Map<String, String> extra = new HashMap<>();
                extra.put("source", "forum");
                extra.put("option", "lenovo");
                AnalyticsMonitor.getInstance().uploadClickEvent("forum_selection", extra);
            }
            // A non-external result resets the saved forum type to -1, and the selection event is
            // logged only when ForumLinks reports a selection.
            ForumLinks.saveForumType(-1);
        } else {
            if (!ForumLinks.isForumSelected()) {
                // An external result keeps an existing selection and otherwise stores type 0.
                ForumLinks.saveForumType(0);
            }
        }

        entryLiveData.setValue(currentEntry);
    }


    public void loadProduct() {
        hasSelected = true;

        DeviceInfoProvider provider = new DeviceInfoProvider(HelpApp.getInstance());
        SavedProduct productInfo = provider.getCurrentProduct();
        if (productInfo != null && !TextUtils.isEmpty(productInfo.ProductId)) {
            repository.search(productInfo.ProductId);
        } else {
            // Searching with an empty id still yields results, so an entry is emitted even when no
            // product is saved.
            repository.search("");
        }
    }

    public boolean isExternal() {
        return external;
    }

    public boolean shouldShowEmpty(boolean isTabEnabled) {
        Forum entry = entryLiveData.getValue();
        boolean entryEmpty = entry == null || TextUtils.isEmpty(entry.URL);
        if (isTabEnabled) {
            // Clearing the value makes the next emission the only one that loads; ForumFragment
            // ignores the null. Example: URL present and flag false gives false, and flag true
            // gives true.
            entryLiveData.setValue(null);
        }
        return entryEmpty || isTabEnabled;
    }

    public boolean needsChoice() {
        return external && !ForumLinks.isForumSelected();
    }

    public void selectCommunity(int communityId) {
        hasSelected = true;

        ForumLinks.saveForumType(communityId);
        // The URL comes from ForumLinks for the type just saved; setValue must be called on the
        // main thread.
        currentEntry.URL = ForumLinks.getCurrentForumUrl();
        entryLiveData.setValue(currentEntry);
    }
}
