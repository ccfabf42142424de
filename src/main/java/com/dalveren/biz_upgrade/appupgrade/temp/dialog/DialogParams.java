/*
 * Mutable set of display settings for the upgrade dialogs, built with create and chained setters
 * that each return the same instance. BaseDialogFragment.showDialog stores the instance. Each
 * dialog's bindView reads the text, colors, icon and click settings, and
 * BaseDialogFragment.onStart reads the window animation and the cancel and dismiss listeners. All
 * fields are public. Gravity, dimensionRatio and the two auto-dismiss flags have no setter, so
 * they change only by assigning the field.
 */
package com.dalveren.biz_upgrade.appupgrade.temp.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogParams {
    /**
     * Drawable resource id; the dialogs show the icon only when it is greater than 0, so the
     * default 0 hides it.
     */
    @DrawableRes
    @Nullable
    public int iconRes;
    @Nullable
    public String primaryButtonText;
    @Nullable
    public String secondaryButtonText;
    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    /**
     * Passed straight to TextView.setText by the dialogs; it stays null until setMessage is
     * called.
     */
    @NonNull
    public String message;

    /**
     * Color resource id resolved with getResources().getColor in the dialogs, which skip it only
     * when the value is -1; the default is 0.
     */
    public int messageColor;

    /**
     * Label for VersionSingleButtonDialog's only button; a null or empty value keeps the layout's
     * own text.
     */
    @Nullable
    public String singleButtonText;

    /**
     * Handler for VersionTwoButtonDialog's primary button; when it is null, that button just
     * dismisses the dialog.
     */
    @Nullable
    public View.OnClickListener primaryClickListener;
    /**
     * When null, the single button just dismisses the dialog.
     */
    @Nullable
    public View.OnClickListener singleClickListener;
    /**
     * When null, bindView sets no click handler on the secondary button.
     */
    @Nullable
    public View.OnClickListener secondaryClickListener;

    /**
     * Color resource id for the title, handled like messageColor: skipped only at -1, default 0.
     */
    public int titleColor;

    /**
     * Passed to DialogFragment.setCancelable in bindView; defaults to false.
     */
    public boolean cancelable;

    /**
     * -1 keeps the layout's gravity; any other value is passed to the message TextView's
     * setGravity.
     */
    public int gravity = -1;

    /**
     * -1 makes BaseDialogFragment.onStart use its default animation resource.
     */
    public int windowAnimations = -1;
    /**
     * Installed on the Dialog in onStart only when non-null, as is the dismiss listener below.
     */
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * When non-empty, copied into the icon's ConstraintLayout.LayoutParams.dimensionRatio, for
     * example "16:9".
     */
    public String dimensionRatio;
    /**
     * When true and the matching listener is set, the dialog runs the listener and then calls
     * dismissSafely; VersionSingleButtonDialog reads primaryAutoDismiss for its single button.
     */
    public boolean primaryAutoDismiss = false;
    public boolean secondaryAutoDismiss = false;

    /**
     * Returns a fresh instance carrying the field defaults, so no state is shared between dialogs.
     */
    public static DialogParams create() {
        return new DialogParams();
    }

    public DialogParams setPrimaryButtonText(@Nullable String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
        return this;
    }

    public DialogParams setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        return this;
    }

    public DialogParams setMessage(@NonNull String message) {
        this.message = message;
        return this;
    }

    public DialogParams setMessageColor(@ColorRes int messageColor) {
        this.messageColor = messageColor;
        return this;
    }

    public DialogParams setSecondaryButtonText(@Nullable String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
        return this;
    }

    public DialogParams setSecondaryClickListener(@NonNull View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        return this;
    }

    public DialogParams setSingleButtonText(@NonNull String singleButtonText) {
        this.singleButtonText = singleButtonText;
        return this;
    }

    public DialogParams setSingleClickListener(@NonNull View.OnClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
        return this;
    }

    public DialogParams setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public DialogParams setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public DialogParams setTitleColor(@ColorRes int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public DialogParams setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
        return this;
    }

    public String getDimensionRatio() {
        return dimensionRatio;
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Nullable
    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    @Nullable
    public View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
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
    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    /**
     * Returns null when no listener was set; both dialogs check for null before wiring a listener.
     */
    @NonNull
    public View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    @NonNull
    public String getSingleButtonText() {
        return singleButtonText;
    }

    @NonNull
    public View.OnClickListener getSingleClickListener() {
        return singleClickListener;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getWindowAnimations() {
        return windowAnimations;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isPrimaryAutoDismiss() {
        return primaryAutoDismiss;
    }

    public boolean isSecondaryAutoDismiss() {
        return secondaryAutoDismiss;
    }

    public DialogParams setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DialogParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogParams setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public DialogParams setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }
}
