/*
 * Snapshots up to 200 pending messages of a looper's queue by walking its linked list through
 * LooperHooks. For each message it records the what value, the target and callback as strings, and
 * the delay measured from the moment of the snapshot.
 */
package com.dalveren.apm.looper;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.dalveren.apm.looper.meta.PendingMessage;

import java.util.LinkedList;

public final class MessageCollector {
    public static final MessageCollector instance = new MessageCollector();

    public final LinkedList<PendingMessage> collectMessages(Looper looper) {
        try {
            final LinkedList<PendingMessage> pendingMessages = new LinkedList<>();
            Message message = LooperHooks.readQueueHead(looper);

            // One uptime reading serves the whole walk, so every delay is relative to the same
            // instant; a negative delay means the message was already due.
            final long systemClock = SystemClock.uptimeMillis();
            if (message != null) {
                // The 200 cap bounds the work and the list size on a long queue; messages past the
                // cap are left out.
                while (message != null && pendingMessages.size() < 200) {
                    final Integer id = message.what;
                    final String target = message.getTarget() == null ? null : message.getTarget().toString();
                    final String callback = message.getCallback() == null ? null : message.getCallback().toString();

                    final long delay = message.getWhen() - systemClock;
                    pendingMessages.add(new PendingMessage(delay, id, target, callback));
                    message = LooperHooks.readNextMessage(message);
                }
            }
            return pendingMessages;
        } catch (Throwable throwable) {
            // Any failure, including a checked reflection exception, reaches the caller as the
            // same throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased, so the original throwable is thrown as is; the return type only lets
        // callers write throw.
        throw (T) throwable;
    }
}
