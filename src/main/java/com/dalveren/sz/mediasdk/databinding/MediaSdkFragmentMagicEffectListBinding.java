/*
 * Binds a fragment layout holding a message text, a button row, a loading view, an effect
 * RecyclerView and a header text to typed fields. Both inflate overloads end in bind, which looks
 * up each required child by id and throws as soon as one is missing, so a returned object always
 * has every field set. Callers inflate once, read the fields, and hand getRoot() back as the
 * fragment's view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkFragmentMagicEffectListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot(); bind casts its argument to
   * FrameLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final RobotoTextView headerText;

  public MediaSdkFragmentMagicEffectListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageText, @NonNull LinearLayout buttonContainer,
      @NonNull SSZMediaLoadingView loadingView, @NonNull RecyclerView effectList,
      @NonNull RobotoTextView headerText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.buttonContainer = buttonContainer;
    this.loadingView = loadingView;
    this.effectList = effectList;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentMagicEffectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkFragmentMagicEffectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters and attaching is done
    // by hand; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.mediaSdkFragmentMagicEffectList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentMagicEffectListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // in this order; only the children of rootView are searched.
    missingId: {
      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.effectList;
      RecyclerView effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      RobotoTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new MediaSdkFragmentMagicEffectListBinding((FrameLayout) rootView, messageText,
          buttonContainer, loadingView, effectList, headerText);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
