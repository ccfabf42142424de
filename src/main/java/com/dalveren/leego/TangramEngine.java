package com.dalveren.leego;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.dalveren.leego.dataparser.concrete.Card;
import com.dalveren.leego.dataparser.concrete.Style;
import com.dalveren.leego.eventbus.BusSupport;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.view.ITangramViewLifeCycle;
import com.dalveren.leego.support.InternalErrorSupport;
import com.dalveren.leego.support.SimpleClickSupport;
import com.dalveren.leego.vlayout.VirtualLayoutManager;
import com.dalveren.leego.vlayout.extend.PerformanceMonitor;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the page JSON (a list of cards, each with its "items") into cards and cells and shows
 * the cells one below the other in a RecyclerView, each in the view registered for its "type".
 */
public class TangramEngine implements ServiceManager {
    private final Context context;
    private final Map<String, TangramBuilder.CellType> cellTypes;
    private final PerformanceMonitor performanceMonitor;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final VirtualLayoutManager layoutManager;
    private final List<Card> groups = new ArrayList<>();
    private final List<BaseCell> cells = new ArrayList<>();
    private final List<String> viewTypes = new ArrayList<>();
    private final CellAdapter adapter = new CellAdapter();
    private RecyclerView contentView;

    /** Chooses cards, as for findGroups. */
    public interface Predicate {
        boolean isMatch(Card card);
    }

    TangramEngine(Context context, Map<String, TangramBuilder.CellType> cellTypes, PerformanceMonitor performanceMonitor) {
        this.context = context;
        this.cellTypes = cellTypes;
        this.performanceMonitor = performanceMonitor;
        this.layoutManager = new VirtualLayoutManager(context);
        register(BusSupport.class, new BusSupport());
    }

    @Override
    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    @Override
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public void addSimpleClickSupport(SimpleClickSupport clickSupport) {
        register(SimpleClickSupport.class, clickSupport);
    }

    public VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getContentView() {
        return contentView;
    }

    public void bindView(RecyclerView view) {
        if (view == contentView) {
            return;
        }
        if (contentView != null) {
            contentView.setAdapter(null);
            contentView.setLayoutManager(null);
        }
        contentView = view;
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
    }

