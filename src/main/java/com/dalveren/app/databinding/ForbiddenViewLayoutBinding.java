/*
 * Keeps direct references to every required child of the forbidden_view_layout resource so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * view tree from LayoutIds.forbidden_view_layout and hands its root to bind, or they call bind
 * directly on a tree built elsewhere. bind searches the tree for each ID in a fixed order and
 * stops at the first one it cannot find, throwing with that resource's name; otherwise it passes
 * every result to the constructor. The instance keeps the views in final fields and holds no other
 * state, while the views themselves still belong to the tree under getRoot.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding always points at the tree it was built from. If
 * the layout is inflated again, a new binding is needed, because these references never follow the
 * new views.
 */
public final class ForbiddenViewLayoutBinding implements ViewBinding {
  /**
   * The top of the tree and the value getRoot returns. bind fills it by casting the view it was
   * given, so it is the very object passed to bind rather than a child found by ID.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * First of four MaterialEditText fields, editText1 to editText4. Each comes from its own ViewIds
   * entry and is found in the same sweep as the text views, so all four exist whenever a binding
   * exists.
   */
  @NonNull
  public final MaterialEditText editText1;

  /**
   * The RobotoTextView fields are numbered 1 to 77 in the order bind looks them up. That order
   * interleaves them with the buttons, edit texts, image view and setting items instead of
   * grouping them by type.
   */
  @NonNull
  public final RobotoTextView textView1;

  @NonNull
  public final RobotoTextView textView2;

  @NonNull
  public final RobotoTextView textView3;

  @NonNull
  public final RobotoTextView textView4;

  @NonNull
  public final RobotoTextView textView5;

  @NonNull
  public final RobotoTextView textView6;

  @NonNull
  public final RobotoTextView textView7;

  @NonNull
  public final RobotoTextView textView8;

  @NonNull
  public final RobotoTextView textView9;

  @NonNull
  public final RobotoTextView textView10;

  @NonNull
  public final RobotoTextView textView11;

  /**
   * button1, button2 and button3 are typed as the platform Button, unlike robotoButton1 and
   * robotoButton2. Only Button methods are reachable through them without a cast.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final RobotoTextView textView12;

  @NonNull
  public final RobotoTextView textView13;

  @NonNull
  public final RobotoTextView textView14;

  @NonNull
  public final RobotoTextView textView15;

  @NonNull
  public final RobotoTextView textView16;

  @NonNull
  public final RobotoTextView textView17;

  @NonNull
  public final RobotoTextView textView18;

  @NonNull
  public final RobotoTextView textView19;

  @NonNull
  public final RobotoTextView textView20;

  @NonNull
  public final RobotoTextView textView21;

  @NonNull
  public final RobotoTextView textView22;

  @NonNull
  public final RobotoTextView textView23;

  @NonNull
  public final RobotoTextView textView24;

  @NonNull
  public final RobotoTextView textView25;

  @NonNull
  public final RobotoTextView textView26;

  @NonNull
  public final RobotoTextView textView27;

  @NonNull
  public final RobotoTextView textView28;

  @NonNull
  public final RobotoTextView textView29;

  @NonNull
  public final RobotoTextView textView30;

  @NonNull
  public final RobotoTextView textView31;

  @NonNull
  public final RobotoTextView textView32;

  @NonNull
  public final RobotoTextView textView33;

  @NonNull
  public final RobotoTextView textView34;

  @NonNull
  public final RobotoTextView textView35;

  @NonNull
  public final RobotoTextView textView36;

  @NonNull
  public final RobotoTextView textView37;

  @NonNull
  public final RobotoTextView textView38;

  @NonNull
  public final RobotoTextView textView39;

  /**
   * Typed as RobotoButton, so that class's own methods are reachable directly. If the layout holds
   * a view with this ID whose class is not assignable to RobotoButton, bind fails at the matching
   * assignment.
   */
  @NonNull
  public final RobotoButton robotoButton1;

  @NonNull
  public final RobotoButton robotoButton2;

  @NonNull
  public final RobotoTextView textView40;

  @NonNull
  public final RobotoTextView textView41;

  @NonNull
  public final RobotoTextView textView42;

  @NonNull
  public final RobotoTextView textView43;

  @NonNull
  public final RobotoTextView textView44;

  @NonNull
  public final RobotoTextView textView45;

  @NonNull
  public final RobotoTextView textView46;

  @NonNull
  public final RobotoTextView textView47;

  @NonNull
  public final RobotoTextView textView48;

