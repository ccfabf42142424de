/*
 * Text field with a clear icon in the right compound-drawable slot, a hint that can be shortened
 * to fit, and guards that catch exceptions from touch, selection and setText. hideClearIcon
 * attaches the icon and showClearIcon removes it, and focus and text changes pick between the two.
 * A tap on the icon's column empties the text and calls the clear listener. Text watchers added
 * here are tracked so that detaching removes them all, and focus listeners are chained instead of
 * replaced.
 */
package com.dalveren.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.devspark.robototextview.widget.RobotoEditText;
import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.apc.ui.StyleableIds;
import com.dalveren.utils.DensityUtils;
import com.dalveren.utils.ViewUtils;
import com.dalveren.xlog.MLog;

import java.util.ArrayList;
import java.util.List;

public class MitraEditText extends RobotoEditText implements EditTextProvider {
    public View.OnClickListener mClearClickListener;

    public int stateId = -1;
    public boolean needShowClearIcon = true;

    public Drawable clearIcon;
    public boolean clearIconHidden = false;

    public final List<TextWatcher> textWatchers = new ArrayList<>();

    /**
     * Icon metrics in pixels: 16dp square, shifted down 1dp, with 6dp of padding to the text when
     * attached.
     */
    public final int clearIconPadding = DensityUtils.dpToPx(6);
    public final int clearIconOffset = DensityUtils.dpToPx(1);
    public final int clearIconSize = DensityUtils.dpToPx(16);

