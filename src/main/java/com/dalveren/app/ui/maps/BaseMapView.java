/*
 * Abstract base for map screens. The constructor keeps the hosting activity through a weak
 * reference, inflates the subclass's layout and adds it at full size. Helper methods then find
 * child views by id to set the title, the home icon and the send button visibility. setLocation
 * geocodes a place name and reports the first match to onLocationFound, which subclasses can
 * extend.
 */
package com.dalveren.app.ui.maps;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.base.BaseView;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseMapView
  extends BaseView
{
  /**
   * Weak, so this view does not keep the activity alive; get returns null once the activity is
   * collected.
   */
  public WeakReference<FragmentActivity> activityRef;
  public View contentView;
  public boolean hasLocation = false;

  public BaseMapView(Context paramContext)
  {
    super(paramContext);
    // The context must be a FragmentActivity, or this cast throws ClassCastException.
    this.activityRef = new WeakReference<>((FragmentActivity)paramContext);
    View view = createContentView(paramContext);
    // A layout id of 0 makes createContentView return null, so no view is added and contentView
    // stays null.
    if (view != null)
    {
      // -1 is MATCH_PARENT for both width and height.
      addView(view, new LinearLayout.LayoutParams(-1, -1));
      this.contentView = view;
    }
  }

  public void closeActivity()
  {
    getFragmentActivity().finish();
  }

  public View createContentView(Context paramContext)
  {
    int i = getLayoutId();
    if (i != 0) {
      // Inflated with a null root, so the root's XML layout params are dropped in favour of those
      // given in the constructor.
      return LayoutInflater.from(paramContext).inflate(i, null);
    }
    return null;
  }

  public Activity getActivity()
  {
    return getFragmentActivity();
  }

  public FragmentActivity getFragmentActivity()
  {
    return this.activityRef.get();
  }

  public LayoutInflater getInflater()
  {
    return LayoutInflater.from(getFragmentActivity());
  }

  public abstract int getLayoutId();

  @Override
  public void onDestroy() {}

  public void onLocationFound(float paramFloat1, float paramFloat2)
  {
    this.hasLocation = true;
  }

  public void onMapSelected(float paramFloat1, float paramFloat2, String paramString1, String paramString2) {}

  public void setHomeAction(int paramInt)
  {
    // -1 leaves the current icon unchanged; any other value is passed to
    // ResourceUtils.getDrawable.
    if (paramInt != -1) {
      ((ImageButton)findViewById(ViewIds.home_button)).setImageDrawable(ResourceUtils.getDrawable(paramInt));
    }
  }

  public void setLocation(String paramString)
  {
    // A null or empty name returns without geocoding.
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    // When no geocoder backend is present, the method does nothing.
    if (Geocoder.isPresent())
    {
      Geocoder localGeocoder = new Geocoder(getContext());
      try
      {
        // This lookup blocks the calling thread and asks for at most one result.
        List<Address> addresses = localGeocoder.getFromLocationName(paramString, 1);
        if ((addresses != null) && (addresses.size() > 0))
        {
          Address address = addresses.get(0);
          // Only the first match is used, and its latitude and longitude are narrowed from double
          // to float.
          onLocationFound((float)address.getLatitude(), (float)address.getLongitude());
        }
      }
      catch (Exception localException)
      {
        // Geocoding failures are ignored
      }
    }
  }

  public void setSendAction(boolean paramBoolean)
  {
    if (paramBoolean) {
      // 8 is View.GONE; true hides the send button, false leaves its visibility unchanged.
      findViewById(ViewIds.send_button).setVisibility(8);
    }
  }

  public void setTitle(String paramString)
  {
    ((TextView)findViewById(ViewIds.title)).setText(paramString);
  }
}
