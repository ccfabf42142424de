/*
 * Error screen with a retry button and two tip texts, each text setter writing straight to its
 * child view. It observes a lifecycle and calls release on ON_DESTROY.
 */
package com.dalveren.widget;

import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ExceptionView extends ConstraintLayout implements LifecycleObserver {

    public Button tryBtn;
    public TextView exceptionTipsTv;
    public TextView secondExceptionTipsTv;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        release();
    }

    public void setExceptionTipsTv(CharSequence exceptionTipsTvText) {
        exceptionTipsTv.setText(exceptionTipsTvText);
    }

    public void setSecondExceptionTipsTv(CharSequence exceptionTipsTvText) {
        secondExceptionTipsTv.setText(exceptionTipsTvText);
    }

    public void setTryBtnText(CharSequence tryBtnText) {
        tryBtn.setText(tryBtnText);
    }

    public void release() {

    }

    /**
     * Always returns true, so touches that reach this view are consumed and do not pass to views
     * behind it while it is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setTryBtnClickListener(TryBtnClickListener tryBtnClickListener) {

    }

    protected ExceptionView() {
        super(null);
    }

    public interface TryBtnClickListener {

    }
}