    public MitraEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon(context, attrs);
    }

    /**
     * Needs a measured width, so setFlexHint reaches it by posting it to run after layout.
     * Example: 100px of text room, a 150px hint and a 12px ellipsis trim the hint until it fits
     * 88px, then add "...". When the room minus the ellipsis is under 2px, ellipsize returns the
     * whole hint, which still gets the suffix.
     */
    private void setHintWithEllipsis(String hintOrigin) {
        if (TextUtils.isEmpty(hintOrigin)) {
            setHint(hintOrigin);
            return;
        }

        int textWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int originWidth = (int) getPaint().measureText(hintOrigin);
        int ellipsisWidth = (int) getPaint().measureText("...");

        if (originWidth > textWidth) {
            String withEllipsis = ellipsize(textWidth - ellipsisWidth, hintOrigin) + "...";
            setHint(withEllipsis);
        } else {
            setHint(hintOrigin);
        }
    }

    /**
     * add listener to list
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        // Recorded so onDetachedFromWindow can remove each watcher added through this method; the
        // watchers are not added back on reattach.
        textWatchers.add(watcher);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
        if (stateId != -1) {
            Parcelable state = container.get(stateId);
            if (state != null) {
                onRestoreInstanceState(state);
            }
        }
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
        ViewUtils.moveSparseArrayEntry(getId(), stateId, container);
    }

    /**
     * An exception during dispatch is logged, and the event counts as consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception exception) {
            MLog.printErrStackTrace("MitraEditText", exception);
            return true;
        }
    }

    public final String ellipsize(int width, @NonNull String origin) {
        // Drops two characters per pass until the text fits or only two remain, so the result can
        // still be wider than width. Example: "abcdef" that would fit only at one character
        // becomes "abcd", then "ab", and stops there.
        if (width < 2) return origin;

        Paint paint = getPaint();
        String ellipsize = origin;
        while (paint.measureText(ellipsize) > width && ellipsize.length() > 2) {
            ellipsize = ellipsize.substring(0, ellipsize.length() - 2);
        }

        return ellipsize;
    }

    @Override
    public EditText getEditText() {
        return this;
    }

    @Override
    public View getFocusView() {
        return this;
    }

    /**
     * Acts only when needShowClearIcon is set. It puts clearIcon in the right slot, keeps the
     * other three drawables and marks clearIconHidden. setCompoundDrawables draws with the bounds
     * fixed in initClearIcon.
     */
    public void hideClearIcon() {
        if (needShowClearIcon) {
            clearIcon.setVisible(false, false);
            Drawable[] compoundDrawables = getCompoundDrawables();
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], clearIcon, compoundDrawables[3]);
            setCompoundDrawablePadding(clearIconPadding);
            clearIconHidden = true;
        }
    }

    /**
     * Always empties the right slot, dropping any right drawable there, and clears
     * clearIconHidden.
     */
    public void showClearIcon() {
        clearIcon.setVisible(true, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
        clearIconHidden = false;
    }

    public final void initClearIcon(Context context, AttributeSet attrs) {
        clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, DrawableResources.clearIcon));
        // Bounds must be set here, because setCompoundDrawables draws with the drawable's own
        // bounds instead of its intrinsic size.
        clearIcon.setBounds(0, clearIconOffset, clearIconSize, clearIconSize + clearIconOffset);

        // Runs before the attribute is read and empties the right slot, including any right
        // drawable set in the layout.
        showClearIcon();

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.pairIdsT);

        // The attribute defaults to false, so the field's initial true lasts only until here.
        setNeedShowClearIcon(ta.getBoolean(StyleableIds.needShowClearIconAttr, false));
        boolean mediumBold = ta.getBoolean(StyleableIds.boldAttr, false);
        getPaint().setFakeBoldText(mediumBold);

        ta.recycle();
    }

    /**
     * remove all listeners when editText detached
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (TextWatcher watcher : textWatchers) {
            removeTextChangedListener(watcher);
        }
        textWatchers.clear();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus with text attaches the icon, and losing focus always removes it.
        if (focused && !TextUtils.isEmpty(getText()) && needShowClearIcon) {
            hideClearIcon();
        } else if (!focused) {
            showClearIcon();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Ignored without focus, which also covers text set during construction, before clearIcon
        // exists.
        if (!hasFocus()) {
            return;
        }
        // Non-empty text attaches the icon when needShowClearIcon is set; empty text removes it.
        if (!TextUtils.isEmpty(text)) {
            hideClearIcon();
        } else if (needShowClearIcon) {
            showClearIcon();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // True when x lies in the column between the text area and the right padding, over
                // the compound drawable. Example: a width of 300, right padding of 10 and total
                // right padding of 54 give a hit range of 246 to 290, both ends excluded.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    setText("");
                    // Removes the icon whichever path the onTextChanged call from setText("")
                    // took.
                    showClearIcon();
                    if (mClearClickListener != null) {
                        mClearClickListener.onClick(this);
                    }
                }
            }
        }
        // A disabled field returns false without the base handling. An exception from the base
        // handling is printed, and the event is reported as consumed.
        boolean enabled = isEnabled();
        if (enabled) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return enabled;
    }

    public void setError(int resId) {
        String error = getContext().getString(resId);
        setError(error);
    }

    public void setFlexHint(String origin) {
        // Posted so the hint is measured against the width from the next layout, not a width that
        // may still be zero.
        post(() -> setHintWithEllipsis(origin));
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        com.devspark.robototextview.RobotoTypefaces.setUpTypeface(this, 4);
    }

    public void setNeedShowClearIcon(boolean needShowClearIcon) {
        this.needShowClearIcon = needShowClearIcon;
        // Detaches an attached icon whenever the setting changes, whether to true or to false.
        if (clearIconHidden) {
            showClearIcon();
        }
    }

    public void setOnClearClickListener(final OnClickListener listener) {
        this.mClearClickListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        // A null listener clears every chained listener at once.
        if (listener == null) {
            super.setOnFocusChangeListener(null);
            return;
        }
        // The new listener runs first, then the one set before it: setting A and then B calls B,
        // then A.
        final OnFocusChangeListener origin = getOnFocusChangeListener();
        super.setOnFocusChangeListener(new FocusListenerWrapper(origin) {
            @Override
            public void onFocusStateChanged(View v, boolean hasFocus) {
                listener.onFocusChange(v, hasFocus);
            }
        });
    }

    @Override
    public void setSelection(int index) {
        try {
            super.setSelection(index);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            // null is stored as empty text; failures in the base setText are printed and not
            // rethrown.
            super.setText(text == null ? "" : text, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Editable getText() {
        Editable text = super.getText();
        if (text == null) {
            // Returns a new empty Editable instead of null, and edits to it do not reach the
            // field.
            return Editable.Factory.getInstance().newEditable("");
        }
        return text;
    }

    @Override
    public void setSelection(int start, int stop) {
        try {
            super.setSelection(start, stop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the abstract hook before the wrapped listener, and the wrapped listener may be null.
     */
    public static abstract class FocusListenerWrapper implements OnFocusChangeListener {
        public OnFocusChangeListener wrappedListener;

        public FocusListenerWrapper(OnFocusChangeListener wrappedListener) {
            this.wrappedListener = wrappedListener;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            onFocusStateChanged(v, hasFocus);
            if (wrappedListener != null) {
                wrappedListener.onFocusChange(v, hasFocus);
            }
        }

        public abstract void onFocusStateChanged(View v, boolean hasFocus);
    }

    public interface TextValueListener {
        void onValueChanged(String value);
    }
}
