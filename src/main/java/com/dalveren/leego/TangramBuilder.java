package com.dalveren.leego;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.viewcreator.ViewHolderCreator;
import com.dalveren.leego.util.IInnerImageSetter;
import com.dalveren.leego.util.ImageUtils;
import com.dalveren.leego.vlayout.extend.PerformanceMonitor;
import java.util.HashMap;
import java.util.Map;

/** Sets up the engine once per process and collects the cell types of one engine. */
public final class TangramBuilder {
    private static boolean initialized;
    private static boolean printLog;
    static Class<? extends ImageView> imageClass = ImageView.class;

    private TangramBuilder() {}

    public static void init(Context context, IInnerImageSetter imageSetter, Class<? extends ImageView> imageClazz) {
        ImageUtils.setImageSetter(imageSetter);
        if (imageClazz != null) {
            imageClass = imageClazz;
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void switchLog(boolean on) {
        printLog = on;
    }

    static void log(String message) {
        if (printLog) {
            Log.d("Tangram", message);
        }
    }

    public static InnerBuilder newInnerBuilder(Context context) {
        if (!initialized) {
            throw new IllegalStateException("TangramBuilder.init must be called first");
        }
        return new InnerBuilder(context);
    }

    /** The cell types of one engine, each a view class or a cell class with a view creator. */
    public static final class InnerBuilder {
        private final Context context;
        private final Map<String, CellType> cellTypes = new HashMap<>();
        private PerformanceMonitor performanceMonitor;

        InnerBuilder(Context context) {
            this.context = context;
        }

        public void setPerformanceMonitor(PerformanceMonitor monitor) {
            this.performanceMonitor = monitor;
        }

        public <V extends View> void registerCell(String type, Class<V> viewClz) {
            cellTypes.put(type, new CellType(BaseCell.class, viewClz, null));
        }

        public <V extends View> void registerCell(String type, Class<? extends BaseCell> cellClz,
                ViewHolderCreator<? extends ViewHolderCreator.ViewHolder, V> creator) {
            cellTypes.put(type, new CellType(cellClz, null, creator));
        }

        public TangramEngine build() {
            return new TangramEngine(context, new HashMap<>(cellTypes), performanceMonitor);
        }
    }

    static final class CellType {
        final Class<? extends BaseCell> cellClass;
        final Class<? extends View> viewClass;
        final ViewHolderCreator<?, ?> creator;

        CellType(Class<? extends BaseCell> cellClass, Class<? extends View> viewClass, ViewHolderCreator<?, ?> creator) {
            this.cellClass = cellClass;
            this.viewClass = viewClass;
            this.creator = creator;
        }
    }
}
