package com.dalveren.app.domain.interactor;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.data.store.ChatStore;
import com.dalveren.app.util.EventBusWrapper;
import com.path.android.jobqueue.JobManager;

/**
 * The web page's chat messages: the logged-in user's chat store and send helper, with the job
 * manager that runs the sends.
 */
public class ChatMessageInteractor {

    public final EventBusWrapper eventBus;
    public final ChatStore chatStore;
    public final ChatSendHelper sendHelper;
    public final UserInfo userInfo;
    public final JobManager jobManager;

    public ChatMessageInteractor(EventBusWrapper eventBus, ChatStore chatStore, ChatSendHelper sendHelper,
                                 UserInfo userInfo, JobManager jobManager) {
        this.eventBus = eventBus;
        this.chatStore = chatStore;
        this.sendHelper = sendHelper;
        this.userInfo = userInfo;
        this.jobManager = jobManager;
    }
}
