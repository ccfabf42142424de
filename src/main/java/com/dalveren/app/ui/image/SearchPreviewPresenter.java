/*
 * Presenter for the image search preview that starts searches by URL or file path through
 * SettingConfigInteractor and passes search events to a SearchPreviewView. The prepare event shows
 * the preview, the progress event updates the image index and the result event clears the preview.
 * Its event handler is registered in onInit and unregistered in onDestroy, so events are handled
 * only between those calls.
 */
package com.dalveren.app.ui.image;

import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.dalveren.app.domain.interactor.SettingConfigInteractor;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.log.LogUtil;

public class SearchPreviewPresenter extends BasePresenter
		<SearchPreviewView> {
	private final SettingConfigInteractor searchInteractor;

	EventHandler eventBus;
	/**
	 * The last URL or path passed to a search.
	 */
	public String searchKeyword;

	public SearchPreviewPresenter(EventBusWrapper eventBusWrapper,
								  SettingConfigInteractor searchInteractor) {
		this.searchInteractor = searchInteractor;
		// The handler is created for this presenter but does nothing until onInit registers it.
		eventBus = EventHandlerFactory.create(this);
	}

	public void onImageSearchPrepareDone(SettingConfigInteractor.ImageSearchEvent event) {
		LogUtil.debugFormatted("SearchPreviewPresenter","image_search onImageSearchPrepareDone %s ", event.toString());
		view.showPreview(event.imagePath,event.ratio,event.previewRect);
	}

	public void onImageSearchProgress(SettingConfigInteractor.ImageSearchEvent event) {
		view.setImageIndex(event.imageIndex);
	}

	public void onImageSearchResult(SettingConfigInteractor.ImageSearchEvent event) {
		view.clearPreview();
	}

	public void searchByImageUrl(final String url) {
		searchKeyword = url;
		searchInteractor.searchByUrl(url);
	}

	public void searchByImagePath(String path) {
		searchKeyword = path;
		searchInteractor.searchByPath(path);
	}

	@Override
	public void onDestroy() {
		eventBus.unregister();

	}

	@Override
	public void onInit() {
		eventBus.register();
	}


}
