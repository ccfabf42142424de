/*
 * Stores an int extra from the broadcast in the shared ReceiverState. It then unregisters the
 * receiver recorded there and clears both references, so each registration handles a single
 * broadcast.
 */
package com.dalveren.security.fingerprint.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalveren.security.fingerprint.StringDecoder;

public final class ScanResultReceiver extends BroadcastReceiver {
    public final ReceiverState state;

    public ScanResultReceiver(ReceiverState receiverState) {
        this.state = receiverState;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra records 0.
        ReceiverState.setResultCode(state, intent.getIntExtra(StringDecoder.decode("01121A0612071601020712", "uwwvwuwuw"), 0));
        new StringBuilder().append(StringDecoder.decode("02131B06130714020304134C56", "vvvvvuuvv")).append(ReceiverState.getResultCode(state));
        try {
            // Runs only when both the receiver and context are set. Clearing them prevents a
            // second unregister, and any exception from unregistering is ignored.
            if (ReceiverState.getReceiver(state) != null && ReceiverState.getContext(state) != null) {
                ReceiverState.getContext(state).unregisterReceiver(ReceiverState.getReceiver(state));
                ReceiverState.clearReceiver(state);
                ReceiverState.clearContext(state);
            }
        } catch (Exception ignored) {
        }
    }
}
