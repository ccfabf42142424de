/*
 * Turns parsed template data into a playable timeline of media clips, shader effects, transitions,
 * overlay clips and background audio. The constructor gives each media file a MediaActionExpand
 * tied to a random templateId. load() then parses the transition, filter and splice XML files and
 * runs processTemplate, whose fixed order is: config, BGM, transitions, splices, overlay view
 * actions, timeline. Transitions are stored by group index, and buildTimeline later pairs entry i
 * with media files i and i+1. Effect timing is kept per file and turned into animator time by
 * scaling by 1000.
 */
package com.dalveren.sz.mediasdk.template;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.sdk.util.JsonHelper;
import com.dalveren.sz.math.InterpolationStrategy;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;
import com.dalveren.sz.math.SSZVector4;
import com.dalveren.sz.mediasdk.template.entity.ActionEntity;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;
import com.dalveren.sz.mediasdk.template.entity.AudioEntity;
import com.dalveren.sz.mediasdk.template.entity.ConfigEntity;
import com.dalveren.sz.mediasdk.template.entity.FilterEntity;
import com.dalveren.sz.mediasdk.template.entity.InputEntity;
import com.dalveren.sz.mediasdk.template.entity.InputGroupEntity;
import com.dalveren.sz.mediasdk.template.entity.SpliceEntity;
import com.dalveren.sz.mediasdk.template.entity.TransitionEntity;
import com.dalveren.sz.mediasdk.template.render.BaseRender;
import com.dalveren.sz.mediasdk.template.render.RenderRegistry;
import com.dalveren.sz.mediasdk.template.transform.ActionTransform;
import com.dalveren.sz.mediasdk.template.transform.BaseTransform;
import com.dalveren.sz.mediasdk.template.transform.TransformRegistry;
import com.dalveren.sz.mediasdk.template.util.TemplateCacheUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.IoUtils;
import com.dalveren.videorecorder.videoengine.ShaderParamAnimator;
import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoengine.render.ShaderRender;
import com.dalveren.videorecorder.videoengine.render.TwoInputShaderRender;
import com.dalveren.videorecorder.videoengine.render.shader.CameraMatrixParam;
import com.dalveren.videorecorder.videoengine.render.shader.MatrixParam;
import com.dalveren.videorecorder.videoengine.render.shader.ShaderParam;
import com.dalveren.videorecorder.videoengine.render.shader.TextureParam;
import com.dalveren.videorecorder.videoengine.render.shader.Vec4Param;
import com.dalveren.videorecorder.videoengine.render.shader.VertexAttributeParam;
import com.dalveren.videorecorder.videoengine.viewaction.Timeline;
import com.dalveren.videorecorder.videoengine.viewaction.TrackAction;
import com.dalveren.videorecorder.videoengine.viewaction.TransitionAction;
import com.dalveren.videorecorder.videoengine.viewaction.ViewAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds the parse results and the built actions as mutable public state, so each step of
 * processTemplate reads what earlier steps wrote.
 */
public class TemplateProcessor {

  public Context context;
  public SSZMediaTemplateData templateData;
  public TemplateParser templateParser;
  public List<InputGroupEntity> transitionGroups;
  public List<InputGroupEntity> spliceGroups;
  public List<FilterEntity> filterList;
  /**
   * Filled by applyTransitions in transition-group order, so position i refers to the cut between
   * media files i and i+1.
   */
  public List<TransitionAction> transitions = new ArrayList<>();
  /**
   * Overlay clips from the filter list, rebuilt by buildViewActions and added to the timeline
   * after the main track.
   */
  public List<ViewAction> viewActions = new ArrayList<>();
  public Timeline timeline;
  public ConfigEntity configEntity;
  public AudioEntity audioEntity;

  public String templateId = "";

  public TemplateProcessor(Context context, SSZMediaTemplateData templateData) {
    this.context = context;
    this.templateData = templateData;
    this.templateParser = new TemplateParser();
    // Must be set before initMediaActions runs, because every MediaActionExpand is created with
    // this id and release frees the cache under the same id.
    this.templateId = UUID.randomUUID().toString();
    initMediaActions();
  }

  public void setFilterList(List<FilterEntity> filterList) {
    this.filterList = filterList;
  }

  public void setSpliceGroups(List<InputGroupEntity> spliceGroups) {
    this.spliceGroups = spliceGroups;
  }