    public List<Card> parseData(JSONArray data) {
        List<Card> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.optJSONObject(i);
            if (object == null) {
                reportError(InternalErrorSupport.ERROR_PARSE_DATA, "card " + i + " is not an object", null);
                continue;
            }
            result.add(parseSingleData(object));
        }
        return result;
    }

    public Card parseSingleData(JSONObject data) {
        Card card = new Card();
        card.extras = data;
        card.id = data.optString("id");
        card.stringType = data.optString("type");
        card.style = parseStyle(data.optJSONObject("style"));
        JSONArray items = data.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                BaseCell cell = item == null ? null : createCell(item);
                if (cell != null) {
                    cell.parent = card;
                    card.cells.add(cell);
                }
            }
        } else if (cellTypes.containsKey(card.stringType)) {
            BaseCell cell = createCell(data);
            if (cell != null) {
                cell.parent = card;
                card.cells.add(cell);
            }
        }
        return card;
    }

    public void setData(JSONArray data) {
        setData(parseData(data));
    }

    public void setData(List<Card> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        refresh();
    }

    public void replaceData(int index, List<Card> data) {
        if (index < 0 || index >= groups.size()) {
            return;
        }
        groups.remove(index);
        if (data != null) {
            groups.addAll(index, data);
        }
        refresh();
    }

    public void removeData(Card card) {
        if (groups.remove(card)) {
            refresh();
        }
    }

    public List<Card> getAllGroups() {
        return Collections.unmodifiableList(new ArrayList<>(groups));
    }

    public List<Card> findGroups(Predicate predicate) {
        List<Card> result = new ArrayList<>();
        for (Card card : new ArrayList<>(groups)) {
            if (predicate.isMatch(card)) {
                result.add(card);
            }
        }
        return result;
    }

    private Style parseStyle(JSONObject data) {
        Style style = new Style();
        style.parseWith(data);
        return style;
    }

    private BaseCell createCell(JSONObject item) {
        String type = item.optString("type");
        TangramBuilder.CellType cellType = cellTypes.get(type);
        if (cellType == null) {
            reportError(InternalErrorSupport.ERROR_UNKNOWN_CELL_TYPE, "no cell registered for type " + type, null);
            return null;
        }
        try {
            BaseCell cell = cellType.cellClass.getDeclaredConstructor().newInstance();
            cell.stringType = type;
            cell.id = item.optString("id");
            cell.extras = item;
            cell.style = parseStyle(item.optJSONObject("style"));
            return cell;
        } catch (ReflectiveOperationException e) {
            reportError(InternalErrorSupport.ERROR_PARSE_DATA, "cannot create cell " + cellType.cellClass, null);
            return null;
        }
    }

    private void refresh() {
        cells.clear();
        for (Card card : groups) {
            for (BaseCell cell : card.cells) {
                cell.pos = cells.size();
                cell.serviceManager = this;
                cells.add(cell);
            }
        }
        TangramBuilder.log("refresh: " + groups.size() + " cards, " + cells.size() + " cells");
        adapter.notifyDataSetChanged();
    }

    private void reportError(int code, String message, Map<String, Object> extra) {
        InternalErrorSupport errorSupport = getService(InternalErrorSupport.class);
        if (errorSupport != null) {
            errorSupport.onError(code, message, extra);
        }
    }

    private View createView(ViewGroup parent, String type) throws ReflectiveOperationException {
        TangramBuilder.CellType cellType = cellTypes.get(type);
        if (cellType.creator != null) {
            return cellType.creator.create(parent.getContext(), parent);
        }
        Class<? extends View> viewClass = cellType.viewClass;
        try {
            Constructor<? extends View> constructor = viewClass.getConstructor(Context.class, AttributeSet.class);
            return constructor.newInstance(parent.getContext(), null);
        } catch (NoSuchMethodException e) {
            return viewClass.getConstructor(Context.class).newInstance(parent.getContext());
        }
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        BaseCell cell;

        CellHolder(View itemView) {
            super(itemView);
        }
    }

    private final class CellAdapter extends RecyclerView.Adapter<CellHolder> {
        @Override
        public int getItemCount() {
            return cells.size();
        }

        @Override
        public int getItemViewType(int position) {
            String type = cells.get(position).stringType;
            int index = viewTypes.indexOf(type);
            if (index < 0) {
                viewTypes.add(type);
                index = viewTypes.size() - 1;
            }
            return index;
        }

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            String type = viewTypes.get(viewType);
            long start = performanceMonitor == null ? 0 : performanceMonitor.recordStart();
            View view;
            try {
                view = createView(parent, type);
            } catch (ReflectiveOperationException | RuntimeException e) {
                reportError(InternalErrorSupport.ERROR_CREATE_VIEW, "cannot create view for " + type + ": " + e, null);
                view = new View(parent.getContext());
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (performanceMonitor != null) {
                performanceMonitor.recordEnd("create", type, start);
            }
            return new CellHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            BaseCell cell = cells.get(position);
            long start = performanceMonitor == null ? 0 : performanceMonitor.recordStart();
            holder.cell = cell;
            cell.mIsExposed = true;
            View view = holder.itemView;
            if (view instanceof ITangramViewLifeCycle) {
                ((ITangramViewLifeCycle) view).cellInited(cell);
                ((ITangramViewLifeCycle) view).postBindView(cell);
            }
            if (performanceMonitor != null) {
                performanceMonitor.recordEnd("bind", cell.stringType, start);
            }
        }

        @Override
        public void onViewRecycled(@NonNull CellHolder holder) {
            BaseCell cell = holder.cell;
            if (cell == null) {
                return;
            }
            cell.mIsExposed = false;
            if (holder.itemView instanceof ITangramViewLifeCycle) {
                ((ITangramViewLifeCycle) holder.itemView).postUnBindView(cell);
            }
            holder.cell = null;
        }
    }
}
