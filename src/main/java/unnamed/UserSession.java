package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app-wide inbox state: the ids of the messages the user has seen (kept in preferences) and
 * the number of fetched messages not seen yet, for the badge of the me tab.
 */
public class UserSession {
    public static final String KEY_READ_MESSAGES = "inbox_read_message_ids";

    public final InboxRepository repository;
    public final MediatorLiveData<Integer> unreadCount = new MediatorLiveData<>();

    public UserSession(InboxRepository repository) {
        this.repository = repository;
        unreadCount.addSource(repository.getMessages(), this::onMessages);
    }

    public final void onMessages(Resource<List<InboxNews>> resource) {
        if (resource != null && resource.isSuccess()) {
            unreadCount.setValue(countUnread(resource.getRes()));
        }
    }

    public LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    /** Fetches this device's messages again; the count follows when they arrive. */
    public void refreshUnreadCount(Context context) {
        repository.fetchMessages(new DeviceInfoProvider(context).getDeviceId());
    }

    /** Marks the shown messages as read. */
    public void saveInboxMessages(List<InboxNews> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        Set<String> ids = getReadIds();
        for (InboxNews message : messages) {
            if (message != null && !TextUtils.isEmpty(message.getId())) {
                ids.add(message.getId());
            }
        }
        HelpPreferences.putString2(KEY_READ_MESSAGES, TextUtils.join(",", ids));
        Resource<List<InboxNews>> current = repository.getMessages().getValue();
        unreadCount.postValue(current != null && current.isSuccess() ? countUnread(current.getRes()) : 0);
    }

    public int countUnread(List<InboxNews> messages) {
        if (messages == null) {
            return 0;
        }
        Set<String> read = getReadIds();
        int count = 0;
        for (InboxNews message : messages) {
            if (message != null && !read.contains(message.getId())) {
                count++;
            }
        }
        return count;
    }

    public Set<String> getReadIds() {
        Set<String> ids = new LinkedHashSet<>();
        String saved = HelpPreferences.getString2(KEY_READ_MESSAGES);
        if (!TextUtils.isEmpty(saved)) {
            for (String id : saved.split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }
}