  public void setTransitionGroups(List<InputGroupEntity> transitionGroups) {
    this.transitionGroups = transitionGroups;
  }

  /**
   * Set by buildTimeline to the last media file's real end time and stays 0 until then.
   */
  public long totalDuration;

  /**
   * Registers every media file on one TrackAction spanning 0 to totalDuration, attaches
   * transitions between neighbouring files, then wraps the track and the overlay actions in a new
   * Timeline. It does nothing when there are no media files, which leaves timeline null.
   */
  public final void buildTimeline() throws FileNotFoundException {

    if (templateData != null && templateData.getMediaFileList() != null && templateData.getMediaFileList().size() > 0) {

      int size = templateData.getMediaFileList().size();
      totalDuration = templateData.getMediaFileList().get(size - 1).getRealEndTime();

      TrackAction timelineBuilder = new TrackAction(0L, totalDuration);

      for (SSZMediaTemplateFile file : templateData.getMediaFileList()) {
        MediaActionExpand actionExpand = file.getMediaActionExpand();
        if (!file.isVideo()) {
          // Images get their path and real time range. Videos get only the range; their path was
          // already set on the builder in initMediaActions.
          actionExpand.prepareImage(file.getPath(), file.getRealStartTime(), file.getRealEndTime());
        } else {
          actionExpand.prepareVideo(file.getRealStartTime(), file.getRealEndTime());
        }
        file.handleTime();

        timelineBuilder.addAction(actionExpand.getMediaAction());
      }

      // Transition i joins file i to file i+1, and the last index has no following file. A start
      // time of 0 or less is skipped, which covers the (-1, -1) placeholders made in
      // applyTransitions.
      for (int i = 0; i < transitions.size(); i++) {
        TransitionAction t = transitions.get(i);
        if (i + 1 < templateData.getMediaFileList().size()) {
          // transitions without a valid range are skipped
          if (t.getStartTime() > 0) {
            t.setFromAction(templateData.getMediaFileList().get(i).getMediaActionExpand().getMediaAction());
            t.setToAction(templateData.getMediaFileList().get(i + 1).getMediaActionExpand().getMediaAction());
            timelineBuilder.addTransition(t);
          }
        }
      }

      timeline = new Timeline();
      timeline.setDuration(totalDuration);
      timeline.addAction(timelineBuilder);

      for (ViewAction vAction : viewActions) {
        timeline.addAction(vAction);
      }
    }
  }

  /**
   * Builds the parameter list for the single-input vertex shader used in applyFileAction. The
   * names must match the uniforms and attributes in that shader source: cameraMatrix,
   * modelTransform, uSTMatrix, aPosition/aTextureCoord and sTexture. The list also carries two
   * vec4 parameters driven by the action's animations.
   */
  public final List<ShaderParam> createShaderParams(long offset, long originOffset, final boolean isVideo, ActionEntity action) {

    Vec4Param p1 = new Vec4Param("v4Param1");

    p1.setAnimator(new ShaderParamAnimator<SSZVector4>(offset, originOffset) {
      public SSZMatrix4 matrix = new SSZMatrix4();

      @Override
      public SSZVector4 evaluate(SSZVector4 value, long time) {
        // Writes into the passed value and returns it. When animation ranges overlap, the entry
        // later in the list wins.
        SSZVector4 ret = value;
        for (AnimationEntity temp : action.getAnimationList()) {
          BaseTransform transform = TransformRegistry.getInstance().findTransform(temp);
          // Animation times are relative to the action and shifted by offset before scaling by
          // 1000. Example: getBegin 0, getEnd 1500 and offset 500 give 500000 to 2000000, and time
          // 1250000 then gives percentT 0.5.
          long begin = (temp.getBegin() + offset) * 1000L;
          long end = (temp.getEnd() + offset) * 1000L;
          if (transform != null) {
            ret = transform.applyTransform(ret, matrix, temp, begin, end, time);
          } else {
            // transformMatrix4 animations are skipped here because the modelTransform animator
            // from createMatrixParam applies them.
            if (time >= begin && time <= end && !"transformMatrix4".equals(temp.getTransformType())) {
              float percentT = end == begin ? 1.f : (time - begin) * 1.0f / (end - begin);

              ret.x = temp.getPercentX(percentT);
              ret.y = temp.getPercentY(percentT);
              ret.z = temp.getPercentZ(percentT);
              ret.w = temp.getPercentW(percentT);
            }
          }
        }

        return ret;
      }
    });

    Vec4Param p2 = new Vec4Param("v4Param2");

    p2.setAnimator(new ShaderParamAnimator<SSZVector4>(offset, originOffset) {
      @Override
      public SSZVector4 evaluate(SSZVector4 value, long time) {
        // Fills the second vec4 from parameters 5 to 8 of each active animation. Like the first
        // one, it keeps the incoming value when no animation covers the time.
        for (AnimationEntity temp : action.getAnimationList()) {
          long begin = (temp.getBegin() + offset) * 1000L;
          long end = (temp.getEnd() + offset) * 1000L;
          if (time >= begin && time <= end) {
            //get percent.
            float percentT = end == begin ? 1.f : (time - begin) * 1.0f / (end - begin);

            value.x = temp.getPercentP5(percentT);
            value.y = temp.getPercentP6(percentT);
            value.z = temp.getPercentP7(percentT);
            value.w = temp.getPercentP8(percentT);
          }
        }
        return value;
      }
    });

    ArrayList<ShaderParam> temp = new ArrayList<>();
    temp.add(new CameraMatrixParam("cameraMatrix", false));
    MatrixParam modelTransform = new MatrixParam("modelTransform");
    // Only modelTransform gets an animator. The camera, texture-matrix and attribute parameters
    // are built from their names and the video flag alone.
    modelTransform.setAnimator(createMatrixParam(offset, originOffset, action));
    temp.add(modelTransform);
    temp.add(new MatrixParam("uSTMatrix", isVideo));
    temp.add(new VertexAttributeParam("aTextureCoord", "aPosition", isVideo));

    temp.add(new TextureParam("sTexture", isVideo));
    temp.add(p1);
    temp.add(p2);

    return temp;
  }

