/*
 * Binds the voice cut diagram layout into final fields. Its LinearLayout root holds an
 * AudioCutView, a waveform container, two icons, labels, a bottom row and a loading indicator. The
 * inflate overloads load the layout and pass the root to bind. bind resolves nine children by id
 * in field order and either returns a binding with all of them set or throws naming the first id
 * it could not find. No view is created here; every field points into the inflated hierarchy.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.trim.AudioCutView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutVoiceCutDiagramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AudioCutView audioCutView;

  @NonNull
  public final RelativeLayout waveformLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  public MediaSdkLayoutVoiceCutDiagramBinding(@NonNull LinearLayout rootView,
      @NonNull AudioCutView audioCutView, @NonNull RelativeLayout waveformLayout,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView labelText,
      @NonNull LinearLayout bottomLayout, @NonNull SSZMediaLoadingView loadingView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView subtitleText) {
    this.rootView = rootView;
    this.audioCutView = audioCutView;
    this.waveformLayout = waveformLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.bottomLayout = bottomLayout;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutVoiceCutDiagramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutVoiceCutDiagramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_voice_cut_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutVoiceCutDiagramBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path after the labelled block can name it.
    int id;
    missing_id: {
      id = ViewIds.audio_cut_view;
      AudioCutView audioCutView = ViewBindings.findChildViewById(rootView, id);
      if (audioCutView == null) {
        break missing_id;
      }

      id = ViewIds.waveform_layout;
      RelativeLayout waveformLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveformLayout == null) {
        break missing_id;
      }

      // The left icon uses the plain left_icon id while the other icons and texts here use
      // voice_cut_ prefixed ids, so renaming it in this layout means changing this lookup. The top
      // bar binding looks up the same id in its own layout.
      id = ViewIds.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missing_id;
      }

      id = ViewIds.voice_cut_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missing_id;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missing_id;
      }

      id = ViewIds.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missing_id;
      }

      // Lookups stop at the first null. For example, with both the loading view and the title text
      // absent, only voice_cut_loading_view is reported.
      id = ViewIds.voice_cut_loading_view;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missing_id;
      }

      id = ViewIds.voice_cut_title_text;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }

      id = ViewIds.voice_cut_subtitle_text;
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missing_id;
      }

      // The root cast happens last, so missing children are reported before a wrong root type
      // could raise ClassCastException.
      return new MediaSdkLayoutVoiceCutDiagramBinding((LinearLayout) rootView, audioCutView,
          waveformLayout, leftIcon, rightIcon, labelText, bottomLayout, loadingView, titleText,
          subtitleText);
    }
    // getResourceName converts the id into its resource name, which is appended to a fixed prefix
    // to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
