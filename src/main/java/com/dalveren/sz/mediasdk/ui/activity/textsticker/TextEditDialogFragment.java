/*
 * Runs a full-screen dialog where the user types or re-edits a text sticker, picks a color,
 * toggles highlight, and then hands the result back through TextEditCallback. onCreateView
 * inflates the views, adds the color picker, loads the TextEditInfo argument into the color state
 * and wires the listeners. When existing text is being edited, it posts a call that animates the
 * input from the sticker's on-canvas pose to the editing pose. A global-layout listener works out
 * the keyboard height from the visible window frame, sizes the input container once, and lifts the
 * color picker above the keyboard. The done button or a tap on the root copies the text, colors,
 * size and measured bounds into a new info and dismisses the dialog, with fontColorId and
 * backgroundColorId kept in step by the two apply methods.
 */
package com.dalveren.sz.mediasdk.ui.activity.textsticker;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.ColorRes;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.MediaSdkDimens;
import com.dalveren.sz.mediasdk.callbackframework.BaseDialogFragment;
import com.dalveren.sz.mediasdk.callbackframework.CallbackListener;
import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;
import com.dalveren.sz.mediasdk.ui.view.colorpicker.ColorPalette;
import com.dalveren.sz.mediasdk.ui.view.colorpicker.ColorPickerView;
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser;
import com.dalveren.sz.mediasdk.util.SafeClickListener;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.widget.KeyboardLayout;
import com.dalveren.sz.mediasdk.widget.highlight.HighlightEditTextView;
import com.dalveren.sz.mediasdk.widget.highlight.TextLengthFilter;

public class TextEditDialogFragment extends BaseDialogFragment {

    /**
     * Last keyboard height in pixels, shared by every instance through the static accessors. It is
     * -1 until the first global layout stores a value, and it is reused when the keyboard is
     * closed so positions can still be computed.
     */
    public static float keyboardHeight = -1;
    public MediaTrackReporter tracker;
    public TextEditInfo editInfo;
    public HighlightEditTextView editText;
    public ColorPickerView colorPicker;
    public FrameLayout colorPickerContainer;
    public RelativeLayout rootLayout;
    public KeyboardLayout keyboardLayout;
    public RobotoTextView doneButton;
    /**
     * Color resource ids. fontColorId and backgroundColorId are what gets saved. currentColorId is
     * the picker's latest selection. initialColorId is the selection at load time, compared with
     * currentColorId when reporting whether the color changed.
     */
    public int fontColorId;
    public int backgroundColorId;
    public int currentColorId;
    public int initialColorId;
    /**
     * Cleared after the first layout in which the visible frame is shorter than the root, so
     * setEditContainerSize runs at most once per dialog.
     */
    public boolean needsInitialPosition = true; // 标记是否需要设置输入框容器尺寸
    /**
     * Used as an edge flag, so lifting or resetting the color picker runs only when the keyboard
     * state flips, not on every layout pass.
     */
    public boolean keyboardVisible = false; // 标记键盘当前是否可见
    /**
     * tracker and sessionId are used as they are by trackTextEdit when the text is confirmed.
     */
    public String sessionId;

    /**
     * Records the picked color as current and routes it to the background when highlight is
     * checked, otherwise to the font, so the same picker drives both modes.
     */
    public final void applyColorChange(int colorId) {
        currentColorId = colorId;

        boolean checked = colorPicker.isHighLightChecked();
        if (checked) {
            applyBackgroundColor(colorId);
        } else {
            applyFontColor(colorId);
        }
    }

