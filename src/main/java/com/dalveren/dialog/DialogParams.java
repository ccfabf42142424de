/*
 * Holds the settings one dialog is built from: texts, colors as resource ids, an icon resource,
 * two button listeners with auto-dismiss flags, a cancelable flag and a level. Setters return the
 * same instance, so calls can be chained after create(). The bindData methods of TwoButtonDialog,
 * TwoButtonVerticalDialog and TwoButtonWithCheckDialog read the values back through the getters.
 * Fields with no setter here, such as titleColor, imageRatio, level and the cancel and dismiss
 * listeners, are public and are assigned directly.
 */
package com.dalveren.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogParams {
    @DrawableRes
    @Nullable
    public int iconRes;

    @Nullable
    public String title;

    /**
     * The dialogs apply this only when it differs from -1, and treat it as a color resource id
     * resolved through getResources().getColor. A lookup failure is caught there, and the title
     * keeps its layout color.
     */
    public int titleColor;

    @NonNull
    public String message;
    /**
     * The message counterpart of titleColor, with the same -1 check and the same resource-id
     * handling in the dialogs.
     */
    public int messageColor;

    @Nullable
    public String firstButtonText;
    @Nullable
    public View.OnClickListener firstListener;
    /**
     * When true and a first listener is set, TwoButtonDialog and TwoButtonVerticalDialog run the
     * listener and then call cancelDialog. TwoButtonWithCheckDialog does not read this flag.
     */
    public boolean firstAutoDismiss = false;

    @Nullable
    public String secondButtonText;
    @Nullable
    public View.OnClickListener secondListener;
    /**
     * Same rule as firstAutoDismiss, applied to the second button and its listener.
     */
    public boolean secondAutoDismiss = false;

    @Nullable
    public String hint;
    @Nullable
    public View.OnClickListener neutralListener;

    public boolean cancelable;
    /**
     * -1 leaves the message view's layout gravity in place. Any other value goes to
     * TextView.setGravity, so it takes Gravity constants.
     */
    public int gravity = -1;
    /**
     * Shown in the check hint of TwoButtonWithCheckDialog through getCheckText.
     */
    public String checkText;
    /**
     * Starts at -1 until it is assigned directly, and getLevel returns it unchanged.
     */
    public int level = -1;

    /**
     * A ConstraintLayout dimension ratio string, for example "16:9". The dialogs apply it to the
     * icon view only when it is not empty and an icon is shown.
     */
    public String imageRatio;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Static entry point for chained setup, for example
     * create().setMessage(m).setCancelable(true).
     */
    public static DialogParams create() {
        return new DialogParams();
    }

    public DialogParams setOnTouchOutside(boolean cancelable) {
        return this;
    }

    /**
     * Only ids above zero make the dialogs show the image view; zero or less hides it.
     */
    public DialogParams setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public DialogParams setFirstButtonText(@Nullable String text) {
        this.firstButtonText = text;
        return this;
    }

    public DialogParams setFirstListener(@Nullable View.OnClickListener listener) {
        this.firstListener = listener;
        return this;
    }

    public DialogParams setMessage(@NonNull String message) {
        this.message = message;
        return this;
    }

    /**
     * Takes a color resource id, not a packed color value, because the dialogs resolve it through
     * getResources().getColor.
     */
    public DialogParams setMessageColor(@ColorRes int color) {
        this.messageColor = color;
        return this;
    }

    public DialogParams setGravity(int messageGravity) {
        this.gravity = messageGravity;
        return this;
    }

    public DialogParams setSecondButtonText(@Nullable String text) {
        this.secondButtonText = text;
        return this;
    }

    public DialogParams setSecondListener(@NonNull View.OnClickListener listener) {
        this.secondListener = listener;
        return this;
    }

    public DialogParams setHint(@NonNull String hint) {
        this.hint = hint;
        return this;
    }

    public DialogParams setNeutralListener(@NonNull View.OnClickListener listener) {
        this.neutralListener = listener;
        return this;
    }

    public DialogParams setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public String getImageRatio() {
        return imageRatio;
    }

    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    /**
     * Adds two leading spaces to the stored text before TwoButtonWithCheckDialog puts it in its
     * hint view.
     */
    @NonNull
    public String getCheckText() {
        return "  " + checkText;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return this.dismissListener;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Nullable
    public String getFirstButtonText() {
        return firstButtonText;
    }

    @Nullable
    public View.OnClickListener getFirstListener() {
        return firstListener;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public int getMessageColor() {
        return messageColor;
    }

    public int getGravity() {
        return gravity;
    }

    @Nullable
    public String getSecondButtonText() {
        return secondButtonText;
    }

    @Nullable
    public View.OnClickListener getSecondListener() {
        return secondListener;
    }

    @Nullable
    public String getHint() {
        return hint;
    }

    @NonNull
    public View.OnClickListener getNeutralListener() {
        return neutralListener;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Each dialog passes this to setCancelable as the last step of bindData. It stays false unless
     * setCancelable(true) is called here.
     */
    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isFirstAutoDismiss() {
        return firstAutoDismiss;
    }

    public boolean isSecondAutoDismiss() {
        return secondAutoDismiss;
    }

    public DialogParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogParams setCheckText(@NonNull String text) {
        this.checkText = text;
        return this;
    }

    public DialogParams setFirstAutoDismiss(boolean firstAutoDismiss) {
        this.firstAutoDismiss = firstAutoDismiss;
        return this;
    }

    public DialogParams setSecondAutoDismiss(boolean secondAutoDismiss) {
        this.secondAutoDismiss = secondAutoDismiss;
        return this;
    }
}
