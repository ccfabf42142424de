package com.dalveren.app.data.store;

/**
 * The action-box contents store under the name the screens' graph uses; the contents themselves
 * are kept by LanguageRepository.
 */
public class ActionContentStore extends LanguageRepository {

    public ActionContentStore() {
    }
}