  @NonNull
  public final RobotoTextView textView49;

  @NonNull
  public final RobotoTextView textView50;

  @NonNull
  public final RobotoTextView textView51;

  @NonNull
  public final RobotoTextView textView52;

  @NonNull
  public final RobotoTextView textView53;

  @NonNull
  public final RobotoTextView textView54;

  @NonNull
  public final RobotoTextView textView55;

  @NonNull
  public final RobotoTextView textView56;

  @NonNull
  public final RobotoTextView textView57;

  @NonNull
  public final RobotoTextView textView58;

  @NonNull
  public final RobotoTextView textView59;

  @NonNull
  public final RobotoTextView textView60;

  @NonNull
  public final RobotoTextView textView61;

  @NonNull
  public final RobotoTextView textView62;

  /**
   * The third plain Button, looked up between textView62 and textView63. Its position among the
   * fields mirrors its position in bind and in the constructor's parameter list.
   */
  @NonNull
  public final Button button3;

  @NonNull
  public final RobotoTextView textView63;

  @NonNull
  public final RobotoTextView textView64;

  @NonNull
  public final RobotoTextView textView65;

  @NonNull
  public final RobotoTextView textView66;

  @NonNull
  public final RobotoTextView textView67;

  /**
   * The SettingTwoLineItemView_ fields run from settingItem1 to settingItem22, with textView68,
   * textView69 to textView72, editText2, editText3, imageView and others placed between them. Each
   * field holds that concrete view class, so anything declared on SettingTwoLineItemView_ can be
   * called here without a cast.
   */
  @NonNull
  public final SettingTwoLineItemView_ settingItem1;

  @NonNull
  public final SettingTwoLineItemView_ settingItem2;

  @NonNull
  public final SettingTwoLineItemView_ settingItem3;

  @NonNull
  public final SettingTwoLineItemView_ settingItem4;

  /**
   * A text view set between settingItem4 and settingItem5. Its number follows lookup order, so it
   * sits in the middle of the setting items rather than with textView67.
   */
  @NonNull
  public final RobotoTextView textView68;

  @NonNull
  public final SettingTwoLineItemView_ settingItem5;

  @NonNull
  public final SettingTwoLineItemView_ settingItem6;

  @NonNull
  public final SettingTwoLineItemView_ settingItem7;

  @NonNull
  public final SettingTwoLineItemView_ settingItem8;

  @NonNull
  public final SettingTwoLineItemView_ settingItem9;

  @NonNull
  public final SettingTwoLineItemView_ settingItem10;

  @NonNull
  public final SettingTwoLineItemView_ settingItem11;

  @NonNull
  public final SettingTwoLineItemView_ settingItem12;

  @NonNull
  public final SettingTwoLineItemView_ settingItem13;

  @NonNull
  public final SettingTwoLineItemView_ settingItem14;

  @NonNull
  public final SettingTwoLineItemView_ settingItem15;

  @NonNull
  public final SettingTwoLineItemView_ settingItem16;

  @NonNull
  public final SettingTwoLineItemView_ settingItem17;

  @NonNull
  public final SettingTwoLineItemView_ settingItem18;

  @NonNull
  public final SettingTwoLineItemView_ settingItem19;

  @NonNull
  public final RobotoTextView textView69;

  @NonNull
  public final RobotoTextView textView70;

  /**
   * Second edit text, found after textView70 and before settingItem20. Like the others it is
   * required, so a tree without edit_text_2 never yields a binding.
   */
  @NonNull
  public final MaterialEditText editText2;

  @NonNull
  public final SettingTwoLineItemView_ settingItem20;

  @NonNull
  public final SettingTwoLineItemView_ settingItem21;

  @NonNull
  public final RobotoTextView textView71;

  @NonNull
  public final RobotoTextView textView72;

  /**
   * The only ImageView in the binding, found through ViewIds.image_view just before editText3.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialEditText editText3;

  @NonNull
  public final RobotoTextView textView73;

  @NonNull
  public final RobotoTextView textView74;

  @NonNull
  public final RobotoTextView textView75;

  @NonNull
  public final RobotoTextView textView76;

  @NonNull
  public final RobotoTextView textView77;

  @NonNull
  public final MaterialEditText editText4;

  /**
   * Last field, last lookup in bind and last constructor argument. A view added to this class has
   * to be added consistently in all three places: the field list, the constructor, and both the
   * lookup sequence and the constructor call in bind.
   */
  @NonNull
  public final SettingTwoLineItemView_ settingItem22;

