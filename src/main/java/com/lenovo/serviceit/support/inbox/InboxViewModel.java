/*
 * Connects the inbox screen to the message repository. Loads are requested with the device id,
 * results come back through the repository's LiveData, and delivered lists can be saved to the
 * user session.
 */
package com.lenovo.serviceit.support.inbox;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.DeviceInfoProvider;
import unnamed.InboxNews;
import unnamed.InboxRepository;
import unnamed.Resource;
import unnamed.UserSession;

public class InboxViewModel extends ViewModel {
    public final InboxRepository messageSource;
    public UserSession localCache;

    public InboxViewModel(InboxRepository messageSource) {
        this.messageSource = messageSource;
    }

    public boolean refreshMessages(Context context, boolean force) {
        //load only when forced or nothing has been loaded yet
        if (force || getMessages().getValue() == null) {
            String mid = new DeviceInfoProvider(context).getDeviceId();
            messageSource.fetchMessages(mid);
            return true;
        }
        return false;
    }

    public LiveData<Resource<List<InboxNews>>> getMessages() {
        return messageSource.getMessages();
    }


    public void cacheMessages(List<InboxNews> messages) {
        localCache.saveInboxMessages(messages);
    }

}
