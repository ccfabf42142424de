/*
 * Hosts the image editor screen, holding its options as public fields. Once the user component is
 * available it builds the screen's dependency component and injects into itself. It then passes
 * every option to ImageEditorViewBinding.create, shows the result as the content, and hides the
 * action bar.
 */
package com.dalveren.app.ui.image.editor;

import android.os.Bundle;
import android.view.View;

import com.dalveren.app.R;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;
import com.ixtefen.android.appkit.tools.ResourceUtils;

public class ImageEditorActivity extends BaseActionActivity
		implements ComponentProvider<ImageEditorInjector> {

	public ImageEditorInjector component;

	/**
	 * Unless overwritten before onCreateContent, every tool stays enabled and the crop ratio is
	 * 1:1; fromSource defaults to 0.
	 */
	public String imageUri;
	public boolean disableUndo = false;
	public boolean disableBrightness = false;
	public boolean disableContrast = false;
	public boolean disableSaturation = false;
	public boolean disableBlur = false;
	public boolean disableSpin = false;
	public boolean disableCrop = false;
	public boolean imageSaveToAlbum = false;
	public int ratioWidth = 1;
	public int ratioHeight = 1;
	public int fromSource;
	public String customPresetFilter;
	public ImageEditorView contentView;

	@Override
	public ImageEditorInjector getComponent() {
		return component;
	}

	@Override
	public void onCreateComponent(UserComponent component) {
		this.component = ImageEditorComponent.builder()
				.userComponent(component)
				.activityModule(new ActivityModule(this))
				.build();
		// Injection runs on the component just built; getComponent returns null until
		// onCreateComponent has run.
		this.component.inject(this);
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		contentView = ImageEditorViewBinding.create(this,
				imageUri,
				disableUndo,
				disableBrightness,
				disableContrast,
				disableSaturation,
				disableBlur,
				disableSpin,
				disableCrop,
				imageSaveToAlbum,
				customPresetFilter,
				ratioWidth,
				ratioHeight);

		// The source value is passed separately because the binding factory does not take it.
		contentView.setFromSource(fromSource);
		setContent(contentView);

		// The screen is shown without the shared action bar.
		actionBar().setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume can run while contentView is still unset, so the preset reset only happens once
		// the editor view exists, and then on every return to the foreground.
		if (contentView != null) {
			contentView.resetPreset();
		}
	}

	@Override
	public void setupActionBar(ActionBar.ActionBarController controller) {
		controller.setHomeType(1);
		controller.setMenuType(0);
		controller.setBackgroundColorRes(R.color.action_bar);
		controller.setTitle(ResourceUtils.getString(R.string.edit_photos));
	}

}
