package com.ixtefen.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalveren.app.ui.image.crop.CustomCropImageView;
import com.ixtefen.cropimage.library.CropImageView;
import com.ixtefen.cropimage.library.CropParams;
import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;
import com.ixtefen.imageeditor.filter.main.PresetFilterController;
import com.ixtefen.imageeditor.filter.preset.Preset;
import com.ixtefen.imageeditor.util.BitmapLoadCallback;
import com.ixtefen.imageeditor.util.BitmapLoadTask;
import com.ixtefen.imageeditor.util.BitmapLoader;
import com.ixtefen.imageeditor.util.SaveBitmapTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Shows the image with the editor's filters drawn on the GPU, the crop frame while the crop tool is
 * open, and saves the edited image.
 */
public class ImageEditView extends FrameLayout implements ImageEditor.Host {

    public interface PresetUpdateListener {
        void onPresetUpdated(Preset preset);
    }

    public final GPUImageView imageView;
    public final CustomCropImageView cropView;
    public final ImageEditor editor;
    public final CropHolder cropHolder = new CropHolder();

    public Uri originalUri;
    /** The file the shown bitmap came from: the original or the last committed crop. */
    public Uri loadedUri;
    public BitmapLoader loader;
    public BitmapLoader thumbnailLoader;
    public Bitmap source;

    public BitmapLoadCallback imageLoadListener;
    public ImageEditListener imageEditListener;
    public PresetUpdateListener presetUpdateListener;

    public ImageEditView(Context context) {
        this(context, null);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new GPUImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropView = new CustomCropImageView(context, null);
        cropView.setVisibility(GONE);
        addView(cropView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editor = new ImageEditor(this);
    }

    public ImageEditor getEditor() {
        return editor;
    }

    public CropHolder getCropView() {
        return cropHolder;
    }

    /**
     * The crop settings the editor's host gives: the aspect ratio is handed on to the crop frame.
     */
    public class CropHolder {
        public CropParams params = new CropParams();

        public CropParams getParams() {
            return params;
        }

        public void setParams(CropParams params) {
            this.params = params;
            com.dalveren.app.ui.image.crop.CropParams frame = cropView.getParams();
            frame.ratioX = params.getAspectX();
            frame.ratioY = params.getAspectY();
            cropView.setParams(frame.setLockAspect(true));
        }
    }

    public void setThumbnailLoader(BitmapLoader thumbnailLoader) {
        this.thumbnailLoader = thumbnailLoader;
    }

    public void setImageLoadListener(BitmapLoadCallback listener) {
        this.imageLoadListener = listener;
    }

    public void setImageEditListener(ImageEditListener listener) {
        this.imageEditListener = listener;
    }

    public void setPresetUpdateListener(PresetUpdateListener listener) {
        this.presetUpdateListener = listener;
    }

    /** Loads the image to edit; the load listener hears the result. */
    public void loadImage(Uri uri, BitmapLoader loader) {
        this.originalUri = uri;
        this.loader = loader;
        load(uri, imageLoadListener);
    }

    public final void load(final Uri uri, final BitmapLoadCallback callback) {
        new BitmapLoadTask(loader, new BitmapLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                loadedUri = uri;
                source = bitmap;
                render();
                if (callback != null) {
                    callback.onSuccess(bitmap);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        }).execute(uri);
    }

    /** The file the committed crop points at, else the original image. */
    public final Uri currentSourceUri() {
        String cropFile = (String) editor.getFilter(FilterType.CROP).state.get("cropFile");
        return cropFile != null ? Uri.fromFile(new File(cropFile)) : originalUri;
    }

    @Override
    public void onFilterChanged(FilterController controller, boolean committed) {
        switch (controller.getType()) {
            case CROP:
                if (controller.preview != null) {
                    showCrop();
                } else if (committed) {
                    saveCrop((String) controller.state.get("cropFile"));
                } else {
                    cropView.setVisibility(GONE);
                    reloadSource();
                }
                break;
            case PRESET:
                if (presetUpdateListener != null && controller.preview == null) {
                    presetUpdateListener.onPresetUpdated(((PresetFilterController) controller).getPreset());
                }
                render();
                break;
            default:
                render();
                break;
        }
    }

    public final void showCrop() {
        if (source == null) {
            return;
        }
        final Bitmap shown = transform(source);
        cropView.setSource(new CropImageView.BitmapSource() {
            @Override
            public Bitmap loadBitmap() {
                return shown;
            }

            @Override
            public Bitmap loadScaledBitmap(int width, int height) {
                return Bitmap.createScaledBitmap(shown, width, height, true);
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        cropView.setVisibility(VISIBLE);
    }

    /** Writes the framed part to cropFile, then shows that file as the image. */
    public final void saveCrop(String cropFile) {
        if (cropFile == null) {
            cropView.setVisibility(GONE);
            return;
        }
        if (imageEditListener != null) {
            imageEditListener.onEditStart();
        }
        cropView.getParams().setOutputPath(cropFile);
        cropView.setSaveListener(state -> {
            cropView.setVisibility(GONE);
            reloadSource();
        });
        cropView.saveCrop();
    }

    /** Reloads the image when the committed crop changed which file it comes from. */
    public final void reloadSource() {
        Uri target = currentSourceUri();
        if (target == null || target.equals(loadedUri)) {
            render();
            if (imageEditListener != null) {
                imageEditListener.onSuccess();
            }
            return;
        }
        load(target, new BitmapLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (imageEditListener != null) {
                    imageEditListener.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (imageEditListener != null) {
                    imageEditListener.onSuccess();
                }
            }
        });
    }

    /** The bitmap turned and flipped as the rotate edit on screen says. */
    public final Bitmap transform(Bitmap bitmap) {
        EditFilter rotate = editor.getFilter(FilterType.ROTATE).getCurrent();
        int rotation = rotate.getInt("rotation") % 360;
        boolean flipX = rotate.getBoolean("flipX");
        boolean flipY = rotate.getBoolean("flipY");
        if (rotation == 0 && !flipX && !flipY) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postScale(flipX ? -1 : 1, flipY ? -1 : 1);
        m.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The editor's GPU filters on screen now, in drawing order. */
    public final GPUImageFilter buildFilter() {
        List<GPUImageFilter> list = new ArrayList<>();
        for (FilterController c : editor.getFilters()) {
            GPUImageFilter f = c.createGpuFilter(getContext(), c.getCurrent());
            if (f != null) {
                list.add(f);
            }
        }
        if (list.isEmpty()) {
            return new GPUImageFilter();
        }
        return list.size() == 1 ? list.get(0) : new GPUImageFilterGroup(list);
    }

    public final void render() {
        if (source == null) {
            return;
        }
        imageView.setImage(transform(source));
        imageView.setFilter(buildFilter());
    }

    /** Decodes the current image again with loader, applies every committed edit and writes file. */
    public void save(final File file, BitmapLoader loader, final BitmapLoadCallback callback) {
        new BitmapLoadTask(loader, new BitmapLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                GPUImage gpuImage = new GPUImage(getContext());
                gpuImage.setFilter(buildFilter());
                new SaveBitmapTask(gpuImage, file, callback).execute(transform(bitmap));
            }

            @Override
            public void onError() {
                callback.onError();
            }
        }).execute(currentSourceUri());
    }
}