    /**
     * Hides the keyboard and reports the confirm event first. Then, if a callback is registered,
     * it sends a copy of editInfo updated with the current text, highlight flag, color ids, text
     * size and the input's measured width and height. The dialog is dismissed whether or not a
     * callback exists.
     */
    public final void saveAndDismiss() {
        setKeyboardFocus(false);

        String text = editText.getText().toString();
        boolean hightLight = colorPicker.isHighLightChecked();
        int textSize = editText.getIntTextSize();
        trackTextEdit(text, hightLight, textSize);
        if (getCallback(TextEditCallback.class) != null) {
            // The copy constructor carries over the base and extra fields, so only the edited
            // values below are replaced and the argument object itself is left unchanged.
            TextEditInfo editInfo = new TextEditInfo(this.editInfo);
            editInfo.setText(text);
            editInfo.setHighLight(hightLight);
            editInfo.setFontColorId(fontColorId);
            editInfo.setBackgroundColorId(backgroundColorId);
            editInfo.setTextSize(textSize);
            // Measured size is the laid-out size, unaffected by the translation, scale and
            // rotation set on the view.
            editInfo.setWidth(editText.getMeasuredWidth());
            editInfo.setHeight(editText.getMeasuredHeight());

            getCallback(TextEditCallback.class).onEditConfirmed(editInfo, true);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Re-applies the current color in the mode just toggled. With highlight it becomes the
     * background and a contrasting font is chosen. Without highlight it becomes the font color and
     * backgroundColorId goes back to 0. The callback is then asked to refresh.
     */
    public final void applyHighlight(boolean isHighlighted) {
        if (isHighlighted) {
            applyBackgroundColor(currentColorId);
        } else {
            applyFontColor(currentColorId);
        }

        TextEditCallback textEditCallback = getCallback(TextEditCallback.class);
        if (textEditCallback != null) {
            textEditCallback.onEditRefresh();
        }
    }

    /**
     * Adds an onDismissed notification after the dismissal, so both the done button and a root tap
     * end up informing the host.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        TextEditCallback textEditCallback = getCallback(TextEditCallback.class);
        if (textEditCallback != null) {
            textEditCallback.onDismissed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen, no-title theme makes the root fill the screen, which the keyboard math
        // relies on when comparing the root height with the visible window frame.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.textEditDialog, null, false);
        rootLayout = view.findViewById(IdRes.textEditRoot);
        editText = view.findViewById(IdRes.textEditInput);
        colorPickerContainer = view.findViewById(IdRes.colorPickerContainer);
        rootLayout = view.findViewById(IdRes.textEditContainer);
        keyboardLayout = view.findViewById(IdRes.keyboardLayout);
        doneButton = view.findViewById(IdRes.doneButton);

        // Limits input with TextLengthFilter at 250; setFilters replaces any filters the layout
        // had defined.
        TextLengthFilter inputFilter = new TextLengthFilter(250);
        editText.setFilters(new InputFilter[]{inputFilter});
        // Starts as not showing; the keyboard-state listener flips it when KeyboardLayout reports
        // state 3.
        editText.setKeyboardShowing(false);
        editText.setScrollContainer(false);

        // The picker must exist before loadEditInfo, because initEditState writes the highlight
        // state and selected color into it, and before bindListeners sets its callback.
        setupColorPicker();

        loadEditInfo();
        bindListeners();

        // Only existing text gets the fly-in animation. post defers it until the root has been
        // laid out, so its width and height are real. Empty text is placed instead by the
        // global-layout listener once the keyboard appears.
        if (!TextUtils.isEmpty(editInfo.getText())) {
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    int parentWidth = rootLayout.getWidth();
                    int parentHeight = rootLayout.getHeight();
                    restoreEditTextState(parentWidth, parentHeight);
                }
            });
        }

        return view;
    }

    /**
     * The fly-in animator, kept so onDestroyView can cancel a running animation before the views
     * go away.
     */
    public ValueAnimator animator;

    @Override
    public void onDestroyView() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // 确保无论如何都关闭键盘
        setKeyboardFocus(false);
        super.onDismiss(dialog);
    }

    /**
     * Reads the TextEditInfo stored under the "edit_info" argument. It falls back to a new empty
     * info (text type, null text) when the key is missing or holds null, then applies the info's
     * colors.
     */
    public final void loadEditInfo() {
        if (getArguments() != null && getArguments().containsKey("edit_info")) {
            editInfo = (TextEditInfo) getArguments().getSerializable("edit_info");
        }
        if (editInfo == null) {
            editInfo = new TextEditInfo();
        }

        initEditState();
    }

    /**
     * Moves an empty, new input upward. The offset is half of (visible height minus done-button
     * height), minus (half the root height minus the keyboard height). Example: visible 1200, done
     * 100, root 2000 and keyboard 800 give 550 - (1000 - 800) = 350, so translationY becomes -350.
     */
    public final void applyEditTextDefaultPosition(float keyboardH, int rootH) {
        Log.d("TextEditDialogFragment", "setEditTextDefaultPos: done height = " + doneButton.getHeight());
        Log.d("TextEditDialogFragment", "setEditTextDefaultPos: keyboardH = " + keyboardH);
        Log.d("TextEditDialogFragment", "setEditTextDefaultPos: rootH = " + rootH);
        Log.d("TextEditDialogFragment", "setEditTextDefaultPos: displayH = " + getVisibleDisplayHeight());

        float etTranslationY = (getVisibleDisplayHeight() - doneButton.getHeight()) / 2f - (rootH / 2f - keyboardH);
        Log.d("TextEditDialogFragment", "setEditTextDefaultPos: etTranslationY = " + etTranslationY);
        editText.setTranslationY(-etTranslationY);
    }

    /**
     * Builds the picker in code and adds it full-width and wrap-height into its container. The
     * container's height is later subtracted when sizing and positioning the input.
     */
    public final void setupColorPicker() {
        colorPicker = new ColorPickerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        colorPickerContainer.addView(colorPicker, params);
    }

    /**
     * Picks the starting color: the background id when highlighted, otherwise the font id, or the
     * palette's first color when the font id is 0 or less. Both current and initial are set to it,
     * so an untouched picker reports no color change. The picker mirrors the info, the color is
     * applied in the matching mode, and the cursor moves to the end.
     */
    public final void initEditState() {
        int colorId = editInfo.isHighLight() ? editInfo.getBackgroundColorId()
                : (editInfo.getFontColorId() <= 0 ? ColorPalette.colorIds[0] : editInfo.getFontColorId());
        currentColorId = colorId;
        initialColorId = colorId;
        colorPicker.setHighLightCheckState(editInfo.isHighLight());
        colorPicker.setColorItemSelect(currentColorId);

        if (editInfo.isHighLight()) {
            applyBackgroundColor(currentColorId);
        } else {
            applyFontColor(currentColorId);
        }

        // At this point the input still holds the layout's own text; editInfo's text is only set
        // later, in restoreEditTextState.
        int textLength = editText.getText() == null ? 0 : editText.getText().toString().length();
        editText.setSelection(textLength);
    }

    /**
     * Puts the input where the sticker sat on the canvas, then animates it to the editing spot.
     * The sticker's left and top are its translation plus half the gap between the saved UI size
     * and the container size. The input's translation is that point made relative to the root's
     * centre. Example: uiWidth 1080, containerWidth 400 and sticker translationX 100 give 100 +
     * 340 = 440. With root width 1080 and input width 400, middle X is 440 - 540 + 200 = 100.
     */
    public final void restoreEditTextState(int parentWidth, int parentHeight) {
        int parentH = editInfo.getUiHeight();
        int parentW = editInfo.getUiWidth();
        int viewW = editInfo.getContainerWidth();
        int viewH = editInfo.getContainerHeight();

        int horizontalOffset = (parentW - viewW) / 2;
        float parentTranslationX = editInfo.getStickerView().getTranslationX();
        int verticalOffset = (parentH - viewH) / 2;
        float parentTranslationY = editInfo.getStickerView().getTranslationY();

        int translationX = (int) (parentTranslationX + horizontalOffset);
        int translationY = (int) (parentTranslationY + verticalOffset);

        Log.d("TextEditDialogFragment", "setEditTextState: translationX = " + translationX
                + " translationY = " + translationY);

        float viewX = editText.getLeft();
        float viewY = editText.getTop();

        float middleTranslationX = translationX - rootLayout.getWidth() / 2f + editText.getWidth() / 2f;
        float middleTranslationY = translationY - rootLayout.getHeight() / 2f + editText.getHeight() / 2f;

        // Only Y is set right away, while X starts at middleTranslationX through the animator.
        // Scale and rotation copy the sticker's, so the first frame matches it.
        editText.setTranslationY(middleTranslationY);
        editText.setScaleY(editInfo.getScale());
        editText.setScaleX(editInfo.getScale());
        editText.setRotation(editInfo.getAngle());
        // Setting the text and then the selection here puts the cursor at the end of the restored
        // text.
        editText.setText(editInfo.getText());
        editText.setSelection(editText.getText().toString().length());

        float endX = (parentWidth - editText.getWidth()) / 2f;
        // Space above the keyboard and picker, using the stored static keyboardHeight. endY
        // reduces to top minus height/2, and the animator ends at -endY. Example: root 2000,
        // keyboard 800 and picker 200 give height 1000. With top 300, endY = 500 - 700 = -200, so
        // the input ends at translationY 200.
        float height = rootLayout.getHeight() - keyboardHeight - colorPickerContainer.getHeight();
        float endY = (height) / 2f - (height - viewY);
        Log.d("TextEditDialogFragment", "run: endX = " + endX + " endY = " + endY);

        animateEditTextIn(middleTranslationX, middleTranslationY,
                endX, endY);
    }

    /**
     * Animates rotation, scale and translation together over 350 ms, from the sticker's pose to
     * upright, scale 1, X 0 and Y -endY. Angles over 180 are shifted into the negative range so
     * the turn is the short one; for example, 300 starts at -60. Only onAnimationStart acts, by
     * telling the callback.
     */
    public final void animateEditTextIn(float viewX, float viewY, float endX, float endY) {
        PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat("rotation", editInfo.getAngle() > 180 ?
                editInfo.getAngle() - 360 : editInfo.getAngle(), 0);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("ScaleX", editInfo.getScale(), 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", editInfo.getScale(), 1);
        PropertyValuesHolder positionX = PropertyValuesHolder.ofFloat("translationX", viewX, 0);
        PropertyValuesHolder positionY = PropertyValuesHolder.ofFloat("translationY", viewY, -endY);

        animator = ObjectAnimator.ofPropertyValuesHolder(editText, rotation, scaleX, scaleY, positionX, positionY);
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (getCallback(TextEditCallback.class) != null) {
                    getCallback(TextEditCallback.class).onEditAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Height of the window area left visible by system bars and the keyboard, taken from the
     * root's visible display frame.
     */
    public final int getVisibleDisplayHeight() {
        Rect r = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * Sets the keyboard layout's height to the visible display height and caps the input's height
     * at the same value. It is called once, from the global-layout listener.
     */
    public final void setEditContainerSize(float keyboardH, int rootH) {
        int displayH = getVisibleDisplayHeight();
        RelativeLayout.LayoutParams etContainerParams = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
        int colorFlH = colorPickerContainer.getHeight();
        int doneH = doneButton.getHeight();

        Log.d("TextEditDialogFragment", "setEtContainerSize: displayH = " + displayH);
        Log.d("TextEditDialogFragment", "setEtContainerSize: colorFlH = " + colorFlH);
        Log.d("TextEditDialogFragment", "setEtContainerSize: doneH = " + doneH);

        etContainerParams.height = displayH;
        int etContainerH = (int) (rootH - colorFlH - keyboardH - doneH);
        Log.d("TextEditDialogFragment", "setEtContainerSize: etContainerH = " + etContainerH);
        keyboardLayout.setLayoutParams(etContainerParams);
        editText.setMaxHeight(displayH);
    }

    /**
     * Wires done and root taps to saveAndDismiss, keeps the input's auto-size limits in step with
     * the keyboard layout, forwards picker events, tracks keyboard state, and installs the layout
     * handler that measures the keyboard.
     */
    public final void bindListeners() {
        doneButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                saveAndDismiss();
            }
        });

        // A tap on the root that no child consumes also confirms and closes the dialog.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndDismiss();
            }
        });

        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int lO, int tO, int rO, int bO) {
                // Auto-size bounds are the keyboard layout's measured size minus the vertical or
                // horizontal margin on both sides. They are recomputed on each root layout change
                // so they follow the container resize.
                editText.setAutoSizeMaxHeight(keyboardLayout.getMeasuredHeight() - ResourceUtils.getDimensionPixelSize(MediaSdkDimens.textEditVerticalMargin) * 2);
                editText.setAutoSizeMaxWidth(keyboardLayout.getMeasuredWidth() - ResourceUtils.getDimensionPixelSize(MediaSdkDimens.textEditHorizontalMargin) * 2);//一行能显示的文字
            }
        });

        colorPicker.setColorPickerCallback(new ColorPickerView.ColorPickerCallback() {
            @Override
            public void onHighLightCheckChanged(boolean isChecked) {
                applyHighlight(isChecked);
            }

            @Override
            public void onColorChange(int colorId) {
                applyColorChange(colorId);

                TextEditCallback textEditCallback = getCallback(TextEditCallback.class);
                if (textEditCallback != null) {
                    // After applying the color, reports the picker's current page index to the
                    // host.
                    textEditCallback.onPageSelected(colorPicker.getCurrentPageIndex());
                }
            }
        });

        keyboardLayout.setOnKeyBoardStateListener(new KeyboardLayout.OnKeyBoardStateListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                // Any state other than 3 is treated as the keyboard being hidden.
                if (state == 3) {
                    editText.setKeyboardShowing(true);
                } else {
                    editText.setKeyboardShowing(false);
                }
            }
        });

        // Runs on every layout pass. The keyboard height is the root height minus the visible
        // height, for example root 2000 and visible 1200 give 800. When that is 0 or less
        // (keyboard closed), the last stored height is reused.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int displayH = getVisibleDisplayHeight();
                Log.v("TextEditDialogFragment", "displayHeight:" + displayH);
                int parentH = rootLayout.getHeight();
                Log.v("TextEditDialogFragment", "parentHeight:" + parentH);

                float keyboardH = parentH - displayH;
                if (keyboardH <= 0) { //keyboard closed
                    keyboardH = TextEditDialogFragment.getKeyboardHeight();
                }

                Log.d("TextEditDialogFragment", "onGlobalLayout: keyboardHeight = " + keyboardH);
                // Sizes the container only when the keyboard has actually shrunk the visible
                // frame, so keyboardH here was measured in this pass.
                if (needsInitialPosition && displayH < parentH) {
                    setEditContainerSize(keyboardH, parentH);
                    needsInitialPosition = false;
                }

                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootLayout.getRootView().getHeight();

                // A separate test: the gap between the root view's height and the visible frame's
                // bottom, with 100 px as the threshold for open. Exactly 100 matches neither
                // branch, so the state stays as it was.
                int keypadHeight = screenHeight - r.bottom;
                // 键盘弹出
                if (keypadHeight > 100) {
                    // The flag makes this block run once per opening, not on every layout.
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        Log.d("TextEditDialogFragment", "onGlobalLayout: 键盘弹出");

                        // Empty text: place the edit text at its default position
                        if (TextUtils.isEmpty(editInfo.getText())) {
                            Log.d("TextEditDialogFragment", "onGlobalLayout: 设置et初始位置");
                            applyEditTextDefaultPosition(keyboardH, parentH);
                        }
                        
                        // Lifts the picker by the keyboard height so it sits above the keyboard;
                        // it is reset to 0 when the keyboard hides.
                        colorPickerContainer.setTranslationY(-keyboardH);
                    }
                }

                // 键盘收起
                if (keypadHeight < 100) {
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        Log.d("TextEditDialogFragment", "onGlobalLayout: 键盘隐藏");
                        colorPickerContainer.setTranslationY(0);
                    }
                }

                // Stored on every pass, so the static holds the last measured or reused value for
                // restoreEditTextState and for later dialogs.
                TextEditDialogFragment.setKeyboardHeight(keyboardH);
            }
        });
    }

    /**
     * With true, makes the input focusable, focuses it, and shows the keyboard after a 100 ms
     * delay posted through ThreadManager. With false, hides the keyboard at once. Called from
     * onStart, onResume, onPause, onStop, onDismiss and saveAndDismiss.
     */
    public final void setKeyboardFocus(boolean focus) {
        if (focus) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            ThreadManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FolderUtils.showKeyboard(getActivity(), editText);
                }
            }, 100);
        } else {
            FolderUtils.hideKeyboard(getActivity(), editText);
        }
    }

    /**
     * Plain mode: the color becomes the font color, and backgroundColorId is reset to 0 so a save
     * records no background. The background is drawn with the no-highlight color.
     */
    public final void applyFontColor(int colorId) {
        this.fontColorId = colorId;
        backgroundColorId = 0;
        editText.setTextColors(ResourceUtils.getColor(colorId), ResourceUtils.getColor(ColorRes.noHighlightBackground));
        editText.setCursorVisible(true);
    }

    /**
     * Highlight mode: the picked color becomes the background, and the font color is chosen to
     * contrast with it. primaryText gets primaryTextContrast, the three secondary background
     * colors get secondaryText, and any other color gets primaryText.
     */
    public final void applyBackgroundColor(int colorId) {
        if (colorId == ColorRes.primaryText) {
            fontColorId = ColorRes.primaryTextContrast;
        } else if (colorId == ColorRes.secondaryTextBackgroundFirst || colorId == ColorRes.secondaryTextBackgroundSecond
                || colorId == ColorRes.secondaryTextBackgroundThird) {
            fontColorId = ColorRes.secondaryText;
        } else {
            fontColorId = ColorRes.primaryText;
        }
        backgroundColorId = colorId;

        editText.setTextColors(ResourceUtils.getColor(fontColorId), ResourceUtils.getColor(backgroundColorId));
    }

    /**
     * Builds the confirm event from the current color as hex, the highlight flag, whether the
     * color differs from the one at load, and whether the text differs from editInfo's text. A
     * null original text always counts as edited.
     */
    public final void trackTextEdit(String textValue, boolean highLightOpt, int textSize) {
        String textColor = ColorParser.toHexString(ResourceUtils.getColor(currentColorId));
        boolean isTextModified = !textValue.equals(editInfo.getText());
        boolean isColorModified = initialColorId != currentColorId;

        JsonObject extraObj = new JsonObject();
        extraObj.addProperty("is_highlighted", highLightOpt);
        extraObj.addProperty("text_color", textColor);
        extraObj.addProperty("is_color_changed", isColorModified);
        extraObj.addProperty("is_edited", isTextModified);

        tracker.reportTextEditConfirm(sessionId, extraObj, "video", textValue, 0);
    }

    public static float getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * Returns the value it just stored.
     */
    public static float setKeyboardHeight(float keyboardHeight) {
        TextEditDialogFragment.keyboardHeight = keyboardHeight;
        return keyboardHeight;
    }

    /**
     * Host hooks found through getCallback. Every call site checks for null, so the dialog runs
     * with no host registered. onEditConfirmed is only called with true.
     */
    public interface TextEditCallback extends CallbackListener {

        void onStart();

        void onStop();

        void onEditAnimationStart();

        void onEditConfirmed(TextEditInfo info, boolean isEditConfirmed);

        void onDismissed();

        void onEditRefresh();

        void onPageSelected(int position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        setKeyboardFocus(false);
        TextEditCallback textEditCallback = getCallback(TextEditCallback.class);
        if (textEditCallback != null) {
            textEditCallback.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background means only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setKeyboardFocus(true);
        TextEditCallback textEditCallback = getCallback(TextEditCallback.class);
        if (textEditCallback != null) {
            textEditCallback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested in both onStart and onResume and dropped in both onPause and onStop,
        // so the keyboard follows each of these lifecycle changes.
        setKeyboardFocus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setKeyboardFocus(false);
    }
}
