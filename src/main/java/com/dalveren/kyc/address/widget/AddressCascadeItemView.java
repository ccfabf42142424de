/*
 * Renders one row of the address cascade: a label, an arrow and two dividers whose visibility
 * depends on the item type. The starting text and type are read from XML attributes, and the XML
 * text is kept as a placeholder that resetContent restores. When the row gains focus it marks its
 * children selected and performs a click, so moving focus to it acts like a tap. All touches are
 * intercepted, which means the row itself receives every tap rather than its children.
 */
package com.dalveren.kyc.address.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.dalveren.kyc.KycStyleable;
import com.dalveren.kyc.databinding.ViewCascadeItemBinding;
import com.dalveren.log.LogUtil;

public class AddressCascadeItemView extends FrameLayout {

    public static final int ITEM_TYPE_NONE = 0;
    public static final int ITEM_TYPE_FIRST = 1;
    public static final int ITEM_TYPE_MIDDLE = 2;
    public static final int ITEM_TYPE_LAST = 3;
    private static final String TAG = "KYC_AddressCascadeItemView";

    public ViewCascadeItemBinding binding;
    /**
     * Placeholder label from XML, restored by resetContent(true).
     */
    public String originalText;
    // -1 so that the first setItemType call is always applied
    public int itemType = -1;

    public AddressCascadeItemView(Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressLint("ResourceAsColor")
    public final void init(Context context, AttributeSet attrs) {
        binding = ViewCascadeItemBinding.inflate(
                LayoutInflater.from(context),
                this
        );

        TypedArray array = context.obtainStyledAttributes(attrs, KycStyleable.addressCascadeItem);
        // A missing attribute gives 0, ITEM_TYPE_NONE.
        int itemType = array.getInt(KycStyleable.addressCascadeItemType, 0);
        originalText = array.getString(KycStyleable.addressCascadeItemText);
        array.recycle();

        binding.labelTitleView.setText(originalText);

        setItemType(itemType);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    @MainThread
    public void resetContent(boolean isStepContentChanged) {
        // false keeps the current text. true restores the placeholder and turns MIDDLE into LAST,
        // which hides dividerView and leaves the separator showing.
        if (isStepContentChanged) {
            binding.labelTitleView.setText(originalText);
            if (itemType == ITEM_TYPE_MIDDLE) {
                setItemType(ITEM_TYPE_LAST);
            }
        }
    }

    @MainThread
    public boolean setTextIfChanged(CharSequence newText) {
        // TextUtils.equals compares content and accepts null. The boolean result tells the group
        // whether the next level must be cleared.
        if (TextUtils.equals(binding.labelTitleView.getText(), newText)) {
            return false;
        }
        binding.labelTitleView.setText(newText);
        return true;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        LogUtil.debug(TAG, "onFocusChanged:" + gainFocus);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        binding.arrowImgView.setSelected(gainFocus);
        binding.labelTitleView.setSelected(gainFocus);
        binding.contentView.setSelected(gainFocus);
        // Turns a programmatic requestFocus into a click, so the click listener sees focus moves
        // too.
        if (gainFocus) {
            performClick();
        }
    }

    @MainThread
    public void setItemType(int type) {
        if (type == this.itemType) {
            return;
        }
        this.itemType = type;

        // MIDDLE shows both dividers, LAST only the separator, FIRST only dividerView; NONE or any
        // other value hides both.
        if (type == ITEM_TYPE_MIDDLE) {
            binding.separatorDivider.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
        } else if (type == ITEM_TYPE_LAST) {
            binding.separatorDivider.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.GONE);
        } else if (type == ITEM_TYPE_FIRST) {
            binding.separatorDivider.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.separatorDivider.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
        }
    }

    @MainThread
    public void setTextContent(CharSequence textContent) {
        binding.labelTitleView.setText(textContent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts every touch, so children never receive them and this row's own
        // click handling gets them.
        return true;
    }
}
