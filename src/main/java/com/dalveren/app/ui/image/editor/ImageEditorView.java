/*
 * Runs a photo-editing screen around an embedded edit view. It first finds a local file for the
 * incoming image URI, downloading and caching the image when no file exists, then loads it. Users
 * pick tools from a horizontal list. Each tool opens a rotate menu, a filter panel or a seek-bar
 * panel inside the shared AdjustView, and OK or cancel commits or drops a filter session and
 * brings the controls back. setup() must run after the child view fields are assigned, and
 * undo/redo state comes back through UndoManager callbacks. Saving renders the edit to a JPEG,
 * hands its URI to the hosting activity as a result and finishes it, with analytics sent through
 * the page tracker.
 */
package com.dalveren.app.ui.image.editor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.cropimage.library.CropParams;
import com.ixtefen.imageeditor.ImageEditListener;
import com.ixtefen.imageeditor.ImageEditView;
import com.ixtefen.imageeditor.ImageEditor;
import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterSession;
import com.ixtefen.imageeditor.filter.FilterType;
import com.ixtefen.imageeditor.filter.main.PresetFilterController;
import com.ixtefen.imageeditor.filter.preset.Preset;
import com.ixtefen.imageeditor.undo.UndoManager;
import com.ixtefen.imageeditor.util.BitmapLoadCallback;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.helper.HashUtil;
import com.dalveren.app.helper.PermissionHelper;
import com.dalveren.app.manager.AppManager;
import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.image.editor.adapter.DefaultToolProvider;
import com.dalveren.app.ui.image.editor.adapter.RecyclerEditToolAdapter;
import com.dalveren.app.ui.image.editor.adapter.RotationToolProvider;
import com.dalveren.app.ui.image.editor.helper.RotateToolHelper;
import com.dalveren.app.ui.image.editor.item.data.FilterItem;
import com.dalveren.app.ui.image.editor.util.PicassoBitmapLoader;
import com.dalveren.app.ui.image.editor.util.ThumbnailBitmapLoader;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.log.LogUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * The edit view reports to this view through the listener interfaces it implements: the tool tab
 * strip, undo counts, bitmap loading, edit start and end, and preset changes.
 */
