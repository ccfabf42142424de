/*
 * Full-screen editor for a text sticker. show() loads a TextEditInfo, or a fresh one, and applies
 * its colors. It then opens the keyboard and, for existing text, animates the edit text from its
 * sticker pose to a centered editing pose. A SoftKeyboardPopup reports the keyboard height, which
 * sizes the edit area, lifts the color picker and places new text. The done button or a tap on the
 * keyboard layout calls exit(), which hides the keyboard, animates existing text back and hands a
 * result TextEditInfo to the callback through finishEdit(); colorId, fontColorId and
 * backgroundColorId are shared by the picker callbacks, the tracking and that result.
 */
package com.dalveren.sz.mediasdk.ui.activity.textsticker;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.MediaSdkColors;
import com.dalveren.sz.mediasdk.MediaSdkDimens;
import com.dalveren.sz.mediasdk.MediaSdkIds;
import com.dalveren.sz.mediasdk.callbackframework.CallbackListener;
import com.dalveren.sz.mediasdk.ui.uti.KeyboardUtils;
import com.dalveren.sz.mediasdk.ui.view.colorpicker.ColorPalette;
import com.dalveren.sz.mediasdk.ui.view.colorpicker.ColorPickerView;
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser;
import com.dalveren.sz.mediasdk.util.SafeClickListener;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;
import com.dalveren.sz.mediasdk.widget.KeyboardLayout;
import com.dalveren.sz.mediasdk.effecttext.widget.EffectTextEditText;
import com.dalveren.sz.mediasdk.widget.highlight.HighlightEditTextView;
import com.dalveren.sz.mediasdk.widget.highlight.TextLengthFilter;

public class TextEditView extends RelativeLayout {
    /**
     * Keyboard height in pixels from the last open report of a SoftKeyboardPopup, and -1 until the
     * keyboard has been measured. Being static, it is shared by all instances and kept across
     * show() calls.
     */
    public static float keyboardHeight = -1.0F;
    public HighlightEditTextView editText;
    public FrameLayout colorPickerContainer;
    public KeyboardLayout keyboardLayout;
    public RelativeLayout editTextContainer;
    public ColorPickerView colorPicker;
    public RobotoTextView doneButton;
    /**
     * Color last picked. It is read as the background when highlight is on and as the font color
     * otherwise.
     */
    public int colorId;
    public int fontColorId;
    /**
     * Zero whenever plain text color is in use, since setTextColor clears it.
     */
    public int backgroundColorId;
    public TextEditInfo textEditInfo;
    public ValueAnimator animator;
    public MediaTrackReporter tracker;
    public String jobId;
    /**
     * Color selected when show() ran, compared with colorId on confirm to report whether the color
     * changed.
     */
    public int pickerInitColorId;
    /**
     * Result handed to the callback. finishEdit only rebuilds it for new text, for cleared text or
     * in preview, so otherwise for an existing sticker the final call reuses the copy from the
     * preview.
     */
    public TextEditInfo resultInfo;
    public TextEditViewCallback callback;
    /**
     * One-based index reported to the tracker.
     */
    public int position;
    public SoftKeyboardPopup keyboardPopup;
    public boolean firstShow = true;
    private int containerWidth;
    private int containerHeight;

    public TextEditView(Context context) {
        this(context, null, 0);
    }