  public ForbiddenViewLayoutBinding(@NonNull ScrollView rootScrollView,
      @NonNull MaterialEditText editText1, @NonNull RobotoTextView textView1,
      @NonNull RobotoTextView textView2, @NonNull RobotoTextView textView3,
      @NonNull RobotoTextView textView4, @NonNull RobotoTextView textView5,
      @NonNull RobotoTextView textView6, @NonNull RobotoTextView textView7,
      @NonNull RobotoTextView textView8, @NonNull RobotoTextView textView9,
      @NonNull RobotoTextView textView10, @NonNull RobotoTextView textView11,
      @NonNull Button button1, @NonNull Button button2, @NonNull RobotoTextView textView12,
      @NonNull RobotoTextView textView13, @NonNull RobotoTextView textView14,
      @NonNull RobotoTextView textView15, @NonNull RobotoTextView textView16,
      @NonNull RobotoTextView textView17, @NonNull RobotoTextView textView18,
      @NonNull RobotoTextView textView19, @NonNull RobotoTextView textView20,
      @NonNull RobotoTextView textView21, @NonNull RobotoTextView textView22,
      @NonNull RobotoTextView textView23, @NonNull RobotoTextView textView24,
      @NonNull RobotoTextView textView25, @NonNull RobotoTextView textView26,
      @NonNull RobotoTextView textView27, @NonNull RobotoTextView textView28,
      @NonNull RobotoTextView textView29, @NonNull RobotoTextView textView30,
      @NonNull RobotoTextView textView31, @NonNull RobotoTextView textView32,
      @NonNull RobotoTextView textView33, @NonNull RobotoTextView textView34,
      @NonNull RobotoTextView textView35, @NonNull RobotoTextView textView36,
      @NonNull RobotoTextView textView37, @NonNull RobotoTextView textView38,
      @NonNull RobotoTextView textView39, @NonNull RobotoButton robotoButton1,
      @NonNull RobotoButton robotoButton2, @NonNull RobotoTextView textView40,
      @NonNull RobotoTextView textView41, @NonNull RobotoTextView textView42,
      @NonNull RobotoTextView textView43, @NonNull RobotoTextView textView44,
      @NonNull RobotoTextView textView45, @NonNull RobotoTextView textView46,
      @NonNull RobotoTextView textView47, @NonNull RobotoTextView textView48,
      @NonNull RobotoTextView textView49, @NonNull RobotoTextView textView50,
      @NonNull RobotoTextView textView51, @NonNull RobotoTextView textView52,
      @NonNull RobotoTextView textView53, @NonNull RobotoTextView textView54,
      @NonNull RobotoTextView textView55, @NonNull RobotoTextView textView56,
      @NonNull RobotoTextView textView57, @NonNull RobotoTextView textView58,
      @NonNull RobotoTextView textView59, @NonNull RobotoTextView textView60,
      @NonNull RobotoTextView textView61, @NonNull RobotoTextView textView62,
      @NonNull Button button3, @NonNull RobotoTextView textView63,
      @NonNull RobotoTextView textView64, @NonNull RobotoTextView textView65,
      @NonNull RobotoTextView textView66, @NonNull RobotoTextView textView67,
      @NonNull SettingTwoLineItemView_ settingItem1, @NonNull SettingTwoLineItemView_ settingItem2,
      @NonNull SettingTwoLineItemView_ settingItem3, @NonNull SettingTwoLineItemView_ settingItem4,
      @NonNull RobotoTextView textView68, @NonNull SettingTwoLineItemView_ settingItem5,
      @NonNull SettingTwoLineItemView_ settingItem6, @NonNull SettingTwoLineItemView_ settingItem7,
      @NonNull SettingTwoLineItemView_ settingItem8, @NonNull SettingTwoLineItemView_ settingItem9,
      @NonNull SettingTwoLineItemView_ settingItem10,
      @NonNull SettingTwoLineItemView_ settingItem11,
      @NonNull SettingTwoLineItemView_ settingItem12,
      @NonNull SettingTwoLineItemView_ settingItem13,
      @NonNull SettingTwoLineItemView_ settingItem14,
      @NonNull SettingTwoLineItemView_ settingItem15,
      @NonNull SettingTwoLineItemView_ settingItem16,
      @NonNull SettingTwoLineItemView_ settingItem17,
      @NonNull SettingTwoLineItemView_ settingItem18,
      @NonNull SettingTwoLineItemView_ settingItem19, @NonNull RobotoTextView textView69,
      @NonNull RobotoTextView textView70, @NonNull MaterialEditText editText2,
      @NonNull SettingTwoLineItemView_ settingItem20,
      @NonNull SettingTwoLineItemView_ settingItem21, @NonNull RobotoTextView textView71,
      @NonNull RobotoTextView textView72, @NonNull ImageView imageView,
      @NonNull MaterialEditText editText3, @NonNull RobotoTextView textView73,
      @NonNull RobotoTextView textView74, @NonNull RobotoTextView textView75,
      @NonNull RobotoTextView textView76, @NonNull RobotoTextView textView77,
      @NonNull MaterialEditText editText4, @NonNull SettingTwoLineItemView_ settingItem22) {
    // rootScrollView is the only field not resolved by ID; it is stored exactly as bind cast it.
    this.rootScrollView = rootScrollView;
    this.editText1 = editText1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.button1 = button1;
    this.button2 = button2;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    // Assignments follow the parameter list one to one, including the two RobotoButton parameters
    // placed between textView39 and textView40.
    this.robotoButton1 = robotoButton1;
    this.robotoButton2 = robotoButton2;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.button3 = button3;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    // From here the setting items are stored. Their interleaving with textView68 and later fields
    // matches the parameter list, and the compiler checks that only by type, not by name.
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.textView68 = textView68;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.settingItem7 = settingItem7;
    this.settingItem8 = settingItem8;
    this.settingItem9 = settingItem9;
    this.settingItem10 = settingItem10;
    this.settingItem11 = settingItem11;
    this.settingItem12 = settingItem12;
    this.settingItem13 = settingItem13;
    this.settingItem14 = settingItem14;
    this.settingItem15 = settingItem15;
    this.settingItem16 = settingItem16;
    this.settingItem17 = settingItem17;
    this.settingItem18 = settingItem18;
    this.settingItem19 = settingItem19;
    this.textView69 = textView69;
    this.textView70 = textView70;
    // editText2 is stored between the text views and the setting items, as in the parameter list.
    // Keeping each assignment paired with the parameter of the same name is the only guarantee
    // that the fields match their IDs.
    this.editText2 = editText2;
    this.settingItem20 = settingItem20;
    this.settingItem21 = settingItem21;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.imageView = imageView;
    this.editText3 = editText3;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.editText4 = editText4;
    // After this last assignment every field is non-null whenever the arguments are, which bind
    // ensures before calling here.
    this.settingItem22 = settingItem22;
  }