public class ImageEditorView extends FrameLayout
      implements TabScrollView.OnTabClickListener<FilterItem>, UndoManager.UndoListener, BitmapLoadCallback,
      ImageEditListener, ImageEditView.PresetUpdateListener {

   public ImageEditView imageEditView;
   public TabScrollView filterList;
   public AdjustView adjustView;
   public Uri imageUri;
   public boolean hideControls = false;
   public boolean cropEnabled = false;
   public boolean rotateEnabled = false;
   public boolean filterEnabled = false;
   public boolean adjustEnabled = false;
   public boolean textEnabled = false;
   public boolean stickerEnabled = false;
   public boolean saveToAlbum = false;
   public PresetToolbarBase presetView;
   /**
    * Set to null by onUndoPress and rebuilt by loadImage or showRotateMenu, so prepareSave only
    * sees rotation made through the current helper.
    */
   public RotateToolHelper toolHelper;
   /**
    * Passed with cropAspectY to the crop view's CropParams in loadImage, for example 4 and 3 for a
    * 4:3 crop frame.
    */
   public int cropAspectX = 1; // ratio x
   public int cropAspectY = 1; // ratio y
   /**
    * Raised by each OK in a setupFilter panel, of any filter type, and used both to name crop
    * output files and as the "cropped" flag when saving.
    */
   public int editCount = 0;
   /**
    * Attached as "from_source" to every tracking payload this class sends.
    */
   public int fromSource;
   /**
    * Handed to the preset toolbar as its initial preset once the image loads.
    */
   public String presetName;
   public PageTracker tracker;

   public Activity activity;

   public View controlsContainer;
   public ImageButton saveButton;
   public ImageButton backButton;
   public RecyclerView toolList;
   public ImageButton redoButton;
   public ImageButton undoButton;
   public TextView errorText;
   public RecyclerEditToolAdapter toolAdapter;

   public ImageEditor editor;
   public LoadingOverlay loader;

   /**
    * Moves margins off the preset bar, and if needed off the image edit view, when the edit view
    * is wider than tall. It holds only a weak reference, so a delayed post does not keep a
    * detached editor alive.
    */
   public static class LayoutAdjustRunnable implements Runnable {
      public WeakReference<ImageEditorView> editorRef;

      public LayoutAdjustRunnable(WeakReference<ImageEditorView> editor) {
         this.editorRef = editor;
      }

      @Override
      public void run() {

         // Bails out if the reference or the view behind it is gone before the delayed post runs.
         if (editorRef == null) {
            return;
         }

         if (editorRef.get() == null) {
            return;
         }

         if (editorRef.get().imageEditView.getWidth() > editorRef.get().imageEditView.getHeight()) {

            int pxTop;
            int newOffset;
            // Extra room is taken from the preset bar's bottom margin first, then its top margin,
            // then the edit view's top margin. Example: width 1080 and height 900 give a delta of
            // 180; with a bottom margin of 200 the bottom becomes 20.
            int screenDelta = editorRef.get().imageEditView.getWidth() - editorRef.get().imageEditView.getHeight();

            //increase our space by moving the pre-set bar down
            RelativeLayout.LayoutParams layoutParams =
                  (RelativeLayout.LayoutParams) editorRef.get().presetView.getLayoutParams();

            int bottomMargin = layoutParams.bottomMargin;

            if (screenDelta < bottomMargin) {
               layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                     bottomMargin - screenDelta);
            } else {
               // Example: delta 180 and bottom margin 100 leave 80 still to take; with a top
               // margin of 120 the top becomes 40 and the bottom 0. With a top margin of 50 the
               // next branch applies instead.
               screenDelta = screenDelta - bottomMargin;
               pxTop = layoutParams.topMargin;

               if (screenDelta < pxTop) {
                  newOffset = pxTop - screenDelta;
                  layoutParams.setMargins(layoutParams.leftMargin, newOffset, layoutParams.rightMargin, 0);
               } else {
                  //not enough margin left on the pre-set bar,
                  //we have to remove the top margin of the image edit view as well
                  pxTop = 0;
                  layoutParams.setMargins(layoutParams.leftMargin, pxTop, layoutParams.rightMargin, 0);

                  RelativeLayout.LayoutParams newIVLayoutParams =
                        (RelativeLayout.LayoutParams) editorRef.get().imageEditView.getLayoutParams();
                  newIVLayoutParams.setMargins(newIVLayoutParams.leftMargin, pxTop, newIVLayoutParams.rightMargin,
                        newIVLayoutParams.bottomMargin);
                  editorRef.get().imageEditView.setLayoutParams(newIVLayoutParams);
               }
            }
            // The preset bar params are written back on both paths because they were changed in
            // place.
            editorRef.get().presetView.setLayoutParams(layoutParams);
         }
      }
   }

   /**
    * These static helpers let the inner classes and lambdas below reach instance members through
    * an explicit editor reference.
    */
   public static void onPresetVisible(ImageEditorView imageEditView, String presetName, int idx) {
      imageEditView.trackPresetFilter(presetName, idx);
   }

   public static void saveImageAction(ImageEditorView imageEditView) {
      imageEditView.saveImage();
   }

   public static RotateToolHelper getHelper(ImageEditorView imageEditView) {
      return imageEditView.toolHelper;
   }

   public static void showControls(ImageEditorView imageEditView) {
      imageEditView.showControls();
   }

   public static void trackFilterSelect(ImageEditorView imageEditView, String name, int location) {
      imageEditView.trackFilter(name, location);
   }

   public static ImageEditor getEditor(ImageEditorView imageEditView) {
      return imageEditView.editor;
   }

   public static Uri setImageUri(ImageEditorView imageEditView, Uri imageUri) {
      imageEditView.imageUri = imageUri;
      return imageUri;
   }

   /**
    * The context must be a ComponentProvider whose component is an ImageEditorInjector, or the
    * cast fails before injection runs. Child views are not available yet; the binding subclass
    * assigns them later.
    */
   public ImageEditorView(Context context, String uri, boolean hideControls,
         boolean cropEnabled, boolean rotateEnabled,
         boolean filterEnabled, boolean adjustEnabled,
         boolean textEnabled, boolean stickerEnabled,
         boolean saveToGallery, String presetName,
         int cropAspectX, int cropAspectY) {
      super(context);
      this.imageUri = Uri.parse(uri);
      this.hideControls = hideControls;
      this.cropEnabled = cropEnabled;
      this.rotateEnabled = rotateEnabled;
      this.filterEnabled = filterEnabled;
      this.adjustEnabled = adjustEnabled;
      this.textEnabled = textEnabled;
      this.stickerEnabled = stickerEnabled;
      this.saveToAlbum = saveToGallery;
      this.presetName = presetName;
      this.cropAspectX = cropAspectX;
      this.cropAspectY = cropAspectY;
      ImageEditorInjector injector = (ImageEditorInjector) ((ComponentProvider) context).getComponent();
      injector.inject(this);
   }

   @Override
   public void onRedoCountChanged(int count) {
      // A redo count change always makes undo available, and redo stays active only while redo
      // steps remain.
      setRedoEnabled(count != 0);
      setUndoEnabled(true);
   }

   @Override
   public void onEditRecorded(int count) {
      // A new edit drops the redo history, so redo is switched off and undo on.
      setRedoEnabled(false);
      setUndoEnabled(true);
   }

   @Override
   public void onUndoCountChanged(int count) {
      // This mirrors onRedoCountChanged: undo is active only while undo steps remain, and redo is
      // always switched on.
      setUndoEnabled(count != 0);
      setRedoEnabled(true);
   }

   @Override
   public void onEditStart() {
      // The loader shown here is hidden again in onSuccess() once the edit finishes.
      loader.show();
   }

   @Override
   public void onPresetUpdated(Preset preset) {
      presetView.selectPreset(preset);
   }

   /**
    * Wired to the redo button; it performs a redo step on the editor.
    */
   public void resetEdits() {
      imageEditView.getEditor().redo();
   }

   public final void setRedoEnabled(boolean isEnabled) {
      // A disabled button keeps its icon but is dimmed to alpha 100 of 255 as well as made
      // unclickable.
      Drawable d = getResources().getDrawable(ResourceIds.ic_redo_fresh);
      if (d != null) {
         if (isEnabled) {
            d.setAlpha(255);
            redoButton.setImageDrawable(d);
            redoButton.setEnabled(true);
         } else {
            d.setAlpha(100);
            redoButton.setImageDrawable(d);
            redoButton.setEnabled(false);
         }
      }
   }

   public final void setUndoEnabled(boolean isEnabled) {
      Drawable d = getResources().getDrawable(ResourceIds.ic_undo_fresh);
      if (d != null) {
         if (isEnabled) {
            d.setAlpha(255);
            undoButton.setImageDrawable(d);
            undoButton.setEnabled(true);
         } else {
            d.setAlpha(100);
            undoButton.setImageDrawable(d);
            undoButton.setEnabled(false);
         }
      }
   }

   /**
    * Downloads a remote image into the app's cache directory and then loads it. The file name is
    * the MD5 hex of the URL, so the same URL reuses an existing file without a new download.
    */
   public class CacheImageTask extends AsyncTask<String, Void, String> {

      @Override
      public void onPreExecute() {
         // show a loader
         loader.show();
      }

      @Override
      public String doInBackground(String... s) {
         // Only the first argument is read; setup passes the image URI as a string.
         final String remoteUri = s[0];
         FileOutputStream fos;
         // Derive the local cache file from the url
         String targetImageLocation = AppManager.getInstance().getPath(HashUtil.md5Hex(remoteUri));
         final File targetImage = new File(targetImageLocation);
         // A cached file is returned as is. Otherwise Picasso fetches the image synchronously on
         // this background thread, skipping its memory cache both for reading and storing.
         if (!targetImage.exists()) {
            try {
               RequestCreator creator = Picasso.with(getContext()).load(remoteUri);
               creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
               Bitmap imageBitmap = creator.get();

               fos = null;
               try {
                  // The bitmap is compressed at quality 100, and the file is deleted if writing
                  // fails so that a partial file is not taken as cached next time.
                  byte[] imageByte = ImageProcessor.getInstance().compress(imageBitmap, 100);
                  fos = new FileOutputStream(targetImage);
                  fos.write(imageByte);
               } catch (Exception e) {
                  LogUtil.logException("ImageEditorView", e);
                  targetImage.delete();
                  return null;
               } finally {
                  if (fos != null) {
                     try {
                        fos.close();
                     } catch (IOException e) {
                        LogUtil.logException("ImageEditorView", e);
                     }
                  }
               }
            } catch (Throwable e) {
               LogUtil.logException("ImageEditorView", e);
               // A failed download or decode ends as a null result, which onPostExecute turns into
               // the error toast.
               targetImageLocation = null;
            }
         }

         return targetImageLocation;
      }

      @Override
      public void onPostExecute(String filePath) {

         loader.hide();

         if (filePath == null) {
            ImageEditorView.this.onError();
         } else {
            // On success the editor switches to the local file URI before loadImage runs, so later
            // loads and saves read from disk.
            ImageEditorView.setImageUri(ImageEditorView.this, Uri.fromFile(new File(filePath)));
            loadImage();
         }
      }
   }

   @Override
   public void onError() {
      ToastManager.getInstance().showResource(AppStrings.toast_cant_load_image);
   }

   /**
    * Called when the image has loaded. It prepares the preset bar, and each preset tap is tracked
    * with the tapped view's position and then applied and committed in a fresh preset filter
    * session.
    */
   @Override
   public void onSuccess(Bitmap bitmap) {
      presetView.setInitialPreset(presetName);
      presetView.bindImageEditView(imageEditView);
      presetView.setItemClickListener((view, p, container) -> {
         int idx = container.indexOfChild(view);
         trackFilterSelect(ImageEditorView.this, p.name(), idx);
         FilterController controller =
               (PresetFilterController) getEditor(ImageEditorView.this).getFilter(FilterType.PRESET);
         EditFilter filter = new EditFilter();
         filter.put("preset", p);
         FilterSession manager = controller.getSession();
         manager.apply(filter);
         manager.end().commit();
      });
   }

   /**
    * Ends any open preset session without committing it; any Throwable raised along the way is
    * discarded.
    */
   public void resetPreset() {
      try {
         if (editor != null) {
            ((PresetFilterController) editor.getFilter(FilterType.PRESET)).getSession().end();
         }
      } catch (Throwable e) {
      }
   }

   /**
    * This no-argument callback marks the end of an edit and pairs with onEditStart.
    */
   @Override
   public void onSuccess() {
      loader.hide();
   }

   /**
    * Resolves a local path for the URI. Content URIs are queried for the "_data" column, and a
    * missing cursor or empty result gives null. File URIs give their absolute path, and any other
    * scheme gives null.
    */
   public final String getFilePath(Context context, Uri uri) {
      if (uri.getScheme().compareTo(ContentResolver.SCHEME_CONTENT) == 0) {
         Cursor cursor = null;
         final String column = "_data";
         final String[] projection = {
               column
         };

         try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
               return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(column);
            return cursor.getString(column_index);
         } finally {
            if (cursor != null) {
               cursor.close();
            }
         }
      } else if (uri.getScheme().compareTo(ContentResolver.SCHEME_FILE) == 0) {
         return new File(uri.getPath()).getAbsolutePath();
      }
      return null;
   }

   /**
    * Opens the rotate sub-menu. The helper is created only if none exists, for example after an
    * undo cleared it, so flips and rotation survive between openings.
    */
   public final void showRotateMenu() {
      trackEditTool("rotate");
      adjustView.setVisibility(VISIBLE);
      adjustView.showSubMenu();

      SubToolMenuBase menu = adjustView.getSubMenu();
      menu.setAdapter(new RotationToolProvider());

      if (this.toolHelper == null) {
         this.toolHelper = new RotateToolHelper(editor);
      }

      menu.setItemClickListener(toolHelper);

      adjustView.setOnOkClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            // OK keeps the previewed rotation and cancel reverts it; both bring back the controls
            // and re-enable the tool list that was hidden when the tool was chosen.
            getHelper(ImageEditorView.this).commitPreview();
            showControls(ImageEditorView.this);
            toolList.setVisibility(VISIBLE);
            toolList.setEnabled(true);
         }
      });

      adjustView.setOnCancelClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            getHelper(ImageEditorView.this).revertPreview();
            showControls(ImageEditorView.this);
            toolList.setVisibility(VISIBLE);
            toolList.setEnabled(true);
         }
      });
   }

   /**
    * Opens the seek-bar panel for a filter controller. Each progress change applies the
    * controller's filter for that value to one session, which OK commits and cancel discards.
    */
   public final void setupAdjust(final FilterController manager) {

      final FilterSession filterState = manager.getSession();
      adjustView.setVisibility(VISIBLE);
      adjustView.showSeekBar();
      // The listener is cleared before the stored position is restored, so moving the bar there
      // does not go through the listener and apply a filter.
      adjustView.setProgressChangeListener(null);
      adjustView.setSeekPosition(manager.getSeekPosition());
      adjustView.setProgressChangeListener(new AdjustView.OnProgressChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            filterState.apply(manager.filterForProgress(progress));
         }
      });

      adjustView.setOnOkClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            filterState.end().commit();
            showControls(ImageEditorView.this);
            toolList.setVisibility(VISIBLE);
            toolList.setEnabled(true);
         }
      });

      adjustView.setOnCancelClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            filterState.cancel();
            showControls(ImageEditorView.this);
            toolList.setVisibility(VISIBLE);
            toolList.setEnabled(true);
         }
      });
   }

   /**
    * Only OK raises editCount, so cancelled panels do not count toward the "cropped" flag or the
    * crop file name.
    */
   private void onFilterOk(FilterSession filterState, View v) {
      filterState.end().commit();
      presetView.setVisibility(VISIBLE);
      showControls(this);
      editCount++;
      toolList.setVisibility(VISIBLE);
      toolList.setEnabled(true);
   }

   private void onFilterCancel(FilterSession filterState, View v) {
      filterState.cancel();
      presetView.setVisibility(VISIBLE);
      showControls(this);
      toolList.setVisibility(VISIBLE);
      toolList.setEnabled(true);
   }

   /**
    * Opens the panel for a filter without a seek bar and applies its first filter right away. The
    * preset bar is hidden until OK or cancel.
    */
   public final void setupFilter(final FilterController manager) {
      final FilterSession filterState = manager.getSession();

      adjustView.setVisibility(VISIBLE);
      presetView.setVisibility(INVISIBLE);
      adjustView.hideSeekBar();
      adjustView.hideSubMenu();

      switch (manager.getType()) {
         case CROP:
            trackEditTool("crop");
            EditFilter filter = new EditFilter();
            // Each crop writes to its own file named from editCount: after two committed filters
            // the next crop uses "crop2".
            filter.put("cropFile", AppManager.getInstance().getPath("crop" + editCount));
            filterState.apply(filter);
            break;
         default:
            filterState.apply(manager.getDefaultFilter());
            break;
      }

      adjustView.setOnOkClickListener(v -> onFilterOk(filterState, v));
      adjustView.setOnCancelClickListener(v -> onFilterCancel(filterState, v));
   }

   public final void showControls() {
      // The tool controls stay hidden when the editor was created with hideControls, while save
      // and back always return.
      controlsContainer.setVisibility(hideControls ? GONE : VISIBLE);
      saveButton.setVisibility(VISIBLE);
      backButton.setVisibility(VISIBLE);
      errorText.setVisibility(INVISIBLE);
   }

   /**
    * Used both for errors and, from onToolSelected, to show the chosen tool's title. It hides all
    * controls so the open panel has the screen.
    */
   public final void showError(String text) {
      controlsContainer.setVisibility(GONE);
      saveButton.setVisibility(GONE);
      backButton.setVisibility(GONE);
      errorText.setVisibility(VISIBLE);
      errorText.setText(text);
   }

   /**
    * Sends one impression event for a preset item that became visible, with its name and position
    * in the bar.
    */
   public final void trackPresetFilter(String name, int idx) {
       JsonObject jsonObject = new JsonObject();
       jsonObject.addProperty("filter_name", name);
       jsonObject.addProperty("location", idx);
       jsonObject.addProperty("from_source", fromSource);
       List<JsonObject> dataList = new LinkedList<>();
       dataList.add(jsonObject);
       Info.InfoBuilder builder = Info.InfoBuilder.builder().withPageType("shopee_pay_merchant_confirm_photo").withTargetType("filter");
       tracker.trackImpressions(builder, dataList);
   }

   public final void trackFilter(String name, int idx) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("filter_name", name);
      jsonObject.addProperty("location", idx);
      jsonObject.addProperty("from_source", fromSource);
      tracker.trackClick("filter",
            "",
            jsonObject,
            "shopee_pay_merchant_confirm_photo");
   }

   /**
    * The save event records the preset in use and the flags computed in prepareSave.
    */
   public final void trackSave(String presetName, boolean cropped, boolean rotated) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("filter_used", presetName);
      jsonObject.addProperty("is_cropped", cropped);
      jsonObject.addProperty("is_rotated", rotated);
      jsonObject.addProperty("from_source", fromSource);
      tracker.trackClick("save",
            "",
            jsonObject,
            "shopee_pay_merchant_confirm_photo");
   }

   public final void trackBack() {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("from_source", fromSource);
      tracker.trackClick("back",
            "",
            jsonObject,
            "shopee_pay_merchant_confirm_photo");
   }

   public final void trackEditTool(String target) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("tool_type", target);
      jsonObject.addProperty("from_source", fromSource);
      tracker.trackClick("edit_tool",
            "",
            jsonObject,
            "shopee_pay_merchant_confirm_photo");
   }

   /**
    * The tool list is built first, then the image is loaded straight away if the URI maps to an
    * existing local file, and downloaded through CacheImageTask otherwise. Save stays disabled
    * until loadImage runs.
    */
   public void setup() {
      controlsContainer.setVisibility(hideControls ? GONE : VISIBLE);
      saveButton.setEnabled(false);
      setupToolList();
      String filePath = getFilePath(this.getContext(), this.imageUri);
      if (filePath != null) {
         final File file = new File(filePath);
         if (file.exists()) {
            loadImage();
         } else {
            new CacheImageTask().execute(imageUri.toString());
         }
      } else {
         new CacheImageTask().execute(imageUri.toString());
      }

      // Each preset item that becomes visible is reported as an impression with its position.
      presetView.setOnViewVisibleListener(((idx, presetItemView) -> onPresetVisible(ImageEditorView.this, presetItemView.getPreset().name(), idx)));
   }

   public void setFromSource(int fromSource) {
      this.fromSource = fromSource;
   }

   /**
    * Runs once the image is on disk. Undo and redo start disabled until the editor reports counts.
    */
   public void loadImage() {
      saveButton.setEnabled(true);
      editor = imageEditView.getEditor();
      editor.setUndoListener(this);
      setUndoEnabled(false);
      setRedoEnabled(false);

      CropParams params = imageEditView.getCropView().getParams();
      params.setAspectRatio(cropAspectX, cropAspectY);
      imageEditView.getCropView().setParams(params);

      // Target decode size is capped at 1024: a 720 px wide screen loads at 720x720, and a 1440 px
      // screen at 1024x1024.
      final int minSize = Math.min(ResourceUtils.getScreenWidth(), 1024);
      imageEditView.loadImage(imageUri, new PicassoBitmapLoader(getContext(), minSize, minSize));
      imageEditView.setThumbnailLoader(new ThumbnailBitmapLoader(getContext()));
      imageEditView.setImageLoadListener(this);
      imageEditView.setImageEditListener(this);
      filterList.setAdapter(new DefaultToolProvider());
      filterList.setItemClickListener(this);

      // A new image starts with a fresh rotate helper, dropping any rotation state kept from
      // before.
      toolHelper = new RotateToolHelper(editor);
      imageEditView.setPresetUpdateListener(this);

      //adjust the margins once the image edit view has been laid out
      imageEditView.postDelayed(new LayoutAdjustRunnable(new WeakReference<>(ImageEditorView.this)), 500);
   }

   /**
    * Tracking is sent before saving. When saving to the album, the save runs only from the
    * permission callback once storage permission is granted, and the popup's positive and negative
    * buttons do nothing here.
    */
   public void onSavePress() {
      prepareSave();
      LogUtil.info("ImageEditorView", "onSavePress:imageSaveToAlbum:" + saveToAlbum);
      if (saveToAlbum) {
         PermissionHelper.requestPermissions(((Activity) this.getContext()),
               ScreenAdapter.STORAGE_PERMISSIONS,
               5096,
               0,
               0,
               AppStrings.permission_popup_title,
               AppStrings.permission_popup_message,
               new PermissionHelper.PermissionCallback() {
                  @Override
                  public void onPopupPositive() {
                  }

                  @Override
                  public void permissionAction() {
                     ImageEditorView.saveImageAction(ImageEditorView.this);
                  }

                  @Override
                  public void onPopupNegative() {
                  }
               });
      } else {
         saveImage();
      }
   }

   /**
    * Shows the tool title and hides the controls, then chooses a panel: the rotate menu if the
    * item reports visible, the seek-bar panel if it reports selected, else the plain filter panel.
    */
   public void onToolSelected(FilterItem tool) {

      showError(tool.getTitle());

      if (tool.isVisible()) {
         showRotateMenu();
      } else {
         FilterController manager = editor.getFilter(tool.getFilterType());
         if (tool.isSelected()) {
            setupAdjust(manager);
         } else {
            setupFilter(manager);
         }
      }
   }

   @Override
   public void onItemClick(int position, View view, FilterItem tool, ViewGroup parent) {
      onToolSelected(tool);
   }

   /**
    * Dropping the helper means prepareSave reports no rotation until the rotate menu is opened
    * again.
    */
   public void onUndoPress() {
      imageEditView.getEditor().undo();
      toolHelper = null;
   }

   /**
    * The activity field must be set before back is pressed.
    */
   public void goBack() {
      trackBack();
      this.activity.onBackPressed();
   }

   /**
    * Renders the edited image at up to 1024x1024 into imageEdit.jpg in the app path. Success
    * passes the file through ImageProcessor and returns its URI under the "image" extra with
    * RESULT_OK before finishing the activity.
    */
   public final void saveImage() {
      final File outputFile = new File(AppManager.getInstance().getPath("imageEdit.jpg"));
      loader.show();
      imageEditView.save(outputFile, new PicassoBitmapLoader(getContext(), 1024, 1024),
            new BitmapLoadCallback() {
               @Override
               public void onSuccess(Bitmap bitmap) {
                  ImageProcessor.getInstance().process(outputFile);
                  loader.hide();
                  Intent data = new Intent();
                  data.putExtra("image", Uri.fromFile(outputFile).toString());
                  activity.setResult(Activity.RESULT_OK, data);
                  activity.finish();
               }

               @Override
               public void onError() {
                  loader.hide();
                  ToastManager.getInstance().showResource(AppStrings.toast_cant_load_image);
               }
            });
   }

   /**
    * Rotation counts only when the current helper holds a flip or a non-zero rotation, and cropped
    * is true after any committed setupFilter panel.
    */
   public final void prepareSave() {
      boolean cropped = editCount != 0;
      RotateToolHelper helper = toolHelper;
      boolean rotated = helper != null && (helper.isFlippedX() || helper.isFlippedY() || helper.getRotation() != 0);
      trackSave(presetView.getPresetUsed(), cropped, rotated);
   }

   public final void setupToolList() {
      //initialise recycler view
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
      toolList.setLayoutManager(layoutManager);

      // Removes horizontal spacing between tool items by zeroing the left and right offsets.
      toolList.addItemDecoration(new RecyclerView.ItemDecoration() {
         @Override
         public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            outRect.left = 0;
            outRect.right = 0;
         }
      });

      //load data
      List<FilterItem> toolItemList =
            RecyclerEditToolAdapter.buildTools(cropEnabled, rotateEnabled, filterEnabled, adjustEnabled, textEnabled,
                  stickerEnabled);

      //set up adapter for recyclerview
      toolAdapter = new RecyclerEditToolAdapter(toolItemList);
      // A tap hides and disables the tool list so no second tool can start. OK or cancel in the
      // opened panel makes it visible and enabled again.
      toolAdapter.setClickListener(new RecyclerEditToolAdapter.ItemClickListener<List<FilterItem>>() {
         @Override
         public void onItemClick(int position, View view, List<FilterItem> item) {
            toolList.setVisibility(INVISIBLE);
            toolList.setEnabled(false);
            onToolSelected(item.get(position));
         }
      });
      toolList.setAdapter(toolAdapter);
   }
}
