/*
 * Holds the SDK's single global running state and notifies registered listeners when it changes.
 * Events map to guarded steps along UNINITIALIZED, INITIALIZING, INITIALIZED and RUNNING, and each
 * step succeeds only from its expected prior state, while EXIT sets EXITED from any state. The
 * state and the listener list are static, so every instance shares them.
 */
package com.dalveren.apm.core.workflow;

import com.dalveren.apm.base.api.state.ApmRunningState;
import com.dalveren.apm.base.log.ApmLogger;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApmRunningStateManager {
    public static final ApmRunningStateManager instance = new ApmRunningStateManager();

    public static final AtomicReference<ApmRunningState> state = new AtomicReference<>(ApmRunningState.UNINITIALIZED);

    /**
     * Copy-on-write lets listeners be added or removed while a notification loop iterates over its
     * own snapshot.
     */
    public static final CopyOnWriteArrayList<Function1<ApmRunningState, Unit>> listeners = new CopyOnWriteArrayList<>();

    public final void transitionState(ApmRunningState old, ApmRunningState current) {
        // compareAndSet makes the check and the update one atomic step. If two threads both
        // dispatch INIT_START, only one sees UNINITIALIZED and notifies listeners, and the other
        // logs the refusal.
        if (!state.compareAndSet(old, current)) {
            ApmLogger.instance.log(
                    "[ApmRunningState] can't convert state from[" + old + "] to[" + current + "]"
            );
            return;
        }
        for (Function1<ApmRunningState, Unit> listener: listeners) {
            listener.invoke(current);
        }
    }

    /**
     * Unconditional: overwrites whatever state is current and notifies listeners even when the
     * value is unchanged.
     */
    public final void setState(ApmRunningState state) {
        ApmRunningStateManager.state.set(state);
        for (Function1<ApmRunningState, Unit> listener: listeners) {
            listener.invoke(state);
        }
    }

    public final void dispatchEvent(ApmRunningEvent event) {
        switch (event) {
            case INIT_START:
                transitionState(ApmRunningState.UNINITIALIZED, ApmRunningState.INITIALIZING);
                break;
            case INIT_FINISH:
                transitionState(ApmRunningState.INITIALIZING, ApmRunningState.INITIALIZED);
                break;
            case RUN:
                transitionState(ApmRunningState.INITIALIZED, ApmRunningState.RUNNING);
                break;
            case EXIT:
                setState(ApmRunningState.EXITED);
                break;
        }
    }
}