  /**
   * Satisfies ViewBinding. The return type narrows View to ScrollView, which Java allows for
   * overriding methods, so callers can use ScrollView methods on the result without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root. The binding never re-reads the tree, so the result stays the same
    // object for the life of the instance.
    return rootScrollView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a container. Callers
   * add the root to a window or container themselves, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ForbiddenViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The branch that calls parent.addView is therefore
    // never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Any required view missing
   * from the inflated tree makes bind throw, so a normal return means every field is set.
   */
  @NonNull
  public static ForbiddenViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot set to false. The parent is used to create layout
    // params for the root, while the call still returns the inflated root itself rather than
    // parent. bind needs that root, because it casts the view it receives to ScrollView.
    View root = inflater.inflate(LayoutIds.forbidden_view_layout, parent, false);
    // When attachToParent is true, parent is dereferenced here, so callers that ask for attachment
    // pass a non-null parent.
    if (attachToParent) {
      // Runs before bind, so the root is already a child of parent when the ID lookups start.
      parent.addView(root);
    }
    // Returns whatever bind returns, or lets its exception propagate; inflate adds no handling of
    // its own.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView containing every ID below, not only on one from
   * inflate. Each lookup goes through ViewBindings.findChildViewById, which searches the views
   * under rootView. The result's type is inferred from the local variable, so a view found with
   * the wrong class throws ClassCastException at that assignment instead of reaching the null
   * check.
   */
  @NonNull
  public static ForbiddenViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the id of the first missing one is reported.
    int id;
    // Labeled block: each break leaves it and skips the return below, with id still holding the ID
    // just tried. For example, if edit_text_1 and text_view_1 are found but text_view_2 is not, id
    // equals ViewIds.text_view_2 when the break runs, and that is the name in the exception.
    missingId: {
      // id is set before each lookup rather than after, so at any break it names the view that
      // failed, not the last one found.
      id = ViewIds.edit_text_1;
      // editText1 is checked first. When several required views are absent, only the earliest in
      // this order is reported, and the others go unnoticed until that one is present.
      MaterialEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.text_view_1;
      RobotoTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.text_view_2;
      RobotoTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.text_view_3;
      RobotoTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.text_view_4;
      RobotoTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.text_view_5;
      RobotoTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.text_view_6;
      RobotoTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.text_view_7;
      RobotoTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.text_view_8;
      RobotoTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.text_view_9;
      RobotoTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.text_view_10;
      RobotoTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.text_view_11;
      RobotoTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Buttons are checked at their place in the sequence, between textView11 and textView12. A
      // missing button_1 is reported only if all thirteen earlier views were found.
      id = ViewIds.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.text_view_12;
      RobotoTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.text_view_13;
      RobotoTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.text_view_14;
      RobotoTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.text_view_15;
      RobotoTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = ViewIds.text_view_16;
      RobotoTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.text_view_17;
      RobotoTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.text_view_18;
      RobotoTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = ViewIds.text_view_19;
      RobotoTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ViewIds.text_view_20;
      RobotoTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.text_view_21;
      RobotoTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = ViewIds.text_view_22;
      RobotoTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = ViewIds.text_view_23;
      RobotoTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = ViewIds.text_view_24;
      RobotoTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = ViewIds.text_view_25;
      RobotoTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = ViewIds.text_view_26;
      RobotoTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = ViewIds.text_view_27;
      RobotoTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = ViewIds.text_view_28;
      RobotoTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = ViewIds.text_view_29;
      RobotoTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = ViewIds.text_view_30;
      RobotoTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = ViewIds.text_view_31;
      RobotoTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = ViewIds.text_view_32;
      RobotoTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = ViewIds.text_view_33;
      RobotoTextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = ViewIds.text_view_34;
      RobotoTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = ViewIds.text_view_35;
      RobotoTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = ViewIds.text_view_36;
      RobotoTextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = ViewIds.text_view_37;
      RobotoTextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = ViewIds.text_view_38;
      RobotoTextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = ViewIds.text_view_39;
      RobotoTextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The variable's type RobotoButton decides what the lookup result is cast to. If the layout
      // declared a view of another class under this ID, this line throws a ClassCastException
      // instead of reaching the break and its missing-ID message.
      id = ViewIds.roboto_button_1;
      RobotoButton robotoButton1 = ViewBindings.findChildViewById(rootView, id);
      if (robotoButton1 == null) {
        break missingId;
      }

      id = ViewIds.roboto_button_2;
      RobotoButton robotoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (robotoButton2 == null) {
        break missingId;
      }

      id = ViewIds.text_view_40;
      RobotoTextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = ViewIds.text_view_41;
      RobotoTextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = ViewIds.text_view_42;
      RobotoTextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = ViewIds.text_view_43;
      RobotoTextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = ViewIds.text_view_44;
      RobotoTextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = ViewIds.text_view_45;
      RobotoTextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = ViewIds.text_view_46;
      RobotoTextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = ViewIds.text_view_47;
      RobotoTextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = ViewIds.text_view_48;
      RobotoTextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = ViewIds.text_view_49;
      RobotoTextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = ViewIds.text_view_50;
      RobotoTextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = ViewIds.text_view_51;
      RobotoTextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = ViewIds.text_view_52;
      RobotoTextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = ViewIds.text_view_53;
      RobotoTextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = ViewIds.text_view_54;
      RobotoTextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = ViewIds.text_view_55;
      RobotoTextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = ViewIds.text_view_56;
      RobotoTextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = ViewIds.text_view_57;
      RobotoTextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = ViewIds.text_view_58;
      RobotoTextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = ViewIds.text_view_59;
      RobotoTextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = ViewIds.text_view_60;
      RobotoTextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = ViewIds.text_view_61;
      RobotoTextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = ViewIds.text_view_62;
      RobotoTextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // button_3 is checked after all 62 of the first text views. A tree missing both text_view_5
      // and button_3 reports only text_view_5.
      id = ViewIds.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ViewIds.text_view_63;
      RobotoTextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = ViewIds.text_view_64;
      RobotoTextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = ViewIds.text_view_65;
      RobotoTextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = ViewIds.text_view_66;
      RobotoTextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = ViewIds.text_view_67;
      RobotoTextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      // The sweep now moves to the SettingTwoLineItemView_ entries. These are matched by ID alone,
      // like the rest, so the children inside each item are not checked here.
      id = ViewIds.setting_item_1;
      SettingTwoLineItemView_ settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_2;
      SettingTwoLineItemView_ settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_3;
      SettingTwoLineItemView_ settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_4;
      SettingTwoLineItemView_ settingItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem4 == null) {
        break missingId;
      }

