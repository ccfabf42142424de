/*
 * Holds one detection result row (strategy id, title, description, status) and opens the guide
 * page for its strategy.
 */
package com.dalveren.app.tools.noti.detectitem;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.app.tools.noti.guide.NotiGuideActivity;

public class NotiDetectItem implements Cloneable {
    public byte status;
    public String description;
    public String title;
    public byte strategyId;

    public NotiDetectItem(byte strategyId, String title, String description, byte status) {
        this.strategyId = strategyId;
        this.title = title;
        this.description = description;
        this.status = status;
    }

    public byte getStrategyId() {
        return strategyId;
    }

    /**
     * Object.clone copies the fields one to one; they are primitives and Strings, so the copy
     * shares nothing mutable with the original.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public byte getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void startGuideActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, NotiGuideActivity.class);
        // Stored as a byte so NotiGuideActivity's getByteExtra can read it back; an int extra
        // under this key would make that read fall back to 1.
        intent.putExtra("noti_strategy_id", strategyId);
        // Request code 1001; the guide page answers with result code 1002 and the same id when it
        // is closed with back.
        activity.startActivityForResult(intent, 1001);
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}
