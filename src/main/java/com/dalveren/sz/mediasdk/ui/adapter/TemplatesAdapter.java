/*
 * Pager adapter that builds a template playback fragment for each position and records it by
 * position, so callers can reach the live fragment later.
 */
package com.dalveren.sz.mediasdk.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.TemplatesModelWrapper;
import com.dalveren.sz.mediasdk.ui.view.template.SSZTemplatePlayFragment;

import java.lang.ref.WeakReference;

public class TemplatesAdapter extends SSZMediaFragmentAdapter<TemplatesModelWrapper> {

  public SSZMediaGlobalConfig config;
  /**
   * Weak references let fragments be garbage-collected even while they are still listed here.
   */
  public SparseArray<WeakReference<SSZTemplatePlayFragment>> fragments = new SparseArray<>();

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The entry is removed before the superclass tears down the item, so getFragment returns null
    // for destroyed positions.
    fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public Fragment createFragment(TemplatesModelWrapper model, int position) {
    SSZTemplatePlayFragment fragment = SSZTemplatePlayFragment.newInstance(model, config);
    fragments.put(position, new WeakReference<>(fragment));
    return fragment;
  }

  public SSZTemplatePlayFragment getFragment(int position) {
    WeakReference<SSZTemplatePlayFragment> weakReference = fragments.get(position);
    // Returns null when no fragment was created at this position and also when the fragment has
    // been collected.
    return weakReference != null ? weakReference.get() : null;
  }

  protected TemplatesAdapter() {
    super(null);
  }

}