  /**
   * Releases the built timeline and then every cache entry registered under this processor's
   * templateId.
   */
  public void release() {
    if (getTimeline() != null) {
      getTimeline().release();
    }
    TemplateCacheUtils.release(templateId);
  }

  public AudioEntity getAudioEntity() {
    return audioEntity;
  }

  public List<FilterEntity> getFilterList() {
    return filterList;
  }

  /**
   * Returns an animator for the modelTransform matrix that applies only transformMatrix4
   * animations. It records the surface size because translations are given as fractions of it.
   */
  public final ShaderParamAnimator createMatrixParam(long offset, long originOffset, ActionEntity action) {

    return new ShaderParamAnimator(offset, originOffset) {
      public int width;
      public int height;

      @Override
      public void onSurfaceChanged(int index, int realSourceWidthM, int surfaceWidth, int surfaceHeight, int realWidth) {
        // width and height start at 0, so translations are zero until the first surface-size
        // callback.
        width = surfaceWidth;
        height = surfaceHeight;
        super.onSurfaceChanged(index, realSourceWidthM, surfaceWidth, surfaceHeight, realWidth);
      }

      @Override
      public Object evaluate(Object ori, long time) {
        SSZMatrix4 matrix4 = (SSZMatrix4) ori;
        applyAnimations(matrix4, time);
        return matrix4;
      }


      public SSZMatrix4 applyAnimations(SSZMatrix4 matrix4, long time) {
        for (AnimationEntity temp : action.getAnimationList()) {
          long begin = (temp.getBegin() + offset) * 1000L;
          long end = (temp.getEnd() + offset) * 1000L;

          if (time >= begin && time <= end) {
            if ("transformMatrix4".equals(temp.getTransformType())) {
              // Each active transformMatrix4 animation resets the matrix to identity before
              // composing its own transform. With overlaps, the last active entry decides the
              // result, and outside every range the incoming matrix is returned unchanged.
              matrix4.idt();
              float percentT = end == begin ? 1.f : (time - begin) * 1.0f / (end - begin);

              InterpolationStrategy animationStrategy = InterpolationStrategy.DEFAULT;
              // Params 1 and 2 are scaled by the surface size. Example: if interpolation yields
              // 0.25 on a 1080-wide surface, tx is 270.
              float tx = animationStrategy.interpolate(temp.getBeginParamEntity().getParam1(), temp.getEndParamEntity().getParam1(), percentT) * width;
              float ty = animationStrategy.interpolate(temp.getBeginParamEntity().getParam2(), temp.getEndParamEntity().getParam2(), percentT) * height;
              // Scale is stored as an offset from 1, so a param3 of 0 keeps the original size and
              // 0.5 gives 1.5.
              float scale = animationStrategy.interpolate(temp.getBeginParamEntity().getParam3(), temp.getEndParamEntity().getParam3(), percentT) + 1f;
              float rotation = animationStrategy.interpolate(temp.getBeginParamEntity().getParam4(), temp.getEndParamEntity().getParam4(), percentT);

              // Composed in the order translate, scale, then rotate about Z by param4.
              matrix4.translate(tx, ty, 0f);
              matrix4.scale(scale, scale, 1f);

              matrix4.rotate(SSZVector3.Z, rotation);
            }
          }
        }
        return matrix4;
      }
    };
  }

