/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with thirty-one
 * required descendants, which are text views, buttons, edit fields, nested LinearLayouts and two
 * setting items. Both inflate overloads inflate the layout without attaching it, add the result to
 * a parent only on request, then hand the root to bind. bind looks up every child ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. Otherwise it passes
 * all the views positionally to the constructor, and the binding then holds only those final
 * fields.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;

/**
 * Fields are declared alphabetically, while the constructor and bind use the layout lookup order,
 * so keep the two orders apart when adding a view.
 */
public final class ForbiddenZoneLayoutBinding implements ViewBinding {
  /**
   * The layout's root, the same View object given to bind, narrowed to LinearLayout; it is not
   * itself looked up by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton actionButtonOne;

  @NonNull
  public final RobotoButton actionButtonTwo;

  @NonNull
  public final RobotoButton bannerButton;

  @NonNull
  public final MaterialEditText bannerInput;

  @NonNull
  public final RobotoTextView bannerLabel;

  @NonNull
  public final RobotoTextView bannerNoteOne;

  @NonNull
  public final RobotoTextView bannerNoteTwo;

  @NonNull
  public final RobotoTextView bannerView;

  @NonNull
  public final RobotoTextView captionView;

  @NonNull
  public final RobotoTextView detailView;

  @NonNull
  public final RobotoTextView footerView;

  @NonNull
  public final RobotoTextView hintView;

  @NonNull
  public final RobotoTextView infoViewOne;

  @NonNull
  public final RobotoTextView infoViewThree;

  @NonNull
  public final RobotoTextView infoViewTwo;

  @NonNull
  public final MaterialEditText inputOne;

  @NonNull
  public final MaterialEditText inputTwo;

  @NonNull
  public final RobotoTextView labelView;

  /**
   * The only text field typed as a plain TextView rather than RobotoTextView, so bind accepts any
   * TextView at legacy_text_view and callers get only the TextView API here.
   */
  @NonNull
  public final TextView legacyTextView;

  @NonNull
  public final RobotoTextView noteViewOne;

  @NonNull
  public final RobotoTextView noteViewThree;

  @NonNull
  public final RobotoTextView noteViewTwo;

  /**
   * The section LinearLayouts are bound like any other child; views nested inside them are still
   * found from the root because the lookup searches the root's descendants.
   */
  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout sectionLayoutThree;

  @NonNull
  public final LinearLayout sectionLayoutTwo;

