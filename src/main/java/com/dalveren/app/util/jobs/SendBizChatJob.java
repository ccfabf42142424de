/*
 * Persistent, network-requiring job that sends one business chat message, looked up by request id.
 * onAdded arms an alarm that reaches FailedBizChatMessageBroadcastReceiver RETRY_TIME seconds
 * later. onRun reloads the message, gives up once the retry window has passed, and checks its
 * media upload specs. It then registers a callback in RequestRegistry, sends the request, and
 * blocks on a one-slot queue until a result arrives. A success cancels the alarm, and result codes
 * FAILED_UNKNOWN and -100 retry by throwing. Any other code stores the response error on the
 * message and cancels the alarm. Each thrown retry goes to shouldReRunOnThrowable, which applies
 * exponential backoff to the whole group. The transient store fields must be injected before onRun
 * or onCancel runs.
 */
package com.dalveren.app.util.jobs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.bizchat.BizChatMessageStore;
import com.dalveren.app.data.viewmodel.chat.ChatMessage;
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ApiRequest;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.chat.ChatMessageRequest;
import com.dalveren.app.util.FailedBizChatMessageBroadcastReceiver;
import com.dalveren.app.util.file.ChatMediaUploadResolver;
import com.dalveren.app.util.file.UploadSpecProvider;
import com.dalveren.log.LogUtil;
import com.dalveren.util.WindowFlagUtil;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SendBizChatJob extends Job {
    private static final String TAG = "SendBizChatJob";

    /**
     * Base group id. Jobs in the same group run one at a time, so messages for one business id and
     * conversation are sent in order.
     */
    private static final String BIZ_CHAT_JOB_GROUP_ID = "biz_chat_conv";
    /**
     * Internal result codes, kept apart from the server codes the switch in onRun also handles.
     */
    private static final int PASSED = -999;
    private static final int PRIORITY = 1;
    /**
     * Serves as both the retry window and the alarm delay. onAdded converts it to milliseconds, so
     * 3600 gives 3,600,000 ms, one hour.
     */
    private static final int RETRY_TIME = 3600;  // seconds
    private static final int FAILED_UNKNOWN = -998;

    /**
     * Only the request id is kept with the persisted job. The message is re-read from the store on
     * every run.
     */
    private final String mRequestId;

    /**
     * Transient, so neither field is serialized with the persisted job. After a restore, both are
     * null until injected again.
     */
    public transient BizChatMessageStore mBizChatMessageStore;
    public transient ChatMediaUploadResolver mChatMediaUploaderFactory;

    @WorkerThread
    public SendBizChatJob(String requestId) {
        // Runs a synchronous store lookup to choose the group, which is why the constructor is
        // marked @WorkerThread.
        super(new Params(PRIORITY).requireNetwork().groupBy(getGroupId(requestId)).persist());
        mRequestId = requestId;
    }

    /**
     * Falls back to the shared base group when the message is absent. For example, bizId 5 and
     * convId 9 give "biz_chat_conv_5_9".
     */
    private static String getGroupId(String requestId) {
        DBBizChatMessage message = ShopeeApplication.get().getComponent().bizChatMessageStore().getMessageByRequestId(requestId);
        if (message == null) {
            return BIZ_CHAT_JOB_GROUP_ID;
        } else {
            return BIZ_CHAT_JOB_GROUP_ID + "_" + message.getBizId() + "_" + message.getConvId();
        }
    }

    private void notifyUI(DBBizChatMessage message) {
        ChatMessage chatMessage = com.dalveren.app.domain.data.bizchat.BizChatParser.toChatMessage(message);
        EventBus.post("CHAT_SEND_SUCCESS", new EventData(chatMessage), EventBus.BusType.NETWORK_BUS);
    }

    private void notifyFailed(DBBizChatMessage message) {
        // Status 2 is written to the store before the UI is notified, so listeners see the
        // persisted state.
        message.setStatus(2);
        mBizChatMessageStore.updateMessage(message);
        notifyUI(message);
    }

    private boolean canRetry(DBBizChatMessage message) {
        // Timestamp in seconds. With timestamp 1000, the check passes at now 4599 (3599 < 3600)
        // and fails at now 4600.
        return BBTimeHelper.currentTimeSeconds() - message.getTimestamp() < (long) RETRY_TIME;
    }

    private void performRetry(DBBizChatMessage message) {
        if (canRetry(message)) {
            // The exception makes the job queue re-run this job through shouldReRunOnThrowable.
            // Once the window has passed, the message is failed instead.
            throw new RuntimeException("Error in sending.. Retrying now!");
        }

        performFailed(message);
    }

    private void performFailed(DBBizChatMessage message) {
        cancelTimer();

        // Only a message still in status 1 is switched to the failed status and announced. The
        // alarm is cancelled regardless.
        if (message.getStatus() == 1) {
            notifyFailed(message);
        }
    }

    /**
     * Rebuilds a PendingIntent with the same component and request code as in onAdded. Intent
     * extras do not affect PendingIntent matching, so this cancels the intent the alarm would
     * deliver.
     */
    private void cancelTimer() {
        Intent intent = new Intent(ShopeeApplication.get(), FailedBizChatMessageBroadcastReceiver.class);
        intent.putExtra("reqID", mRequestId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                ShopeeApplication.get(), mRequestId.hashCode(), intent, WindowFlagUtil.withTranslucentStatus(0));
        pendingIntent.cancel();
    }

    private void saveErrorWithMessage(ResponseCommonData data, DBBizChatMessage message) {
        message.setStatus(4);
        // Uses the server's error text when it is non-empty and otherwise the app's default error
        // string.
        String errorMessage = !TextUtils.isEmpty(data.errorMsg) ? data.errorMsg
                : ResourceUtils.getString(AppStrings.defaultErrorMessage);
        message.setErrorContent(errorMessage);
        mBizChatMessageStore.updateMessage(message);
        notifyUI(message);
    }

    @Override
    public void onAdded() {
        Intent intent = new Intent(ShopeeApplication.get(), FailedBizChatMessageBroadcastReceiver.class);
        intent.putExtra("reqID", mRequestId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                ShopeeApplication.get(), mRequestId.hashCode(), intent, WindowFlagUtil.withTranslucentStatus(0));
        AlarmManager am = (AlarmManager) ShopeeApplication.get().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // RTC_WAKEUP fires even if the device is asleep. The job still does nothing if the
            // AlarmManager service is unavailable.
            am.set(AlarmManager.RTC_WAKEUP, BBTimeHelper.currentTimeMillis() + RETRY_TIME * 1000L, pendingIntent);
        }
    }

    @Override
    public void onCancel() {
        // Writes back the stored copy, if there is one, when the queue cancels the job.
        DBBizChatMessage message = mBizChatMessageStore.getMessageByRequestId(mRequestId);
        if (message != null) {
            mBizChatMessageStore.saveMessage(message);
        }
    }

    @Override
    public void onRun() {
        // fetch message by request id
        DBBizChatMessage message = mBizChatMessageStore.getMessageByRequestId(mRequestId);
        // A deleted or unknown message ends the job quietly, without a retry.
        if (message == null) {
            return;
        }

        if (!canRetry(message)) {
            performFailed(message);
            return;
        }

        List<UploadSpecProvider> uploadSpecProviders = null;
        try {
            // Any failure while building upload targets fails the message at once, with no retry.
            uploadSpecProviders = mChatMediaUploaderFactory.buildUploadTargets(message.getType(), message.getContent());
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
            performFailed(message);
            return;
        }

        // The first RetryUploadSpec decides the outcome. A ready resource leads to a retry (or a
        // failure if the window has passed), and otherwise the message fails. Either way, sending
        // stops.
        for (UploadSpecProvider uploadSpecProvider : uploadSpecProviders) {
            UploadSpecProvider.UploadSpec uploadSpec = uploadSpecProvider.getSpec();
            if (uploadSpec instanceof UploadSpecProvider.UploadSpec.RetryUploadSpec) {
                if (((UploadSpecProvider.UploadSpec.RetryUploadSpec) uploadSpec).isResourceReady()) {
                    performRetry(message);
                } else {
                    performFailed(message);
                }
                return;
            }
        }

        // The queue used to communicate with the Request callback
        final BlockingQueue<SendResult> resultQueue = new ArrayBlockingQueue<>(1);
        SendResult result;
        RequestRegistry registry = RequestRegistry.getInstance();
        // The callback is registered before the request is sent, so a fast response still finds it
        // under mRequestId.
        registry.putJob(mRequestId, new JobCallback() {
            @Override
            public void onSuccess() {
                resultQueue.add(new SendResult(PASSED, null));
            }
        });
        ChatMessageRequest chatMessageRequest = new ChatMessageRequest(new ApiRequest(mRequestId));
        chatMessageRequest.sendBizChatMessage(message);

        try {
            // Blocks this job thread until a result is queued. An interrupt is treated as
            // FAILED_UNKNOWN and goes down the retry path.
            result = resultQueue.take();
        } catch (InterruptedException e) {
            result = new SendResult(FAILED_UNKNOWN, null);
        }

        switch (result.resultCode) {
            case PASSED:
                cancelTimer();
                break;
            case FAILED_UNKNOWN:
            // Code -100 is retried the same way as an unknown failure.
            case -100:
                performRetry(message);
                break;

            default:
                // For any other code, the error is saved only when a response body came back. The
                // alarm is cancelled in every case.
                if (result.error != null) {
                    saveErrorWithMessage(result.error, message);
                }
                cancelTimer();
                break;
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts from 1000 ms and grows with runCount. Applying the new delay to the group
        // also holds back later messages in the same conversation.
        RetryConstraint retry = RetryConstraint.createExponentialBackoff(runCount, 1000L);
        retry.setApplyNewDelayToGroup(true);
        LogUtil.debugFormatted(TAG, "SendBizChatJob: DELAY=%d | RUN=%d", retry.getNewDelayInMs(), runCount);
        return retry;
    }

    /**
     * Carries the outcome from the request callback to onRun. error may be null, including for
     * PASSED.
     */
    public static class SendResult {
        public final int resultCode;
        @Nullable public final ResponseCommonData error;

        public SendResult(int resultCode, @Nullable ResponseCommonData error) {
            this.resultCode = resultCode;
            this.error = error;
        }
    }
}
