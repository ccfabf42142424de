/*
 * Binds the voice-over tool panel's content (media_sdk_voice_over_tool_panel, a <merge> inflated
 * into the panel): the sound timeline, the keep-sound box, the record button, the undo button, the
 * action label and the recording volume bar.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.voiceover.SSZVoiceoverMediaFrameView;
import com.dalveren.sz.mediasdk.voiceover.view.TrackableImageView;
import com.dalveren.sz.mediasdk.widget.GradientProgressBar;

public final class MediaSdkVoiceOverToolPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SSZVoiceoverMediaFrameView soundView;

  @NonNull
  public final AppCompatCheckBox checkGoogleVoice;

  @NonNull
  public final TrackableImageView previewView;

  /** The undo button beside the record button. */
  @NonNull
  public final ImageView recordingPlay;

  @NonNull
  public final TextView actionView;

  /** The recording volume bar shown in place of the action label while recording. */
  @NonNull
  public final GradientProgressBar recordingButton;

  private MediaSdkVoiceOverToolPanelBinding(@NonNull View rootView, @NonNull SSZVoiceoverMediaFrameView soundView,
      @NonNull AppCompatCheckBox checkGoogleVoice, @NonNull TrackableImageView previewView,
      @NonNull ImageView recordingPlay, @NonNull TextView actionView,
      @NonNull GradientProgressBar recordingButton) {
    this.rootView = rootView;
    this.soundView = soundView;
    this.checkGoogleVoice = checkGoogleVoice;
    this.previewView = previewView;
    this.recordingPlay = recordingPlay;
    this.actionView = actionView;
    this.recordingButton = recordingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the content into parent (the panel) and binds it. */
  @NonNull
  public static MediaSdkVoiceOverToolPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.media_sdk_voice_over_tool_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaSdkVoiceOverToolPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_over_sound_view;
      SSZVoiceoverMediaFrameView soundView = ViewBindings.findChildViewById(rootView, id);
      if (soundView == null) {
        break missingId;
      }
      id = R.id.voice_over_check_keep_sound;
      AppCompatCheckBox checkGoogleVoice = ViewBindings.findChildViewById(rootView, id);
      if (checkGoogleVoice == null) {
        break missingId;
      }
      id = R.id.voice_over_record_button;
      TrackableImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.voice_over_undo_button;
      ImageView recordingPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordingPlay == null) {
        break missingId;
      }
      id = R.id.voice_over_action_text;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.voice_over_volume_bar;
      GradientProgressBar recordingButton = ViewBindings.findChildViewById(rootView, id);
      if (recordingButton == null) {
        break missingId;
      }
      return new MediaSdkVoiceOverToolPanelBinding(rootView, soundView, checkGoogleVoice, previewView,
          recordingPlay, actionView, recordingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