    public TextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private int getDisplayHeight() {
        Rect rect = new Rect();
        editTextContainer.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    /**
     * The context is cast to Activity, so this view must live in an Activity. Showing the keyboard
     * is delayed by 100 ms after the edit text takes focus, while hiding is immediate.
     */
    private void setKeyBoardVisibleState(boolean visible) {
        if (visible) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            ThreadManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput((Activity) TextEditView.this.getContext(), editText);
                }
            }, 100);
        } else {
            KeyboardUtils.hideSoftInput((Activity) getContext(), editText);
        }
        editTextContainer.requestFocus();
    }

    /**
     * Plain color mode resets the background id to 0, so the result carries no highlight color.
     * The default background color is still passed to the edit text.
     */
    private void setTextColor(int color) {
        fontColorId = color;
        backgroundColorId = 0;
        editText.setTextColors(ResourceHelper.getColor(color),
                ResourceHelper.getColor(MediaSdkColors.textDefaultBackground));
        editText.setCursorVisible(true);
    }

    // Picks a readable text color for the chosen highlight background.
    private void setTextHighLight(int highlightColorId) {
        // Example: picking highlightAlt2 gives highlightAltText on highlightAlt2, and picking
        // highlightPrimary gives highlightPrimaryText. Any other color gets highlightPrimary as
        // its text color.
        int primary = MediaSdkColors.highlightPrimary;
        if (highlightColorId == primary) {
            fontColorId = MediaSdkColors.highlightPrimaryText;
        } else if (highlightColorId != MediaSdkColors.highlightAlt1 && highlightColorId != MediaSdkColors.highlightAlt2
                && highlightColorId != MediaSdkColors.highlightAlt3) {
            fontColorId = primary;
        } else {
            fontColorId = MediaSdkColors.highlightAltText;
        }
        backgroundColorId = highlightColorId;
        editText.setTextColors(ResourceHelper.getColor(fontColorId), ResourceHelper.getColor(backgroundColorId));
    }

    /**
     * Must run after initView has found colorPickerContainer. The picker fills its width and wraps
     * its height.
     */
    public final void initColorPicker() {
        colorPicker = new ColorPickerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        colorPickerContainer.addView(colorPicker, params);
    }

    /**
     * The view passed in is this TextEditView itself, since init inflates with attachToRoot set,
     * so the lookups search the inflated layout. The keyboard flag starts false until the popup
     * reports the keyboard open.
     */
    public final void initView(View view) {
        RelativeLayout layout = (RelativeLayout) view.findViewById(MediaSdkIds.editTextRoot);
        editText = (HighlightEditTextView) view.findViewById(MediaSdkIds.editText);
        colorPickerContainer = (FrameLayout) view.findViewById(MediaSdkIds.colorPickerContainer);
        keyboardLayout = (KeyboardLayout) view.findViewById(MediaSdkIds.keyboardLayout);
        editTextContainer = (RelativeLayout) view.findViewById(MediaSdkIds.editTextContainer);
        doneButton = (RobotoTextView) view.findViewById(MediaSdkIds.doneButton);
        TextLengthFilter lengthFilter = new TextLengthFilter(250);
        editText.setFilters(new InputFilter[]{lengthFilter});
        editText.setKeyboardShowing(false);
        editText.setScrollContainer(false);
        initColorPicker();
    }

    // Animates the edit text from its sticker position into the editing position.
    public final void startEnterAnimation(float translationX, float translationY, float endTranslationX,
                                          float endTranslationY) {
        // Angles above 180 are moved to the negative side so the turn back to 0 takes the short
        // way: 350 animates from -10 to 0 rather than from 350 down to 0. Scale and translation
        // start at the sticker pose and end at scale 1, x 0 and y -endTranslationY, the centered
        // editing spot.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("rotation",
                textEditInfo.getAngle() > 180 ? textEditInfo.getAngle() - 360 : textEditInfo.getAngle(), 0.0F);
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("ScaleX", textEditInfo.getScale(), 1.0F);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("ScaleY", textEditInfo.getScale(), 1.0F);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationX", translationX, 0.0F);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("translationY", translationY, -endTranslationY);
        (animator = ObjectAnimator.ofPropertyValuesHolder(editText, holder, holder1, holder2, holder3, holder4))
                .setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The done button and the keyboard layout are made unclickable for the 350 ms run so
        // exit() cannot start mid-animation, and become clickable again on end. The callback
        // learns at start whether the text is empty.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doneButton.setClickable(true);
                keyboardLayout.setClickable(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                doneButton.setClickable(false);
                keyboardLayout.setClickable(false);
                if (callback != null && textEditInfo != null) {
                    callback.onEnterAnimationStart(TextUtils.isEmpty(textEditInfo.getText()));
                    callback.onTextAnimationStart(TextUtils.isEmpty(textEditInfo.getText()));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    /**
     * Places new text, which has no sticker pose: rotation, scale and x are reset. The view is
     * raised by half of the keyboard, color picker and done heights combined, less the done
     * height. Example: keyboard 800, picker 200 and done 100 give (800+200+100)/2-100 = 450, so
     * translationY is -450. The text size is fixed at 28.
     */
    public final void setEditTextDefaultPos(float keyboardH, int layoutHeight) {
        int height = colorPickerContainer.getHeight();
        int height1 = doneButton.getHeight();
        float f2 = layoutHeight;
        float f3 = height1;
        editText.setScaleY(1.0F);
        editText.setScaleX(1.0F);
        editText.setRotation(0.0F);
        editText.setTranslationX(0.0F);
        editText.setTranslationY(-((f2 - (f2 - keyboardH - height - f3)) / 2.0F - f3));
        editText.setTextSize(28.0F);
    }

    /**
     * The picker's starting color is the background id when highlighted, otherwise the font id. It
     * falls back to the first palette color when the font id is zero or below. The cursor is then
     * put after the last character.
     */
    public final void initColor() {
        boolean highLight = textEditInfo.isHighLight();
        int emptyLength = 0;
        int selectedColorId;
        if (highLight) {
            selectedColorId = textEditInfo.getBackgroundColorId();
        } else if (textEditInfo.getFontColorId() <= 0) {
            selectedColorId = ColorPalette.COLORS[0];
        } else {
            selectedColorId = textEditInfo.getFontColorId();
        }
        colorId = selectedColorId;
        pickerInitColorId = selectedColorId;
        colorPicker.setHighLightCheckState(textEditInfo.isHighLight());
        colorPicker.setColorItemSelect(colorId);
        if (textEditInfo.isHighLight()) {
            setTextHighLight(colorId);
        } else {
            setTextColor(colorId);
        }
        int selection = editText.getText() != null ? editText.getText().toString().length() : emptyLength;
        editText.setSelection(selection);
    }

    // Animates the edit text back to its sticker position.
    public final void startExitAnimation(float xOffset, float yOffset) {
        editText.clearAnimation();
        // Same short-way rotation as the enter animation, reversed. The y value starts from the
        // current translation, so the text leaves from wherever the keyboard placement or the
        // enter animation left it.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("rotation", 0.0F,
                textEditInfo.getAngle() > 180 ? textEditInfo.getAngle() - 360 : textEditInfo.getAngle());
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("ScaleX", 1.0F, textEditInfo.getScale());
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("ScaleY", 1.0F, textEditInfo.getScale());
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationX", 0.0F, xOffset);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("translationY", editText.getTranslationY(), yOffset);
        (animator = ObjectAnimator.ofPropertyValuesHolder(editText, holder, holder1, holder2, holder3, holder4))
                .setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Order matters: at start, finishEdit(true) builds resultInfo from the edited state and
        // sends a preview. At end, finishEdit(false) reuses that resultInfo for the finish
        // callback and tears the view down.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doneButton.setClickable(true);
                keyboardLayout.setClickable(true);
                finishEdit(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                doneButton.setClickable(false);
                keyboardLayout.setClickable(false);
                finishEdit(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    /**
     * Called after layout with keyboardLayout's size. The sticker center is containerWidth*pivotX
     * + halfUiWidth and containerHeight*pivotY + halfUiHeight, and the start offsets are those
     * centers minus the view center (width/2, (height - done height)/2). Example: width 1080,
     * container width 1000, pivot 0.3 and half width 40 give 340 - 540 = -200, so the text starts
     * 200 px left of center.
     */
    public final void setEditTextState(int width, int height) {
        int colorPickerHeight = colorPickerContainer.getHeight();
        int doneHeight = doneButton.getHeight();
        float f1 = height;
        Log.d("TextEditView", "setEditTextDefaultPos: displayH = " + (f1 - keyboardHeight));
        float f2 = width / 2.0F;
        float f3 = (height - doneButton.getHeight()) / 2.0F;
        float pivotXPos = textEditInfo.getPivotXPos();
        float pivotYPos = textEditInfo.getPivotYPos();
        float f4 = textEditInfo.getContainerHeight() * pivotYPos;
        float f5 = textEditInfo.getContainerWidth() * pivotXPos;
        Log.d("TextEditView", "setEditTextState: etCenterY = " + f4);
        Log.d("TextEditView", "setEditTextState: etCenterX = " + f5);
        int halfUiHeight = textEditInfo.getHalfUiHeight();
        float f6 = textEditInfo.getHalfUiWidth() + f5;
        float f7 = halfUiHeight + f4;
        Log.d("TextEditView", "setEditTextState: etXPos = " + f6);
        Log.d("TextEditView", "setEditTextState: etYPos = " + f7);
        float f8 = f7 - f3;
        float f9 = f6 - f2;
        // The end offset follows the same rule as setEditTextDefaultPos, so existing and new text
        // end up at the same spot. It reads the static keyboardHeight as it stands at this moment.
        float f10 = f1 - keyboardHeight - colorPickerHeight;
        float f11 = doneHeight;
        float f12 = (f1 - (f10 - f11)) / 2.0F - f11;
        Log.d("TextEditView", "setEditTextState: endTranslationY = " + f12);
        // The edit text is first put in the sticker's exact pose (size, scale, angle and text) so
        // the enter animation starts where the sticker was.
        this.editText.setIntTextSize(textEditInfo.getTextSize());
        this.editText.setScaleY(textEditInfo.getScale());
        this.editText.setScaleX(textEditInfo.getScale());
        this.editText.setRotation(textEditInfo.getAngle());
        this.editText.setText(textEditInfo.getText());
        HighlightEditTextView editText = this.editText;
        editText.setSelection(editText.getText().toString().length());
        Log.d("TextEditView", "setEditTextState: textSize = " + textEditInfo.getTextSize());
        startEnterAnimation(f9, f8, 0.0F, f12);
    }

    public final void setEtContainerSize(float keyboardH, int layoutHeight) {
        // The container gets what remains after the keyboard, color picker and done button.
        // Example: layout 2000, keyboard 800, picker 200 and done 100 leave 900 px, which also
        // caps the edit text height.
        float f2 = layoutHeight - keyboardH;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editTextContainer.getLayoutParams();
        int height = colorPickerContainer.getHeight();
        int height1 = doneButton.getHeight();
        int containerHeight = (int) (f2 - height - height1);
        Log.d("TextEditView", "setEtContainerSize: displayH = " + (int) f2);
        Log.d("TextEditView", "setEtContainerSize: colorFlH = " + height);
        Log.d("TextEditView", "setEtContainerSize: doneH = " + height1);
        layoutParams.height = containerHeight;
        Log.d("TextEditView", "setEtContainerSize: etContainerH = " + containerHeight);
        editTextContainer.setLayoutParams(layoutParams);
        editText.setMaxHeight(containerHeight);
    }

    /**
     * The text is cleared before the new info is taken, and a null info becomes a blank
     * TextEditInfo so later code never sees null. Colors are set at once, but existing text is
     * posted to keyboardLayout so its size is measured before the enter pose is computed; new text
     * is placed by the keyboard listener instead. Each call makes a new keyboard popup, which
     * finishEdit(false) dismisses and releases.
     */
    public void show(TextEditInfo info, int index) {
        setVisibility(0);
        position = index + 1;
        editText.setText("");
        textEditInfo = info;
        if (info == null) {
            Log.d("TextEditView", "show: null = textEditInfo");
            textEditInfo = new TextEditInfo();
        }
        Log.d("TextEditView", "show: textEditInfo size = " + textEditInfo.getTextSize());
        initColor();
        if (!TextUtils.isEmpty(textEditInfo.getText())) {
            keyboardLayout.post(new Runnable() {
                @Override
                public void run() {
                    int width = keyboardLayout.getWidth();
                    int height = keyboardLayout.getHeight();
                    setEditTextState(width, height);
                }
            });
        }
        initKeyboardPopup();
        setKeyBoardVisibleState(true);
        trackEditTextShow();
    }

    /**
     * Needs the tracker made in trackEditTextShow, so it only works after show(). is_edited
     * compares against the text the editor opened with, and text_color is the hex of colorId
     * whichever mode is on.
     */
    public final void trackEditTextConfirm(String text, boolean highLight, int textSize) {
        String hexColorStr = ColorParser.toHexString(getContext().getResources().getColor(colorId));
        Log.d("TextEditView", "trackEditTextConfirm: hexColorStr = " + hexColorStr);
        boolean edited = !text.equals(textEditInfo.getText());
        boolean colorChanged = pickerInitColorId != colorId;
        Log.d("TextEditView", "trackEditTextConfirm: pickerInitColorId = " + pickerInitColorId + " mColorId = " + colorId);
        JsonObject object = new JsonObject();
        object.addProperty("is_highlighted", Boolean.valueOf(highLight));
        object.addProperty("text_color", hexColorStr);
        object.addProperty("is_color_changed", Boolean.valueOf(colorChanged));
        object.addProperty("is_edited", Boolean.valueOf(edited));
        tracker.reportTextEditConfirm(jobId, object, "video", text, this.position);
    }

    /**
     * The tracker is created lazily and kept for later shows.
     */
    public final void trackEditTextShow() {
        if (tracker == null) {
            tracker = TrackerFactory.createTracker(getContext());
        }
        tracker.reportTextEditShow(jobId, "video", true, position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 2 is ACTION_MOVE. During a drag the parent is told not to intercept, so moves
        // inside the editor are not taken by an enclosing scroll or gesture container.
        if (event.getAction() == 2) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /** Size of the sticker container, given to a text that has none yet when it is edited. */
    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    /** Opens the editor for the text of the page at pageIndex (the multiple edit page's form of show). */
    public void showEdit(TextEditInfo info, int pageIndex) {
        if (info != null && info.getContainerWidth() <= 0) {
            info.setContainerWidth(containerWidth);
            info.setContainerHeight(containerHeight);
        }
        if (callback != null) {
            callback.onEditStart();
        }
        show(info, pageIndex);
    }

    /** The edit page's params: the editor reports under their job. */
    public void setEditMediaParams(EditMediaParams params) {
        if (params != null) {
            jobId = params.getJobId();
        }
    }

    /** The page goes away: the keyboard popup and animation are freed and no callback is kept. */
    public void release() {
        reset();
        callback = null;
    }

    /** Leaves the editor the way a tap outside the text does. */
    public void cancelEdit() {
        exit();
    }

    /** Closes the editor without handing a result, e.g. when the page resets its stickers. */
    public void reset() {
        if (keyboardPopup != null) {
            keyboardPopup.dismiss();
            keyboardPopup.release();
            keyboardPopup = null;
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        doneButton.setClickable(true);
        keyboardLayout.setClickable(true);
        setVisibility(GONE);
    }

    public void setTextEditViewCallback(TextEditViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The listener fires once per keyboard transition. On open it records the height, resizes the
     * container, puts new text at its default spot and lifts the color picker above the keyboard
     * by the same height. On close the picker drops back.
     */
    public final void initKeyboardPopup() {
        SoftKeyboardPopup popup = new SoftKeyboardPopup((Activity) getContext());
        popup.show();
        popup.setHeightListener(new SoftKeyboardPopup.KeyboardHeightListener() {
            @Override
            public void onHeightChanged(int newHeight, int open) {
                Log.d("TextEditView", "onHeightChanged: height = " + newHeight);
                if (open == 1) {
                    editText.setKeyboardShowing(true);
                    boolean firstMeasure = keyboardHeight < 0;
                    keyboardHeight = newHeight;
                    int height = keyboardLayout.getHeight();
                    setEtContainerSize(keyboardHeight, height);
                    firstShow = false;
                    if (textEditInfo == null || TextUtils.isEmpty(textEditInfo.getText())) {
                        Log.d("TextEditView", "onGlobalLayout: \u8bbe\u7f6eet\u521d\u59cb\u4f4d\u7f6e");
                        setEditTextDefaultPos(keyboardHeight, height);
                    } else if (firstMeasure) {
                        if (animator != null) {
                            animator.cancel();
                        }
                        setEditTextState(keyboardLayout.getWidth(), height);
                    }
                    colorPickerContainer.setTranslationY(-keyboardHeight);
                } else if (open == 0) {
                    editText.setKeyboardShowing(false);
                    colorPickerContainer.setTranslationY(0.0F);
                }
            }
        });
        keyboardPopup = popup;
    }

    /**
     * The target is the sticker center minus the keyboard layout center, and for new text both
     * offsets stay zero. The keyboard is hidden first. The exit animation runs only when the
     * sticker had text and still has text; otherwise finishEdit(false) reports at once with no
     * animation.
     */
    public final void exit() {
        float pivotXPos = textEditInfo.getPivotXPos();
        float pivotYPos = textEditInfo.getPivotYPos();
        if (TextUtils.isEmpty(textEditInfo.getText())) {
            pivotXPos = 0.5F;
            pivotYPos = 0.5F;
        }
        Log.d("TextEditView", "exit: etPivotX = " + pivotXPos);
        Log.d("TextEditView", "exit: etPivotY = " + pivotYPos);
        float f1 = textEditInfo.getContainerHeight() * pivotYPos;
        float f2 = textEditInfo.getContainerWidth() * pivotXPos;
        Log.d("TextEditView", "exit: containerH = " + textEditInfo.getContainerHeight());
        Log.d("TextEditView", "exit: containerW = " + textEditInfo.getContainerWidth());
        Log.d("TextEditView", "exit: etCenterX = " + f2);
        Log.d("TextEditView", "exit: etCenterY = " + f1);
        float f3 = keyboardLayout.getWidth() / 2.0F;
        float f4 = keyboardLayout.getHeight() / 2.0F;
        Log.d("TextEditView", "exit: currentEtCenterXPos = " + f3);
        Log.d("TextEditView", "exit: currentEtCenterYPos = " + f4);
        float f5 = textEditInfo.getHalfUiWidth() + f2;
        float f6 = textEditInfo.getHalfUiHeight() + f1;
        Log.d("TextEditView", "exit: etXPos = " + f5);
        Log.d("TextEditView", "exit: etYPos = " + f6);
        boolean empty = TextUtils.isEmpty(textEditInfo.getText());
        float xOffset = 0.0F;
        float yOffset;
        if (!empty) {
            xOffset = f5 - f3;
            yOffset = f6 - f4;
        } else {
            yOffset = 0.0F;
        }
        Log.d("TextEditView", "exit: xOffset = " + xOffset);
        Log.d("TextEditView", "exit: yOffset = " + yOffset);
        setKeyBoardVisibleState(false);
        if (!TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(textEditInfo.getText())) {
            startExitAnimation(xOffset, yOffset);
        } else {
            finishEdit(false);
        }
    }

    /**
     * The new color is read through the picker's current highlight checkbox, either as background
     * or as font color.
     */
    public final void changeColor(int newColorId) {
        colorId = newColorId;
        if (colorPicker.isHighLightChecked()) {
            setTextHighLight(newColorId);
        } else {
            setTextColor(newColorId);
        }
    }

    // With preview set, only reports the current state; otherwise tracks, reports the result and closes.
    public final void finishEdit(boolean preview) {
        // Here empty means the editor was opened without text, that is a new sticker, not that the
        // edited text is empty.
        boolean empty = TextUtils.isEmpty(textEditInfo.getText());
        String text = editText.getText().toString();
        boolean highLight = colorPicker.isHighLightChecked();
        int intTextSize = editText.getIntTextSize();
        // Tracking runs on the final call whether or not a callback is set.
        if (!preview) {
            trackEditTextConfirm(text, highLight, intTextSize);
        }
        if (callback != null) {
            // The result copies the original info and overwrites the text, highlight, colors, text
            // size and the measured size of the edit text. For an existing sticker whose text was
            // kept, the final call skips this and sends the resultInfo built by the preview call
            // at the start of the exit animation.
            if (empty || preview || TextUtils.isEmpty(text)) {
                TextEditInfo info = new TextEditInfo(textEditInfo);
                info.setText(text);
                info.setHighLight(highLight);
                info.setFontColorId(fontColorId);
                info.setBackgroundColorId(backgroundColorId);
                info.setTextSize(intTextSize);
                info.setWidth(editText.getMeasuredWidth());
                info.setHeight(editText.getMeasuredHeight());
                resultInfo = info;
            }
            if (preview) {
                callback.onTextEditPreview(resultInfo, true, empty);
                callback.onTextExitAnimationStart(resultInfo, true, empty, TextUtils.isEmpty(text));
            } else {
                callback.onTextEditFinish(resultInfo, true, empty);
                callback.onEditDone(resultInfo, true, empty, false);
                keyboardPopup.dismiss();
                keyboardPopup.release();
                keyboardPopup = null;
                setVisibility(8);
            }
        }
    }

    /**
     * Keeps colorId and only changes how it is used: as background with a matching font color, or
     * as plain font color.
     */
    public final void changeHighLight(boolean highLight) {
        if (highLight) {
            setTextHighLight(colorId);
        } else {
            setTextColor(colorId);
        }
        TextEditViewCallback callback = this.callback;
        if (callback != null) {
            callback.onHighLightChange();
        }
    }

    /**
     * Inflation must come before initListeners, which uses the views and the color picker that
     * initView creates.
     */
    public final void init() {
        initView(LayoutInflater.from(getContext()).inflate(LayoutIds.textEditView, this, true));
        initListeners();
    }

    public final void initListeners() {
        doneButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                exit();
            }
        });
        keyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });
        keyboardLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // On every layout of the keyboard layout, the auto-size limits are set to the
                // container's measured size less twice the vertical and horizontal margins.
                int verticalMargin = ResourceHelper.getDimensionPixelSize(MediaSdkDimens.editTextVerticalMargin) * 2;
                Log.d("TextEditView", "onLayoutChange: ");
                editText.setAutoSizeMaxHeight(editTextContainer.getMeasuredHeight() - verticalMargin);
                editText.setAutoSizeMaxWidth(editTextContainer.getMeasuredWidth()
                        - ResourceHelper.getDimensionPixelSize(MediaSdkDimens.editTextHorizontalMargin) * 2);
            }
        });
        // Picker events feed back into changeHighLight and changeColor, and the picker's page
        // index goes to the callback.
        colorPicker.setColorPickerCallback(new ColorPickerView.ColorPickerCallback() {
            @Override
            public void onHighLightCheckChanged(boolean highLight) {
                changeHighLight(highLight);
            }

            @Override
            public void onColorChange(int newColorId) {
                changeColor(newColorId);
                if (callback != null) {
                    callback.onColorChange(colorPicker.getCurrentPageIndex());
                }
            }
        });
        keyboardLayout.setOnKeyBoardStateListener(new KeyboardLayout.OnKeyBoardStateListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                // Only state 3 counts as keyboard showing here. This runs beside the popup
                // listener, which also sets the flag.
                if (state == 3) {
                    editText.setKeyboardShowing(true);
                } else {
                    editText.setKeyboardShowing(false);
                }
            }
        });
        keyboardLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {}
        });
    }

    /**
     * Callbacks to the host screen. A preview is sent when the exit animation starts and a finish
     * once editing ends. isNew is true when the editor opened without text.
     */
    /** The sticker wrapper's callback; it hears the edit through the TextEditViewCallback it is wrapped in. */
    public TextEditCallback textEditCallback;
    public boolean hidePickColor;

    public TextEditCallback getTextEditViewCallback() {
        return textEditCallback;
    }

    /** bChange tells whether the text differs from the one the editor was opened with. */
    public void setTextEditViewCallback(TextEditCallback textEditCallback) {
        this.textEditCallback = textEditCallback;
        if (textEditCallback == null) {
            callback = null;
            return;
        }
        callback = new TextEditViewCallback() {
            @Override
            public void onTextExitAnimationStart(TextEditInfo info, boolean confirm, boolean needScroll, boolean isDeleteText) {
                textEditCallback.onEditStarted(info, !confirm, needScroll, textChanged(info));
            }

            @Override
            public void onEditDone(TextEditInfo info, boolean confirm, boolean needScroll, boolean isTrim) {
                textEditCallback.onEditFinished(info, !confirm, needScroll, textChanged(info));
            }

            @Override
            public String getKey() {
                return textEditCallback.getKey();
            }
        };
    }

    private boolean textChanged(TextEditInfo info) {
        return textEditInfo == null || info == null || !TextUtils.equals(info.getText(), textEditInfo.getText());
    }

    /** The editor's text view when the layout gives the effect text one, else null. */
    public EffectTextEditText getEffectEditText() {
        return editText instanceof EffectTextEditText ? (EffectTextEditText) editText : null;
    }

    public boolean getHidePickColor() {
        return hidePickColor;
    }

    public void setHidePickColor(boolean hidePickColor) {
        this.hidePickColor = hidePickColor;
        if (colorPickerContainer != null) {
            colorPickerContainer.setVisibility(hidePickColor ? GONE : VISIBLE);
        }
    }

    /** The area the edited text may take: its container size and the effect text's max region. */
    public void setEditAreaSize(int width, int height) {
        setContainerSize(width, height);
        EffectTextEditText effectEditText = getEffectEditText();
        if (effectEditText != null) {
            effectEditText.setMaxAvailableRegion(width, height);
        }
    }

    public void updateTopMargin(int topMargin) {
        MarginLayoutParams lp = (MarginLayoutParams) keyboardLayout.getLayoutParams();
        lp.topMargin = topMargin;
        keyboardLayout.setLayoutParams(lp);
    }

    /** Height of the color picker and the done button, which standard effect text does not leave room for. */
    public int getPickerAndDoneHeight() {
        return colorPickerContainer.getHeight() + doneButton.getHeight();
    }

    /** Sets the edit text container to the height the effect text may now use. */
    public void adjustEditHeight(int height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editTextContainer.getLayoutParams();
        lp.height = height;
        editTextContainer.setLayoutParams(lp);
    }

    /** Leaves the editor as a tap outside does, then tells the wrapper's callback. */
    public void dismiss() {
        exit();
        if (textEditCallback != null) {
            textEditCallback.onEditDismissed();
        }
    }

    public interface TextEditCallback extends CallbackListener {
        void onEditStarted(TextEditInfo textEditInfo, boolean cancel, boolean isCreate, boolean bChange);

        void onEditFinished(TextEditInfo textEditInfo, boolean cancel, boolean isCreate, boolean bChange);

        void onEditDismissed();

        void onEditVisibilityChanged(boolean visibile);
    }

    public interface TextEditViewCallback extends CallbackListener {
        default void onColorChange(int pageIndex) {
        }

        default void onHighLightChange() {
        }

        default void onTextEditPreview(TextEditInfo info, boolean show, boolean isNew) {
        }

        default void onTextEditFinish(TextEditInfo info, boolean show, boolean isNew) {
        }

        default void onEnterAnimationStart(boolean isEmpty) {
        }

        // The multiple edit page's panel container hears these instead.
        default void onEditStart() {
        }

        default void onTextAnimationStart(boolean textCreate) {
        }

        default void onTextExitAnimationStart(TextEditInfo info, boolean confirm, boolean needScroll, boolean isDeleteText) {
        }

        default void onEditDone(TextEditInfo info, boolean confirm, boolean needScroll, boolean isTrim) {
        }
    }
}
