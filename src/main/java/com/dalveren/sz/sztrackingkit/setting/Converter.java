package com.dalveren.sz.sztrackingkit.setting;

import com.dalveren.sz.sztrackingkit.db.SZTrackingDBModel;

import java.util.List;

/**
 * Turns a domain event into its stored form, and stored rows back into one sendable batch.
 */
public interface Converter<T, L> {
    SZTrackingDBModel toDbModel(T domainModel);

    L fromDbModels(List<SZTrackingDBModel> modelList);
}