      // text_view_68 sits between setting_item_4 and setting_item_5 in the sequence. The same
      // order is kept in the constructor call below, so moving this lookup means moving the
      // argument too.
      id = ViewIds.text_view_68;
      RobotoTextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_5;
      SettingTwoLineItemView_ settingItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem5 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_6;
      SettingTwoLineItemView_ settingItem6 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem6 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_7;
      SettingTwoLineItemView_ settingItem7 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem7 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_8;
      SettingTwoLineItemView_ settingItem8 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem8 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_9;
      SettingTwoLineItemView_ settingItem9 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem9 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_10;
      SettingTwoLineItemView_ settingItem10 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem10 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_11;
      SettingTwoLineItemView_ settingItem11 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem11 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_12;
      SettingTwoLineItemView_ settingItem12 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem12 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_13;
      SettingTwoLineItemView_ settingItem13 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem13 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_14;
      SettingTwoLineItemView_ settingItem14 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem14 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_15;
      SettingTwoLineItemView_ settingItem15 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem15 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_16;
      SettingTwoLineItemView_ settingItem16 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem16 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_17;
      SettingTwoLineItemView_ settingItem17 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem17 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_18;
      SettingTwoLineItemView_ settingItem18 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem18 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_19;
      SettingTwoLineItemView_ settingItem19 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem19 == null) {
        break missingId;
      }

      id = ViewIds.text_view_69;
      RobotoTextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = ViewIds.text_view_70;
      RobotoTextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // edit_text_2 is required like every other lookup. There is no optional view in this layout,
      // so no lookup here skips its null check.
      id = ViewIds.edit_text_2;
      MaterialEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_20;
      SettingTwoLineItemView_ settingItem20 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem20 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_21;
      SettingTwoLineItemView_ settingItem21 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem21 == null) {
        break missingId;
      }

      id = ViewIds.text_view_71;
      RobotoTextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = ViewIds.text_view_72;
      RobotoTextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      // image_view is the only lookup typed ImageView; when absent it is reported like any other.
      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.edit_text_3;
      MaterialEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ViewIds.text_view_73;
      RobotoTextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = ViewIds.text_view_74;
      RobotoTextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = ViewIds.text_view_75;
      RobotoTextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = ViewIds.text_view_76;
      RobotoTextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = ViewIds.text_view_77;
      RobotoTextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = ViewIds.edit_text_4;
      MaterialEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      // Last check. Reaching the return after it shows that all 109 child lookups succeeded: 77
      // text views, 4 edit texts, 3 buttons, 2 RobotoButtons, 22 setting items and 1 image view.
      id = ViewIds.setting_item_22;
      SettingTwoLineItemView_ settingItem22 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem22 == null) {
        break missingId;
      }

      // The cast is the only check on the root itself. A root that is not a ScrollView throws
      // ClassCastException here, and only after all 109 child lookups have already succeeded.
      return new ForbiddenViewLayoutBinding((ScrollView) rootView, editText1, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          textView10, textView11, button1, button2, textView12, textView13, textView14,
          textView15, textView16, textView17, textView18, textView19, textView20, textView21,
          textView22, textView23, textView24, textView25, textView26, textView27, textView28,
          textView29, textView30, textView31, textView32, textView33, textView34, textView35,
          textView36, textView37, textView38, textView39, robotoButton1, robotoButton2,
          textView40, textView41, textView42, textView43, textView44, textView45, textView46,
          textView47, textView48, textView49, textView50, textView51, textView52, textView53,
          textView54, textView55, textView56, textView57, textView58, textView59, textView60,
          textView61, textView62, button3, textView63, textView64, textView65, textView66,
          textView67, settingItem1, settingItem2, settingItem3, settingItem4, textView68,
          settingItem5, settingItem6, settingItem7, settingItem8, settingItem9, settingItem10,
          settingItem11, settingItem12, settingItem13, settingItem14, settingItem15,
          settingItem16, settingItem17, settingItem18, settingItem19, textView69, textView70,
          editText2, settingItem20, settingItem21, textView71, textView72, imageView, editText3,
          textView73, textView74, textView75, textView76, textView77, editText4, settingItem22);
    }
    // Reached only through a break, so id always holds the ID of the first absent view.
    // getResourceName turns it into the full resource name in the package:type/entry form, for
    // example ending in id/text_view_2, which is easier to match to the layout than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller of bind or inflate gets either a complete
    // binding or an exception. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