  /**
   * Returns the first file whose real end time is after time, so a time equal to an end belongs to
   * the next file. Example: ends 3000 and 6000 give index 1 for time 3000. A time past the last
   * end, or an empty list, gives 0.
   */
  public int findMediaIndex(long time) {
    if (templateData != null && templateData.getMediaFileList() != null && templateData.getMediaFileList().size() > 0) {
      for (int i = 0; i < templateData.getMediaFileList().size(); i++) {
        if (time < templateData.getMediaFileList().get(i).getRealEndTime()) {
          return i;
        }
      }
    }
    return 0;
  }

  public Timeline getTimeline() {
    return timeline;
  }

  public List<InputGroupEntity> getSpliceGroups() {
    return spliceGroups;
  }

  public List<InputGroupEntity> getTransitionGroups() {
    return transitionGroups;
  }

  public long getTotalDuration() {
    return totalDuration;
  }

  /**
   * Turns one action into per-file rendering in this order: a custom fragment shader from the
   * template zip, a built-in render from RenderRegistry, an ActionTransform for transform-type
   * actions, or a pass-through shader. tOffset and originOffset are handed to the shader params,
   * the render and the transform. The callers pass the action's shifted begin and end.
   */
  public final void applyFileAction(ActionEntity action, SSZMediaTemplateFile file, long tOffset, long originOffset) {
    ShaderRender renderNode;

    String fshaderRes = action.getfShader();
    if (!TextUtils.isEmpty(fshaderRes)) {
      // The shader file path is relative to the template zip directory.
      String fsh = FileUtils.readFileToString(templateData.getZipFilePath() + File.separator + fshaderRes);
      // Both fragment shaders here are written for an external OES texture and are rewritten for
      // sampler2D when the file is an image.
      if (!file.isVideo())
        fsh = toSampler2DShader(fsh);

      //new shader rendering.
      List<ShaderParam> temp = createShaderParams(tOffset, originOffset, file.isVideo(), action);
      renderNode = new ShaderRender(temp,
          "uniform mat4 cameraMatrix;\n" +
              "uniform mat4 modelTransform;\n" +
              "uniform mat4 uSTMatrix;\n" +
              "attribute vec4 aPosition;\n" +
              "attribute vec4 aTextureCoord;\n" +
              "varying vec2 vTextureCoord;\n" +
              "void main() {\n" +
              "  gl_Position = cameraMatrix * modelTransform * aPosition;\n" +
              "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
              "}\n", fsh, tOffset, originOffset);
      file.getMediaActionExpand().addRender(renderNode);
    } else {
      //builtin effect.
      BaseRender render = RenderRegistry.getInstance().createRenderFor(action, tOffset, originOffset, file.isVideo());
      if (render != null) {
        if (render.usesOffscreenBuffer()) {
          file.getMediaActionExpand().addOffscreenRender(render.createRender());
        } else {
          file.getMediaActionExpand().addRender(render.createRender());
        }
      } else {
        if ("transform".equals(action.getTransformType())) {
          ActionTransform actionTransform = new ActionTransform();
          actionTransform.setStartTime(tOffset);
          // onTick is given originOffset, which at the call sites is the action's shifted end
          // time.
          actionTransform.onTick(originOffset);
          actionTransform.setAction(action);
          file.getMediaActionExpand().addTransform(actionTransform);
        } else {
          // Pass-through shader that draws the texture unchanged, so the action's animated
          // modelTransform and vec4 parameters still take effect with no custom shader.
          String fsh = "" +
              "#extension GL_OES_EGL_image_external : require\n" +
              "precision mediump float;\n" +
              "varying vec2 vTextureCoord;\n" +
              "uniform samplerExternalOES sTexture;\n" +
              "void main() {\n" +
              "  vec4 colorthis = texture2D(sTexture,vTextureCoord);\n" +
              "gl_FragColor = colorthis;\n" +
              "}\n";
          if (!file.isVideo())
            fsh = toSampler2DShader(fsh);

          List<ShaderParam> temp = createShaderParams(tOffset, originOffset, file.isVideo(), action);
          renderNode = new ShaderRender(temp,
              "uniform mat4 cameraMatrix;\n" +
                  "uniform mat4 modelTransform;\n" +
                  "uniform mat4 uSTMatrix;\n" +
                  "attribute vec4 aPosition;\n" +
                  "attribute vec4 aTextureCoord;\n" +
                  "varying vec2 vTextureCoord;\n" +
                  "void main() {\n" +
                  "  gl_Position = cameraMatrix * modelTransform * aPosition;\n" +
                  "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
                  "}\n", fsh, tOffset, originOffset);
          file.getMediaActionExpand().addRender(renderNode);
        }
      }
    }
  }

