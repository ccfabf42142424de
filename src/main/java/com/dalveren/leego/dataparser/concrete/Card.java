package com.dalveren.leego.dataparser.concrete;

import com.dalveren.leego.structure.BaseCell;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** One component of the page: its JSON, style and the cells it shows. */
public class Card {
    public String id;
    public String stringType;
    /** The card's whole JSON object. */
    public JSONObject extras = new JSONObject();
    public Style style;
    public final List<BaseCell> cells = new ArrayList<>();

    public List<BaseCell> getCells() {
        return cells;
    }
}
