/*
 * Holds a list of small photo slots together with title, info, example, optional and tip views,
 * and controls how each part is shown. The text setters hide their view when the content is empty
 * or the flag is false, and show it otherwise. setVisibleViewNumbers resets every slot to the
 * hidden none status, then marks the slot at that index as the unchosen placeholder.
 * setUploadFailedAtIndexOf checks the index against photoViews first and ignores values out of
 * range.
 */
package com.dalveren.kyc.ui.photoview;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.mitrauilib.widget.APCTipView;

import java.util.ArrayList;

public class MultiPhotoDisplayView extends LinearLayoutCompat {

    protected MultiPhotoDisplayView() {
        super(null);
    }

    public ArrayList<PhotoDisplaySmallView> photoViews;

    public RobotoTextView titleView;
    public APCTipView infoView;
    public RobotoTextView exampleText;
    public RobotoTextView optionalText;
    public RobotoTextView tipText;

    public boolean isEditable;
    public int visibleViewNumbers;

    public interface PhotoClickListener {
    }

    public boolean getIsEditable() {
        return isEditable;
    }

    public int getVisibleViewNumbers() {
        return this.visibleViewNumbers;
    }

    public void setInfoViewVisible(boolean visible) {
        infoView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnViewExampleClickListener(@NonNull OnClickListener listener) {
        exampleText.setOnClickListener(listener);
    }

    public void setPhotoViewClickListener(@NonNull PhotoClickListener listener) {
    }

    public void setOptionalVisible(boolean visible) {
        optionalText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Null or empty content hides the view and leaves its old text in place; text is only written
     * when there is something to show.
     */
    public void setTipContent(@Nullable CharSequence content) {
        tipText.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            tipText.setText(content);
        }
    }

    /**
     * Unlike setTipContent, the title text is written even when empty, so a hidden title is also
     * cleared.
     */
    public void setTitle(CharSequence title) {
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        titleView.setText(title);
    }

    /**
     * The valid range is 0 to photoViews.size() - 1; an empty list accepts no index.
     */
    public final boolean isValidIndex(int i) {
        return i < photoViews.size() && i >= 0;
    }

    public void setUploadFailedAtIndexOf(int index) {
        if (!isValidIndex(index)) {
            return;
        }
        PhotoDisplaySmallView smallView = photoViews.get(index);
        smallView.setStatus(PhotoDisplaySmallView.STATUS_UPLOAD_FAIL);
    }

    /**
     * Negative counts are ignored. Otherwise the value is stored, every slot is hidden, and only
     * slot visibleViewNumbers shows the placeholder if it is below 3. For example, 2 leaves slot 2
     * as the only visible slot, while 3 leaves all slots hidden.
     */
    public void setVisibleViewNumbers(int visibleViewNumbers) {
        if (visibleViewNumbers < 0) {
            return;
        }
        this.visibleViewNumbers = visibleViewNumbers;
        resetPhotoStatus();

        if (visibleViewNumbers < 3) {
            photoViews.get(visibleViewNumbers).setStatus(PhotoDisplaySmallView.STATUS_PHOTO_UNCHOOSED);
        }
    }

    public final void resetPhotoStatus() {
        for (PhotoDisplaySmallView view : photoViews) {
            view.setStatus(PhotoDisplaySmallView.STATUS_PHOTO_NONE);
        }
    }
}
