package com.dalveren.leego.structure.view;

import com.dalveren.leego.structure.BaseCell;

/** Cell views implement this to be told when their cell is set up, bound and unbound. */
public interface ITangramViewLifeCycle {
    void cellInited(BaseCell cell);

    void postBindView(BaseCell cell);

    void postUnBindView(BaseCell cell);
}