  /**
   * Shifts the action's begin and end from clip-relative time to timeline time by adding the
   * file's real start time, then applies it to that file. A null action is ignored.
   */
  public final void applyActionAt(ActionEntity action, SSZMediaTemplateFile file, boolean afterSplit) {
    if (action == null) {
      return;
    }

    long begin = action.getBegin() + file.getRealStartTime();
    long end = action.getEnd() + file.getRealStartTime();

    applyFileAction(action, file, begin, end);
  }

  /**
   * Attaches a two-input shader render to the transition. shader is the fragment source from the
   * template, and it must read the varying textureCoordinate and the samplers inputImageTexture
   * and inputImageTexture2.
   */
  public final void applyTransitionShader(TransitionAction et, ActionEntity action, long tOffset, long originOffset, String shader) {
    Vec4Param p1 = new Vec4Param("v4Param1");

    p1.setAnimator(new ShaderParamAnimator<SSZVector4>(tOffset, originOffset) {
      public SSZMatrix4 matrix = new SSZMatrix4();
      public int width;
      public int height;

      @Override
      public void onSurfaceChanged(int index, int realSourceWidthM, int surfaceWidth, int surfaceHeight, int realWidth) {
        width = surfaceWidth;
        height = surfaceHeight;
        super.onSurfaceChanged(index, realSourceWidthM, surfaceWidth, surfaceHeight, realWidth);
      }

      @Override
      public SSZVector4 evaluate(SSZVector4 value, long time) {
        SSZVector4 ret = value;
        for (AnimationEntity temp : action.getAnimationList()) {
          BaseTransform transform = TransformRegistry.getInstance().findTransform(temp);

          long begin = (temp.getBegin() + tOffset) * 1000L;
          long end = (temp.getEnd() + tOffset) * 1000L;
          if (transform != null) {
            // Unlike the single-input version, the transform is handed height and then width
            // before each call. transformMatrix4 animations are not excluded here.
            transform.onBegin(height);
            transform.onEnd(width);
            ret = transform.applyTransform(ret, matrix, temp, begin, end, time);
          } else {
            if (time >= begin && time <= end) {
              float percentT = end == begin ? 1.f : (time - begin) * 1.0f / (end - begin);

              ret.x = temp.getPercentX(percentT);
              ret.y = temp.getPercentY(percentT);
              ret.z = temp.getPercentZ(percentT);
              ret.w = temp.getPercentW(percentT);
            }
          }
        }
        return ret;
      }
    });

    Vec4Param p2 = new Vec4Param("v4Param2");

    p2.setAnimator(new ShaderParamAnimator<SSZVector4>(tOffset, originOffset) {
      @Override
      public SSZVector4 evaluate(SSZVector4 value, long time) {
        for (AnimationEntity temp : action.getAnimationList()) {
          long begin = (temp.getBegin() + tOffset) * 1000L;
          long end = (temp.getEnd() + tOffset) * 1000L;
          if (time >= begin && time <= end) {
            //get percent.
            float percentT = end == begin ? 1.f : (time - begin) * 1.0f / (end - begin);

            value.x = temp.getPercentP5(percentT);
            value.y = temp.getPercentP6(percentT);
            value.z = temp.getPercentP7(percentT);
            value.w = temp.getPercentP8(percentT);
          }
        }
        return value;
      }
    });

    // modelTransform has no animator for transitions, so only the vec4 parameters animate.
    ArrayList<ShaderParam> vShaderParams = new ArrayList<>();
    vShaderParams.add(new CameraMatrixParam("cameraMatrix", false));
    vShaderParams.add(new MatrixParam("modelTransform"));
    vShaderParams.add(new MatrixParam("uSTMatrix"));
    vShaderParams.add(new VertexAttributeParam("aTextureCoord", "aPosition", true));
    vShaderParams.add(p1);
    vShaderParams.add(p2);

    // Two texture parameters, kept separate from the vertex-side list, for the outgoing and
    // incoming frames.
    ArrayList<ShaderParam> sShaderParams = new ArrayList<>();
    sShaderParams.add(new TextureParam("inputImageTexture", false));
    sShaderParams.add(new TextureParam("inputImageTexture2", false));

    // Every call replaces the transition's render, so when several actions carry shaders the last
    // one is used.
    et.setRender(new TwoInputShaderRender(
        vShaderParams,
        sShaderParams,
        "uniform mat4 cameraMatrix;\n" +
            "uniform mat4 modelTransform;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "  gl_Position = cameraMatrix * modelTransform * aPosition;\n" +
            "  textureCoordinate = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n", shader));
  }

