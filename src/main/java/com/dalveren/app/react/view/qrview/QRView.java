/*
 * Hosts a camera scanner view as a React Native native view and reports to JavaScript with two
 * events: onScanComplete for each accepted result and onScanPaused each time the camera stops. The
 * scanner calls onDecodeSucceeded, selectCode picks one string according to the scanner's code
 * type, and mIsScanning lets one result through until scanAgain reopens it. show and hide start
 * and stop the camera and track isShowing. The host lifecycle callbacks reuse show and hide, so a
 * view that was shown once stops on pause and restarts on resume.
 */
package com.dalveren.app.react.view.qrview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.dalveren.app.R;
import com.dalveren.app.react.view.qrview.event.QRCompleteEvent;
import com.dalveren.app.react.view.qrview.event.QRPausedEvent;
import com.dalveren.scanner.ScannerCallbacks;
import com.dalveren.scanner.ZBarScannerView;

import java.util.List;

public class QRView extends FrameLayout implements ScannerCallbacks.DecodeListener, LifecycleEventListener {

    private static final String TAG = "QRView";

    private ZBarScannerView mScannerView;

    private final ThemedReactContext mReactContext;
    private final EventDispatcher mEventDispatcher;

    /**
     * Set by the first show and never cleared; onHostResume restarts the camera only after this is
     * set.
     */
    private boolean isInit = false;
    /**
     * True between show and hide; it guards hide, so the camera stops and the paused event fires
     * once per show.
     */
    private boolean isShowing = false;
    /**
     * Makes onDestroy act only once.
     */
    private boolean isDestroyed = false;

    /**
     * Starts open and lets one result through; it closes after each dispatched result and reopens
     * only through scanAgain.
     */
    private boolean mIsScanning;

    public QRView(Context context, ThemedReactContext reactContext) {
        super(context);
        this.mReactContext = reactContext;

        // Inflated with attachToRoot false, so the cast receives the scanner view itself rather
        // than this frame; it is then added to fill the frame.
        mScannerView = (ZBarScannerView) LayoutInflater.from(context).inflate(R.layout.scanner_view, this, false);
        // Starts at code type 2, the same value setCodeType falls back to, so by default
        // selectCode takes results from qrResults only.
        mScannerView.setCodeType(2);
        mScannerView.setListener(this);
        addView(mScannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Events go through the UI manager's dispatcher and are keyed by this view's id from
        // getId().
        mEventDispatcher = reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher();
        mIsScanning = true;
    }

    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY)
            );
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    /**
     * Besides the normal request, posts a pass that measures this view exactly at its current
     * width and height and lays it out at its current bounds, so the scanner child is sized even
     * when no ordinary layout pass reaches it.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        post(measureAndLayout);
    }

    /**
     * Returns the first entry of the list chosen by the current code type: type 2 uses qrResults,
     * type 1 uses barResults, and type 3 uses qrResults with barResults as a fallback. Any other
     * type, or an empty chosen list, gives "", which onDecodeSucceeded ignores. For example, type
     * 3 with no QR results and barResults [A, B] returns A.
     */
    private String selectCode(@NonNull List<String> qrResults,
                              @NonNull List<String> barResults) {
        if (mScannerView.getCodeType() == 2) {
            if (!qrResults.isEmpty()) {
                return qrResults.get(0);
            }
            return "";
        } else if (mScannerView.getCodeType() == 1) {
            if (!barResults.isEmpty()) {
                return barResults.get(0);
            }
            return "";
        } else if (mScannerView.getCodeType() == 3) {
            if (!qrResults.isEmpty()) {
                return qrResults.get(0);
            }
            if (!barResults.isEmpty()) {
                return barResults.get(0);
            }
        }
        return "";
    }

    /* Public Api */
    public void setDebug(boolean isDebug) {
    }

    public void show() {
        if (mScannerView != null) {
            mScannerView.startCamera();
            isInit = true;
            isShowing = true;
        }
    }

    public ThemedReactContext getReactContext() {
        return mReactContext;
    }

    /**
     * Acts only while showing, so repeated calls stop the camera and send onScanPaused once.
     */
    public void hide() {
        if (isShowing) {
            mScannerView.stopCamera();
            isShowing = false;
            mEventDispatcher.dispatchEvent(new QRPausedEvent(getId()));
        }
    }

    public void setTorchOn(boolean isTorchOn) {
        if (mScannerView != null) {
            mScannerView.setFlash(isTorchOn
                    ? 2
                    : 0);
        }
    }

    /**
     * Maps the JavaScript code type to the scanner's: 0 becomes 1 (barResults in selectCode), and
     * every other value, including 1 and 2, becomes 2. This method therefore never reaches the
     * type 3 branch of selectCode.
     */
    public void setCodeType(int codeType) {
        switch (codeType) {
            case 0:
                mScannerView.setCodeType(1);
                break;
            case 1:
            case 2:
            default:
                mScannerView.setCodeType(2);
                break;
        }
    }

    public void setScanningAreaBottomMargin(int n) {
    }

    public void setScanningArea(int width, int percent) {
    }

    /**
     * DecodeListener callback
     */
    @Override
    public void onDecodeSucceeded(@NonNull List<String> qrResults, @NonNull List<String> barResults) {
        String res = selectCode(qrResults, barResults);

        /**
         * Send only once per scan
         */
        if (mIsScanning && !TextUtils.isEmpty(res)) {
            // Closing the gate drops every later decode, including a different code, until
            // scanAgain is called.
            mEventDispatcher.dispatchEvent(new QRCompleteEvent(getId(), res));
            mIsScanning = false;
        }
    }

    public void scanAgain() {
        mIsScanning = true;
    }

    /**
     * LifecycleEventListener callbacks
     */
    @Override
    public void onHostDestroy() {
        onDestroy();
    }


    @Override
    public void onHostPause() {
        // Goes through hide, so pausing the host also sends onScanPaused to JavaScript.
        if (isInit && isShowing) {
            hide();
        }
    }

    @Override
    public void onHostResume() {
        // Restarts any view that was shown before and is now hidden, including one hidden by a
        // call to hide rather than by a pause.
        if (isInit && !isShowing) {
            show();
        }
    }

    public void onDestroy() {
        if (!isDestroyed && mScannerView != null) {
            // Only the first call with a scanner present reaches hide; isDestroyed blocks the
            // repeats.
            hide();
            isDestroyed = true;
        }
    }
}
