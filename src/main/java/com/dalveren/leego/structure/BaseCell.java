package com.dalveren.leego.structure;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import com.dalveren.leego.ServiceManager;
import com.dalveren.leego.dataparser.concrete.Card;
import com.dalveren.leego.dataparser.concrete.Style;
import com.dalveren.leego.support.SimpleClickSupport;
import com.dalveren.leego.util.ImageLoaderListener;
import com.dalveren.leego.util.ImageUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One item of a card: its JSON, style and position in the page. A view that sets its cell as
 * its click listener hands its taps to the engine's SimpleClickSupport.
 */
public class BaseCell<V extends View> implements View.OnClickListener {
    public String stringType;
    public String id;
    /** The item's whole JSON object. */
    public JSONObject extras = new JSONObject();
    public Style style;
    /** Position of the cell in the whole page. */
    public int pos;
    public Card parent;
    public ServiceManager serviceManager;
    /** Set while the cell's view is bound and on screen. */
    public boolean mIsExposed;
    /** Set while the page holding the cell is shown. */
    public boolean mIsActivated = true;
    private SparseArray<Object> tags;

    public boolean hasParam(String key) {
        return extras.has(key);
    }

    public Object optParam(String key) {
        return extras.opt(key);
    }

    public String optStringParam(String key) {
        return extras.optString(key);
    }

    public boolean optBoolParam(String key) {
        return extras.optBoolean(key);
    }

    public int optIntParam(String key) {
        return extras.optInt(key);
    }

    public JSONObject optJsonObjectParam(String key) {
        return extras.optJSONObject(key);
    }

    public JSONArray optJsonArrayParam(String key) {
        return extras.optJSONArray(key);
    }

    public void setTag(int key, Object value) {
        if (tags == null) {
            tags = new SparseArray<>();
        }
        tags.put(key, value);
    }

    public Object getTag(int key) {
        return tags == null ? null : tags.get(key);
    }

    @Override
    public void onClick(View v) {
        SimpleClickSupport clickSupport = serviceManager == null ? null : serviceManager.getService(SimpleClickSupport.class);
        if (clickSupport != null) {
            clickSupport.onClick(v, this, 0);
        }
    }

    public void doLoadImageUrl(ImageView view, String url) {
        ImageUtils.doLoadImageUrl(view, url);
    }

    public void doLoadImageUrl(ImageLoaderListener listener, String url) {
        ImageUtils.doLoadImageUrl(listener, url);
    }
}