  /**
   * Applies each of the input's actions to one file after shifting its begin and end by offset.
   */
  public final void applyInputActions(InputEntity input, SSZMediaTemplateFile file, long offset) {
    List<ActionEntity> actions = input.getActionList();
    for (ActionEntity action : actions) {
      long begin = action.getBegin() + offset;
      long end = action.getEnd() + offset;
      applyFileAction(action, file, begin, end);
    }
  }

  /**
   * Splice group i applies to media file i, and groups past the number of files are ignored. A
   * group is used only when its splice entity has at least one action and the first action's name
   * is non-empty.
   */
  public final void applySplices() {
    if (spliceGroups != null && spliceGroups.size() > 0) {
      if (templateData != null && templateData.getMediaFileList() != null
          && templateData.getMediaFileList().size() > 0) {

        for (int i = 0; i < spliceGroups.size(); i++) {
          if (i < templateData.getMediaFileList().size()) {
            SSZMediaTemplateFile file = templateData.getMediaFileList().get(i);
            InputGroupEntity group = spliceGroups.get(i);
            List<InputEntity> inputs = group.getInputEntityList();
            SpliceEntity spliceEntity = group.getSpliceEntity();
            if (spliceEntity != null && spliceEntity.getActionList().size() > 0) {
              ActionEntity spliceAction = spliceEntity.getActionList().get(0);
              String name = spliceAction.getName();
              if (!TextUtils.isEmpty(name)) {
                // Inputs at index splitIndex or above are flagged afterSplit. "one_input" sets it
                // to 1, so input 0 is false and later inputs true. Any other name leaves it at 0,
                // which flags every input true.
                int splitIndex = 0;
                if ("one_input".equals(name)) {
                  splitIndex = 1;
                }
                for (int inputIndex = 0; inputIndex < inputs.size(); inputIndex++) {
                  InputEntity entity = inputs.get(inputIndex);
                  List<ActionEntity> actions = entity.getActionList();
                  for (ActionEntity action : actions) {
                    applyActionAt(action, file, inputIndex >= splitIndex);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The order matters. loadBgm reads the config loaded just before it, and buildTimeline consumes
   * the transitions and viewActions built by the earlier steps. A FileNotFoundException propagates
   * to the caller.
   */
  public void processTemplate() throws FileNotFoundException {
    loadConfig();
    loadBgm();
    applyTransitions();
    applySplices();
    buildViewActions();
    buildTimeline();
  }

  /**
   * Builds one overlay ViewAction per filter action that has a positive end and a non-empty
   * attached file. Its end is clamped to the last media file's real end time, and its begin is
   * kept as is.
   */
  public final void buildViewActions() {
    if (filterList != null && filterList.size() > 0) {
      if (templateData != null && templateData.getMediaFileList() != null && templateData.getMediaFileList().size() > 0) {
        viewActions.clear();
        long maxTime = templateData.getMediaFileList().get(templateData.getMediaFileList().size() - 1).getRealEndTime();
        for (int i = 0; i < filterList.size(); i++) {
          List<ActionEntity> actionEntities = filterList.get(i).getActionList();
          if (actionEntities.size() > 0) {
            for (ActionEntity action : actionEntities) {
              long begin = action.getBegin();
              long end = action.getEnd();
              String source = action.getAttenment();
              boolean isVideo = false;
              // Only a ".mp4" suffix marks the attached file as video; every other file is treated
              // as not video.
              if (!TextUtils.isEmpty(source) && source.endsWith(".mp4")) {
                isVideo = true;
              }
              if (end > 0 && !TextUtils.isEmpty(source)) {
                if (end > maxTime) {
                  end = maxTime;
                }

                ViewAction.Builder builder = new ViewAction.Builder();
                builder.setRender(new RenderRange(begin, end, isVideo));
                builder.setStartTime(begin);
                builder.setEndTime(end);
                builder.setPath(templateData.getZipFilePath() + File.separator + source);

                viewActions.add(builder.build());
              }
            }
          }
        }
      }
    }
  }

  /**
   * For each transition group with a positive duration and a following file, it shifts all later
   * files, builds a TransitionAction and applies the group's input actions to the two neighbouring
   * files. Groups without a transition, a duration or a following file add a (-1, -1) placeholder
   * so the list keeps an entry at that position.
   */
  public final void applyTransitions() {
    if (transitionGroups != null && transitionGroups.size() > 0) {
      if (templateData != null && templateData.getMediaFileList() != null &&
          templateData.getMediaFileList().size() > 0) {

        int fileCount = templateData.getMediaFileList().size();
        transitions.clear();

        for (int i = 0; i < transitionGroups.size(); i++) {
          InputGroupEntity group = transitionGroups.get(i);
          TransitionEntity transitionEntity = group.getTransitionEntity();
          if (transitionEntity != null) {
            long transitionDuration = transitionEntity.getDuration();
            if (transitionDuration > 0 && (i + 1) < fileCount) {

              // Captured before the later files are shifted below.
              long nextFileBegin = templateData.getMediaFileList().get(i + 1).getRealStartTime();
              long currentFileEnd = transitionEntity.getTimestamp() + transitionDuration;
              int j = i + 1;
              // Every file after position i gets shiftTime with currentFileEnd. A later group
              // repeats this for the files after its own position.
              while (j < fileCount) {
                SSZMediaTemplateFile ssz = templateData.getMediaFileList().get(j);
                ssz.getMediaActionExpand().shiftTime(currentFileEnd);
                j++;
              }

              long offset = 0;
              // Example: nextFileBegin 5000, timestamp 4000 and duration 500 give currentFileEnd
              // 4500, offset 500, and a transition spanning 500 to 1000.
              offset = nextFileBegin - currentFileEnd;

              TransitionAction et = new TransitionAction(offset, transitionDuration + offset);
              List<ActionEntity> actions = transitionEntity.getActionList();

              for (int k = 0; k < actions.size(); k++) {
                ActionEntity action = actions.get(k);
                long begin = action.getBegin() + offset;
                long end = action.getEnd() + offset;
                String texRes = action.getfShader();
                String color = "";
                // Actions without a shader file, or whose file reads as empty text, add no render
                // to the transition.
                if (!TextUtils.isEmpty(texRes)) {
                  color = FileUtils.readFileToString(templateData.getZipFilePath() + File.separator + texRes);
                }

                if (!TextUtils.isEmpty(color)) {
                  applyTransitionShader(et, action, begin, end, color);
                }
              }

              transitions.add(et);
              applyTransitionInputs(group, i, offset);
            } else {
              TransitionAction et = new TransitionAction(-1, -1);
              transitions.add(et);
            }
          } else {
            transitions.add(new TransitionAction(-1, -1));
          }
        }
      }
    }
  }

  /**
   * Input index 0 targets the file before the cut and index 1 the file after it. Any other index
   * is ignored.
   */
  public final void applyTransitionInputs(InputGroupEntity group, int index, long offset) {
    List<InputEntity> entities = group.getInputEntityList();
    if (entities.size() > 0) {
      for (InputEntity input : entities) {
        if (input.getIndex() == 0) {
          applyInputActions(input, templateData.getMediaFileList().get(index), offset);
        } else if (input.getIndex() == 1) {
          applyInputActions(input, templateData.getMediaFileList().get(index + 1), offset);
        }
      }
    }
  }

  /**
   * Sets audioEntity only when the config names a BGM file that exists in the template directory.
   * Otherwise the previous value is kept, which is null on a fresh processor.
   */
  public final void loadBgm() {
    if (configEntity != null) {
      if (!TextUtils.isEmpty(configEntity.getBgm())) {
        File file = new File(templateData.getZipFilePath() +
            File.separator + configEntity.getBgm());
        if (file.exists()) {
          audioEntity = new AudioEntity();
          audioEntity.setPath(templateData.getZipFilePath() + File.separator + configEntity.getBgm());
        }
      }
    }
  }

  /**
   * Reads config.json from the template directory and parses it with Gson. A missing file or null
   * templateData leaves configEntity as it was.
   */
  public void loadConfig() {
    if (templateData == null) return;
    String tempPath = templateData.getZipFilePath() + File.separator + "config.json";
    File configFile = new File(tempPath);
    if (!configFile.exists()) return;

    StringBuilder sb = new StringBuilder();
    FileInputStream fis = null;
    BufferedReader br = null;
    try {
      fis = new FileInputStream(configFile);
      br = new BufferedReader(new InputStreamReader(fis));
      String line;
      // Lines are joined without separators before parsing.
      while ((line = br.readLine()) != null) {
        sb.append(line);
      }
      ConfigEntity temp = JsonHelper.gson.fromJson(sb.toString(), ConfigEntity.class);
      this.configEntity = temp;
    } catch (Exception e) {
      // an unreadable config leaves the current config untouched
    } finally {
      IoUtils.closeQuietly(fis);
      IoUtils.closeQuietly(br);
    }
  }

  /**
   * Runs from the constructor. It gives each media file a ViewAction builder with its path, begin
   * and end times, clip start and image flag, and wraps it in a MediaActionExpand for the later
   * steps.
   */
  public final void initMediaActions() {
    if (templateData != null && templateData.getMediaFileList() != null &&
        templateData.getMediaFileList().size() > 0) {
      for (SSZMediaTemplateFile file : templateData.getMediaFileList()) {
        ViewAction.Builder builder = new ViewAction.Builder();
        builder.setPath(file.getPath());
        builder.setLoop(false);
        builder.setStartTime(file.getBeginTime());
        builder.setEndTime(file.getEndTime());
        builder.setClipStartTime(file.getClipStartTime());
        builder.setImage(!file.isVideo());
        MediaActionExpand expand = new MediaActionExpand(templateId);

        expand.setBuilder(builder);
        file.setMediaActionExpand(expand);
      }
    }
  }

  /**
   * Parses the three XML files into the group and filter lists, then processes the template. Parse
   * failures propagate, while exceptions from processTemplate are only printed.
   */
  public void load() throws FileNotFoundException {
    transitionGroups = templateParser.parseTransitions(templateData.getZipFilePath() + File.separator + "Transition.xml");
    filterList = templateParser.parseFilters(templateData.getZipFilePath() + File.separator + "Filter.xml");
    spliceGroups = templateParser.parseSplices(templateData.getZipFilePath() + File.separator + "Splice.xml");
    try {
      processTemplate();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void updateClipRange(int index, long newBegin) {
    if (templateData != null && templateData.getMediaFileList() != null &&
        templateData.getMediaFileList().size() > index) {
      SSZMediaTemplateFile file = templateData.getMediaFileList().get(index);
      if (file != null && file.getMediaActionExpand() != null) {
        ViewAction viewAction = file.getMediaActionExpand().getViewAction();
        // Moves file index to start at newBegin, scaled by 1000, and keeps its current duration.
        // An index at or past the list size is ignored.
        viewAction.updateRange(1000 * newBegin, 1000 * newBegin + viewAction.getDuration());
      }
    }
  }

  // Turns an external-OES fragment shader into one that samples a regular 2D texture.
  public final String toSampler2DShader(String shader) {
    // Matches only the exact extension line and the exact sTexture declaration. Empty or null
    // input returns an empty string.
    if (TextUtils.isEmpty(shader)) return "";
    String newShader = shader.replace("#extension GL_OES_EGL_image_external : require", "");
    newShader = newShader.replace("uniform samplerExternalOES sTexture", "uniform sampler2D sTexture");
    return newShader;
  }
}
