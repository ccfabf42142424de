/*
 * Binds the notification settings screen, whose root is a ConstraintLayout holding 41 id-bearing
 * descendant views of several item and container types. bind resolves each one by id in a fixed
 * order and stops at the first that is absent, so a binding is created only when the whole layout
 * is present; the built object keeps just the root and the frame layout. Both inflate variants
 * inflate the layout detached, attach it only on request, and then go through bind, so they share
 * its checks and exceptions.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;
import com.dalveren.app.ui.setting.cell.SettingWithSelectionItemView;
import com.dalveren.app.ui.setting.notification2.NotificationItemView2_;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

/**
 * The fields are final, so a binding keeps the root and frame layout it was built with for its
 * whole life.
 */
public final class NotificationSettingLayout2Binding implements ViewBinding {
    /**
     * The same view object bind received, narrowed by cast rather than found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only looked-up child the binding keeps; callers reach it here without another
     * findViewById.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Parameters are positional and many share a type, 17 of them NotificationItemView2_, so
     * reordering the call in bind would still compile while pairing views with the wrong
     * parameters; frameLayout is the seventh argument counting the root.
     */
    public NotificationSettingLayout2Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull NotificationItemView2_ notificationItem1,
        @NonNull NotificationItemView2_ notificationItem2,
        @NonNull SettingTwoLineItemView_ twoLineItem1,
        @NonNull NotificationItemView2_ notificationItem3,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull FrameLayout frameLayout,
        @NonNull LinearLayout linearLayout1,
        @NonNull LinearLayout linearLayout2,
        @NonNull SettingTwoLineItemView_ twoLineItem2,
        @NonNull NotificationItemView2_ notificationItem4,
        @NonNull NotificationItemView2_ notificationItem5,
        @NonNull NotificationItemView2_ notificationItem6,
        @NonNull TextView textView,
        @NonNull ScrollView scrollView,
        @NonNull NotificationItemView2_ notificationItem7,
        @NonNull LinearLayout linearLayout3,
        @NonNull SettingTwoLineItemView_ twoLineItem3,
        @NonNull LinearLayout linearLayout4,
        @NonNull LinearLayout linearLayout5,
        @NonNull NotificationItemView2_ notificationItem8,
        @NonNull SettingTwoLineItemView_ twoLineItem4,
        @NonNull SettingTwoLineItemView_ twoLineItem5,
        @NonNull NotificationItemView2_ notificationItem9,
        @NonNull LinearLayout linearLayout6,
        @NonNull NotificationItemView2_ notificationItem10,
        @NonNull LinearLayout linearLayout7,
        @NonNull NotificationItemView2_ notificationItem11,
        @NonNull NotificationItemView2_ notificationItem12,
        @NonNull NotificationItemView2_ notificationItem13,
        @NonNull LinearLayout linearLayout8,
        @NonNull LinearLayout linearLayout9,
        @NonNull NotificationItemView2_ notificationItem14,
        @NonNull NotificationItemView2_ notificationItem15,
        @NonNull LinearLayout linearLayout10,
        @NonNull NotificationItemView2_ notificationItem16,
        @NonNull NotificationItemView2_ notificationItem17,
        @NonNull SettingWithSelectionItemView selectionItem,
        @NonNull SettingTwoLineItemView_ twoLineItem6,
        @NonNull RobotoTextView robotoTextView,
        @NonNull RobotoButton button,
        @NonNull SettingTwoLineItemView_ twoLineItem7
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    /**
     * Returns the ConstraintLayout bind was given, which is what ViewBinding callers attach or
     * display.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the root and its descendants depth-first and returns the first match,
     * so each view only has to be somewhere in the tree, not a direct child, and a duplicated id
     * resolves to whichever copy is reached first.
     */
    @NonNull
    public static NotificationSettingLayout2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The only normal exit from this block is the return at its end; any break skips it and
        // falls through to the throw.
        missingId: {
            // Lookup order decides which error a broken layout reports: if notificationItem1 and
            // twoLineItem1 were both missing, the message names notificationItem1 and no later
            // view is searched.
            id = NotiViewIds.notificationItem1;
            // findViewById is generic, so the assignment casts implicitly; a view with this id but
            // another class throws ClassCastException here instead of being reported as missing.
            NotificationItemView2_ notificationItem1 = rootView.findViewById(id);
            if (notificationItem1 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem2;
            NotificationItemView2_ notificationItem2 = rootView.findViewById(id);
            if (notificationItem2 == null) {
                break missingId;
            }

            id = NotiViewIds.twoLineItem1;
            SettingTwoLineItemView_ twoLineItem1 = rootView.findViewById(id);
            if (twoLineItem1 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem3;
            NotificationItemView2_ notificationItem3 = rootView.findViewById(id);
            if (notificationItem3 == null) {
                break missingId;
            }

            // This inner ConstraintLayout is distinct from the root, which is reached by cast;
            // since findViewById also tests the root itself, it would resolve to the root only if
            // the root carried this id.
            id = NotiViewIds.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            // This is the view later stored in the frameLayout field; like every other lookup it
            // must succeed before the binding is built.
            id = NotiViewIds.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout1;
            LinearLayout linearLayout1 = rootView.findViewById(id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = NotiViewIds.twoLineItem2;
            SettingTwoLineItemView_ twoLineItem2 = rootView.findViewById(id);
            if (twoLineItem2 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem4;
            NotificationItemView2_ notificationItem4 = rootView.findViewById(id);
            if (notificationItem4 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem5;
            NotificationItemView2_ notificationItem5 = rootView.findViewById(id);
            if (notificationItem5 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem6;
            NotificationItemView2_ notificationItem6 = rootView.findViewById(id);
            if (notificationItem6 == null) {
                break missingId;
            }

            // Declared as plain TextView, so any TextView subclass carrying this id satisfies the
            // cast.
            id = NotiViewIds.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = NotiViewIds.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The pattern stays the same to the end: assign id, look up, break on null; adding a
            // required view needs all three steps plus its variable in the constructor call at the
            // matching position.
            id = NotiViewIds.notificationItem7;
            NotificationItemView2_ notificationItem7 = rootView.findViewById(id);
            if (notificationItem7 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout3;
            LinearLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = NotiViewIds.twoLineItem3;
            SettingTwoLineItemView_ twoLineItem3 = rootView.findViewById(id);
            if (twoLineItem3 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout5;
            LinearLayout linearLayout5 = rootView.findViewById(id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem8;
            NotificationItemView2_ notificationItem8 = rootView.findViewById(id);
            if (notificationItem8 == null) {
                break missingId;
            }

            id = NotiViewIds.twoLineItem4;
            SettingTwoLineItemView_ twoLineItem4 = rootView.findViewById(id);
            if (twoLineItem4 == null) {
                break missingId;
            }

            id = NotiViewIds.twoLineItem5;
            SettingTwoLineItemView_ twoLineItem5 = rootView.findViewById(id);
            if (twoLineItem5 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem9;
            NotificationItemView2_ notificationItem9 = rootView.findViewById(id);
            if (notificationItem9 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout6;
            LinearLayout linearLayout6 = rootView.findViewById(id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem10;
            NotificationItemView2_ notificationItem10 = rootView.findViewById(id);
            if (notificationItem10 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout7;
            LinearLayout linearLayout7 = rootView.findViewById(id);
            if (linearLayout7 == null) {
                break missingId;
            }

            // notificationItem11 to 13 are looked up back to back, so a layout lacking all three
            // reports notificationItem11.
            id = NotiViewIds.notificationItem11;
            NotificationItemView2_ notificationItem11 = rootView.findViewById(id);
            if (notificationItem11 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem12;
            NotificationItemView2_ notificationItem12 = rootView.findViewById(id);
            if (notificationItem12 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem13;
            NotificationItemView2_ notificationItem13 = rootView.findViewById(id);
            if (notificationItem13 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout8;
            LinearLayout linearLayout8 = rootView.findViewById(id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout9;
            LinearLayout linearLayout9 = rootView.findViewById(id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem14;
            NotificationItemView2_ notificationItem14 = rootView.findViewById(id);
            if (notificationItem14 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem15;
            NotificationItemView2_ notificationItem15 = rootView.findViewById(id);
            if (notificationItem15 == null) {
                break missingId;
            }

            id = NotiViewIds.linearLayout10;
            LinearLayout linearLayout10 = rootView.findViewById(id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem16;
            NotificationItemView2_ notificationItem16 = rootView.findViewById(id);
            if (notificationItem16 == null) {
                break missingId;
            }

            id = NotiViewIds.notificationItem17;
            NotificationItemView2_ notificationItem17 = rootView.findViewById(id);
            if (notificationItem17 == null) {
                break missingId;
            }

            // As with every lookup, a view of another class under this id throws
            // ClassCastException at the assignment.
            id = NotiViewIds.selectionItem;
            SettingWithSelectionItemView selectionItem = rootView.findViewById(id);
            if (selectionItem == null) {
                break missingId;
            }

            id = NotiViewIds.twoLineItem6;
            SettingTwoLineItemView_ twoLineItem6 = rootView.findViewById(id);
            if (twoLineItem6 == null) {
                break missingId;
            }

            id = NotiViewIds.robotoTextView;
            RobotoTextView robotoTextView = rootView.findViewById(id);
            if (robotoTextView == null) {
                break missingId;
            }

            id = NotiViewIds.button;
            RobotoButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Last required view; reaching the return below means all 41 lookups came back
            // non-null.
            id = NotiViewIds.twoLineItem7;
            SettingTwoLineItemView_ twoLineItem7 = rootView.findViewById(id);
            if (twoLineItem7 == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds, so a root that is not a
            // ConstraintLayout and also lacks a child reports the missing child first, and
            // otherwise throws ClassCastException here.
            return new NotificationSettingLayout2Binding((ConstraintLayout) rootView, notificationItem1,
                notificationItem2, twoLineItem1, notificationItem3, constraintLayout,
                frameLayout, linearLayout1, linearLayout2, twoLineItem2, notificationItem4,
                notificationItem5, notificationItem6, textView,
                scrollView, notificationItem7, linearLayout3, twoLineItem3, linearLayout4,
                linearLayout5, notificationItem8,
                twoLineItem4, twoLineItem5, notificationItem9, linearLayout6, notificationItem10,
                linearLayout7, notificationItem11, notificationItem12,
                notificationItem13, linearLayout8, linearLayout9, notificationItem14,
                notificationItem15, linearLayout10, notificationItem16, notificationItem17,
                selectionItem, twoLineItem6, robotoTextView, button, twoLineItem7);
        }
        // getResourceName returns the package:type/entry form, so the message names the missing
        // view by its id; an id unknown to the resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotificationSettingLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSettingLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here because attachToRoot is false; the add below
        // runs before bind, so if bind throws the root is already in parent.
        View root = inflater.inflate(LayoutIds.notificationSettingLayout2, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
