/*
 * A FrameLayout that shows gallery images in a three-column grid, lets the user pick them, and
 * returns the picks to the hosting activity as file URIs in an "imageList" string-list extra
 * before finishing it. The constructor injects the presenter and helpers from the context's
 * GalleryComponent. The child views and the call to initViews come later, from a subclass that
 * inflates the layout, so injection always happens before views are wired. Selection state lives
 * in GalleryPresenter: the view asks it for counts and paths, and passes presenter state through
 * the view's saved-state bundle.
 */
package com.dalveren.app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.R;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.MediaSourceUtils;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GalleryView extends FrameLayout implements GalleryAdapter.ItemClickListener {
   @Inject public Navigator settings;
   @Inject public UiEventBusHelper tracker;
   @Inject public GalleryPresenter presenter;
   @Inject public UserInfo userInfo;
   @Inject public Activity activity;
   @Inject public ActionBar actionBarHolder;
   @Inject public ViewLifecycleObserver lifecycleHelper;

   public GalleryAdapter adapter;
   public RecyclerView recyclerView;
   public TextView countText;
   public TextView albumNameView;
   public TextView emptyView;
   public AlbumPickerView albumPicker;

   /**
    * A value of 1 switches to single-pick mode: a tap returns at once, the count label is hidden,
    * and the adapter is built for single selection. Any other value is the cap given to the
    * presenter and shown as the label's denominator.
    */
   public final int maxSelection;
   /**
    * Used to pick the disabled-item hint and passed on to the adapter and the preview browser.
    */
   public final String sourceKey;

   public GalleryView(Context context, int maxSelection, String source) {
      super(context);
      this.maxSelection = maxSelection;
      this.sourceKey = source;

      setId(R.id.gallery_view);
      // The context must implement ComponentProvider and return a GalleryComponent, or this cast
      // throws ClassCastException.
      GalleryComponent component = (GalleryComponent) ((ComponentProvider) context).getComponent();
      component.injectGalleryView(this);

      this.setBackgroundColor(Color.parseColor("#161719"));
   }

   @Override
   public void onItemClick(List<GalleryData> data, int position, GalleryData item) {
      // disabled items only show a hint instead of being picked
      if (item.isDisabled()) {
         // The hint depends on the source; a null or empty hint shows no toast at all.
         final String toastText = MediaSourceUtils.getDisabledHint(this.sourceKey);
         if (!TextUtils.isEmpty(toastText)) {
            ToastManager.getInstance().show(toastText);
         }
      } else if (maxSelection == 1) {
         String uri = Uri.fromFile(new File(item.path)).toString();
         Intent data2 = new Intent();
         ArrayList<String> images = new ArrayList<>();
         images.add(uri);
         data2.putStringArrayListExtra("imageList", images);
         activity.setResult(Activity.RESULT_OK, data2);
         activity.finish();
      }
   }

   public void showAlbumList() {
      albumPicker.toggle();
   }

   public void openPreview() {
      // The preview opens only when at least one path is selected. The browser gets a copy of the
      // selected items plus the cap, count and source, and its result comes back under request
      // code 10092.
      if (presenter.getSelectedPaths().size() > 0) {
         GalleryBrowserActivity_.intent(getContext())
               .selectedItems(new ArrayList<>(presenter.getSelectedItems()))
               .maxCount(maxSelection)
               .checkedCount(presenter.getSelectedCount())
               .source(this.sourceKey)
               .startForResult(10092);
      }
   }

   public void initViews() {
      // Runs after the views are bound; recyclerView, countText, emptyView and albumPicker are
      // dereferenced without null checks.
      lifecycleHelper.attach(presenter);
      presenter.attach(this);

      boolean singleSelection = maxSelection == 1;

      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
      recyclerView.addItemDecoration(new GalleryItemDecoration(
            com.ixtefen.android.appkit.tools.helper.DimensionHelper.ITEM_SPACING));
      adapter = new GalleryAdapter(singleSelection, sourceKey);
      adapter.setItemClickListener(this);
      // Stable IDs let RecyclerView keep item views matched across the notifyDataSetChanged in
      // showItems.
      adapter.setHasStableIds(true);
      // The presenter decides which cells appear checked, so the adapter keeps no selection state
      // of its own.
      adapter.setSelectionChecker(presenter);
      recyclerView.setAdapter(adapter);

      presenter.setMaxSelect(maxSelection);
      albumPicker.setAlbumSelectListener(presenter);

      if (singleSelection) {
         countText.setVisibility(GONE);
      }

      emptyView.setText(ResourceUtils.getString(R.string.gallery_empty));
      // Makes the label correct from the start, for example "0/9" when nothing is selected and the
      // cap is 9.
      refreshCount();
   }

   public void setAlbums(List<GalleryAlbumInfo> data) {
      albumPicker.setData(data);
   }

   public void showItems(List<GalleryItemInfo> items) {
      // An empty list leaves the previous items and the empty text untouched.
      if (!items.isEmpty()) {
         adapter.setItems(items);
         adapter.notifyDataSetChanged();
         emptyView.setVisibility(GONE);
      }

   }

   public void showToast(String text) {
      ToastManager.getInstance().show(text);
   }

   public int getCheckedCount() {
      return presenter.getSelectedCount();
   }

   public List<String> getSelected() {
      return presenter.getSelectedPaths();
   }

   public void confirmSelection() {
      Intent data = new Intent();
      ArrayList<String> images = new ArrayList<>();
      // Every selected path becomes a file URI, in the order the presenter returns them.
      for (String item : presenter.getSelectedPaths()) {
         images.add(Uri.fromFile(new File(item)).toString());
      }
      data.putStringArrayListExtra("imageList", images);
      activity.setResult(Activity.RESULT_OK, data);
      activity.finish();
   }

   public void trackSelection(int count) {
      tracker.getEventBus().gallerySelectionChanged.fire();
   }

   public void updateCountText(int count) {
      // For example, 2 picks with a cap of 9 give "2/9".
      countText.setText(count + "/" + maxSelection);
   }

   public void setSelectedItems(List<GalleryData> items) {
      presenter.setSelectedItems(items);
   }

   public void refreshCount() {
      // A single read of the presenter's count feeds both the selection-changed event and the
      // label.
      int selectedCount = presenter.getSelectedCount();

      trackSelection(selectedCount);
      updateCountText(selectedCount);
   }

   @Override
   public void onRestoreInstanceState(Parcelable state) {
      // Only a Bundle made by onSaveInstanceState is unpacked: presenter state is restored first,
      // then the inner view state goes to super. Any other Parcelable goes straight to super.
      if (state instanceof Bundle) {
         Bundle b = (Bundle) state;
         presenter.restoreState(b.getBundle("state"));
         state = b.getParcelable("instanceState");
      }
      super.onRestoreInstanceState(state);
   }

   @Override
   public Parcelable onSaveInstanceState() {
      Bundle b = new Bundle();
      // FrameLayout's own state goes under "instanceState" and the presenter's under "state", the
      // keys onRestoreInstanceState reads back.
      b.putParcelable("instanceState", super.onSaveInstanceState());
      b.putBundle("state", presenter.saveState());
      return b;
   }

   public void setSelectedAlbum(final String albumName) {
      albumNameView.setText(albumName);
   }
}