  /**
   * Both setting items are typed as the exact class SettingTwoLineItemView_, so a view of another
   * class at their IDs makes the assignment in bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final SettingTwoLineItemView_ settingItemOne;

  @NonNull
  public final SettingTwoLineItemView_ settingItemTwo;

  @NonNull
  public final RobotoTextView statusView;

  @NonNull
  public final RobotoTextView subtitleView;

  @NonNull
  public final RobotoTextView titleView;

  @NonNull
  public final RobotoTextView valueView;

  /**
   * Stores views positionally with no checks. Many adjacent parameters share the type
   * RobotoTextView, so swapping two arguments still compiles but binds the wrong widgets. The
   * parameter order matches the lookup order in bind, not the field order.
   */
  public ForbiddenZoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView titleView, @NonNull RobotoTextView subtitleView,
      @NonNull RobotoTextView labelView, @NonNull RobotoTextView valueView,
      @NonNull RobotoTextView statusView, @NonNull RobotoTextView detailView,
      @NonNull LinearLayout sectionLayout, @NonNull RobotoTextView hintView,
      @NonNull RobotoTextView captionView, @NonNull SettingTwoLineItemView_ settingItemOne,
      @NonNull RobotoButton actionButtonOne, @NonNull MaterialEditText inputOne,
      @NonNull RobotoButton actionButtonTwo, @NonNull MaterialEditText inputTwo,
      @NonNull RobotoTextView noteViewOne, @NonNull RobotoTextView noteViewTwo,
      @NonNull RobotoTextView noteViewThree, @NonNull LinearLayout sectionLayoutTwo,
      @NonNull SettingTwoLineItemView_ settingItemTwo, @NonNull RobotoTextView infoViewOne,
      @NonNull RobotoTextView infoViewTwo, @NonNull RobotoTextView infoViewThree,
      @NonNull LinearLayout sectionLayoutThree, @NonNull RobotoTextView footerView,
      @NonNull TextView legacyTextView, @NonNull RobotoTextView bannerView,
      @NonNull RobotoButton bannerButton, @NonNull RobotoTextView bannerLabel,
      @NonNull MaterialEditText bannerInput, @NonNull RobotoTextView bannerNoteOne,
      @NonNull RobotoTextView bannerNoteTwo) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.sectionLayout = sectionLayout;
    this.hintView = hintView;
    this.captionView = captionView;
    this.settingItemOne = settingItemOne;
    this.actionButtonOne = actionButtonOne;
    this.inputOne = inputOne;
    this.actionButtonTwo = actionButtonTwo;
    this.inputTwo = inputTwo;
    this.noteViewOne = noteViewOne;
    this.noteViewTwo = noteViewTwo;
    this.noteViewThree = noteViewThree;
    this.sectionLayoutTwo = sectionLayoutTwo;
    this.settingItemTwo = settingItemTwo;
    this.infoViewOne = infoViewOne;
    this.infoViewTwo = infoViewTwo;
    this.infoViewThree = infoViewThree;
    this.sectionLayoutThree = sectionLayoutThree;
    this.footerView = footerView;
    this.legacyTextView = legacyTextView;
    this.bannerView = bannerView;
    this.bannerButton = bannerButton;
    this.bannerLabel = bannerLabel;
    this.bannerInput = bannerInput;
    this.bannerNoteOne = bannerNoteOne;
    this.bannerNoteTwo = bannerNoteTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; the binding never replaces its root.
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * LayoutParams from a parent until it is added somewhere.
   */
  @NonNull
  public static ForbiddenZoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForbiddenZoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the inflated root. With true it would return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.forbidden_zone_layout, parent, false);
    // Attaching is done by hand after inflation, and attachToParent true requires a non-null
    // parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a LinearLayout that contains every required
   * ID below it.
   */
  @NonNull
  public static ForbiddenZoneLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below; success returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if title_view is
      // present but subtitle_view is not, id equals ViewIds.subtitle_view at the break and only
      // that resource is named, even if later IDs are missing too.
      id = ViewIds.title_view;
      RobotoTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitle_view;
      RobotoTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.label_view;
      RobotoTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.value_view;
      RobotoTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.status_view;
      RobotoTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.detail_view;
      RobotoTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = ViewIds.hint_view;
      RobotoTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds.caption_view;
      RobotoTextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.setting_item_one;
      SettingTwoLineItemView_ settingItemOne = ViewBindings.findChildViewById(rootView, id);
      if (settingItemOne == null) {
        break missingId;
      }

      id = ViewIds.action_button_one;
      RobotoButton actionButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonOne == null) {
        break missingId;
      }

      id = ViewIds.input_one;
      MaterialEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = ViewIds.action_button_two;
      RobotoButton actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }

      id = ViewIds.input_two;
      MaterialEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = ViewIds.note_view_one;
      RobotoTextView noteViewOne = ViewBindings.findChildViewById(rootView, id);
      if (noteViewOne == null) {
        break missingId;
      }

      id = ViewIds.note_view_two;
      RobotoTextView noteViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (noteViewTwo == null) {
        break missingId;
      }

      id = ViewIds.note_view_three;
      RobotoTextView noteViewThree = ViewBindings.findChildViewById(rootView, id);
      if (noteViewThree == null) {
        break missingId;
      }

      id = ViewIds.section_layout_two;
      LinearLayout sectionLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutTwo == null) {
        break missingId;
      }

      id = ViewIds.setting_item_two;
      SettingTwoLineItemView_ settingItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwo == null) {
        break missingId;
      }

      id = ViewIds.info_view_one;
      RobotoTextView infoViewOne = ViewBindings.findChildViewById(rootView, id);
      if (infoViewOne == null) {
        break missingId;
      }

      id = ViewIds.info_view_two;
      RobotoTextView infoViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (infoViewTwo == null) {
        break missingId;
      }

      id = ViewIds.info_view_three;
      RobotoTextView infoViewThree = ViewBindings.findChildViewById(rootView, id);
      if (infoViewThree == null) {
        break missingId;
      }

      id = ViewIds.section_layout_three;
      LinearLayout sectionLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutThree == null) {
        break missingId;
      }

      id = ViewIds.footer_view;
      RobotoTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.legacy_text_view;
      TextView legacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextView == null) {
        break missingId;
      }

      id = ViewIds.banner_view;
      RobotoTextView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.banner_button;
      RobotoButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = ViewIds.banner_label;
      RobotoTextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabel == null) {
        break missingId;
      }

      id = ViewIds.banner_input;
      MaterialEditText bannerInput = ViewBindings.findChildViewById(rootView, id);
      if (bannerInput == null) {
        break missingId;
      }

      id = ViewIds.banner_note_one;
      RobotoTextView bannerNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoteOne == null) {
        break missingId;
      }

      id = ViewIds.banner_note_two;
      RobotoTextView bannerNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoteTwo == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout, and the arguments must line up with the constructor's
      // parameter order.
      return new ForbiddenZoneLayoutBinding((LinearLayout) rootView, titleView, subtitleView,
          labelView, valueView, statusView, detailView, sectionLayout, hintView, captionView,
          settingItemOne, actionButtonOne, inputOne, actionButtonTwo, inputTwo, noteViewOne,
          noteViewTwo, noteViewThree, sectionLayoutTwo, settingItemTwo, infoViewOne, infoViewTwo,
          infoViewThree, sectionLayoutThree, footerView, legacyTextView, bannerView, bannerButton,
          bannerLabel, bannerInput, bannerNoteOne, bannerNoteTwo);
    }
    // Turns the numeric ID into its full resource name, of the form package:type/entry, so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout missing any of these IDs fails at bind time
    // rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
