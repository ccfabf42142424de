package com.dalveren.app.util.jobs;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.data.store.ChatStore;
import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBChatMessage;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ApiRequest;
import com.dalveren.app.network.request.chat.ChatMessageRequest;
import com.dalveren.app.util.LogFormatter;
import com.dalveren.app.util.file.ChatMediaUploadResolver;
import com.dalveren.app.util.file.UploadSpecProvider;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Persisted job that sends one chat message (found by its request id), retrying for up to one
 * hour after the message timestamp. The jobs of one chat share a group, so its messages go out
 * one at a time and in order. The user-to-user form of SendBizChatJob.
 */
public class SendChatJob extends Job {
    private static final String TAG = "SendChatJob";

    private static final String CHAT_JOB_GROUP_ID = "chat";
    private static final int PRIORITY = 1;
    private static final int RETRY_TIME = 3600;  // seconds
    /** How long one send waits for the server's reply before it counts as failed. */
    private static final long REPLY_TIMEOUT_SECONDS = 30;
    /** sendStatus of a message that could not be sent. */
    private static final int STATUS_FAILED = 2;

    private final String mRequestId;

    /**
     * Transient, so job serialization skips them. They must be set again (UserComponent.inject)
     * before onRun uses them.
     */
    public transient ChatStore mChatStore;
    public transient ChatSendHelper mSendHelper;
    public transient UserInfo mUserInfo;
    public transient ChatMediaUploadResolver mChatMediaUploaderFactory;

    public SendChatJob(String requestId, long chatId) {
        super(new Params(PRIORITY).requireNetwork().groupBy(CHAT_JOB_GROUP_ID + "_" + chatId).persist());
        mRequestId = requestId;
    }

    private DBChatMessage getMessage() {
        try {
            List<DBChatMessage> messages = AppDatabase.getInstance().<DBChatMessage, Long>dao(DBChatMessage.class)
                    .queryForEq("requestId", mRequestId);
            return messages.isEmpty() ? null : messages.get(0);
        } catch (SQLException | RuntimeException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    private void markFailed(DBChatMessage message) {
        message.setSendStatus(STATUS_FAILED);
        try {
            AppDatabase.getInstance().<DBChatMessage, Long>dao(DBChatMessage.class).update(message);
        } catch (SQLException | RuntimeException e) {
            LogUtil.logException(TAG, e);
        }
    }

    private boolean canRetry(DBChatMessage message) {
        return BBTimeHelper.currentTimeSeconds() - message.getTimestamp() < (long) RETRY_TIME;
    }

    private void performRetry(DBChatMessage message) {
        if (canRetry(message)) {
            // Throwing hands the job back to the queue, which reruns it through
            // shouldReRunOnThrowable.
            throw new RuntimeException("Error in sending.. Retrying now!");
        }
        markFailed(message);
    }

    /** The seller of the conversation: this user for messages of its own shop, else the receiver. */
    private int getSellerId(DBChatMessage message) {
        if (message.getShopId() != 0 && message.getShopId() == mUserInfo.getShopId()) {
            return LogFormatter.toIntSafely(TAG, mUserInfo.getUserId());
        }
        return message.getToUser();
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel() {
        DBChatMessage message = getMessage();
        if (message != null) {
            markFailed(message);
        }
    }

    @Override
    public void onRun() {
        DBChatMessage message = getMessage();
        // A message of a chat that no longer exists is not sent.
        if (message == null || mSendHelper.getChat(message.getChatId()) == null) {
            return;
        }
        if (!canRetry(message)) {
            markFailed(message);
            return;
        }

        List<UploadSpecProvider> uploadSpecProviders;
        try {
            uploadSpecProviders = mChatMediaUploaderFactory.buildUploadTargets(message.getType(), message.getContent());
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
            markFailed(message);
            return;
        }
        for (UploadSpecProvider uploadSpecProvider : uploadSpecProviders) {
            UploadSpecProvider.UploadSpec uploadSpec = uploadSpecProvider.getSpec();
            if (uploadSpec instanceof UploadSpecProvider.UploadSpec.RetryUploadSpec) {
                if (((UploadSpecProvider.UploadSpec.RetryUploadSpec) uploadSpec).isResourceReady()) {
                    performRetry(message);
                } else {
                    markFailed(message);
                }
                return;
            }
        }

        final BlockingQueue<Boolean> resultQueue = new ArrayBlockingQueue<>(1);
        // The callback is registered before the request goes out, so a fast reply still finds it.
        RequestRegistry.getInstance().putJob(mRequestId, () -> resultQueue.offer(true));
        new ChatMessageRequest(new ApiRequest(mRequestId)).sendChatMessage(message, getSellerId(message));

        Boolean sent;
        try {
            sent = resultQueue.poll(REPLY_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            sent = null;
        }
        if (sent == null) {
            RequestRegistry.getInstance().removeJob(mRequestId);
            performRetry(message);
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Applying the delay to the whole group keeps later messages of the chat from overtaking
        // this one.
        RetryConstraint retry = RetryConstraint.createExponentialBackoff(runCount, 1000L);
        retry.setApplyNewDelayToGroup(true);
        return retry;
    }
}
