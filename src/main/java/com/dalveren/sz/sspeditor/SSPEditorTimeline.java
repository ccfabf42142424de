/*
 * An editor timeline: the ordered clips it plays. Its duration, in seconds, is where the last
 * clip's display range ends.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SSPEditorTimeline {
  private final List<SSPEditorClip> clips = new ArrayList<>();

  public void addClip(SSPEditorClip clip) {
    clips.add(clip);
  }

  public List<SSPEditorClip> getAllClips() {
    return new ArrayList<>(clips);
  }

  public double duration() {
    double end = 0;
    for (SSPEditorClip clip : clips) {
      if (clip.getDisplayRange() != null) {
        end = Math.max(end, clip.getDisplayRange().end());
      }
    }
    return end;
  }

  public void release() {
    clips.clear();
  }
}
