/*
 * Renders one action-required entry from an ActionContentInfo. The read state picks the
 * background, and then the title, time, content, rating panel, group icon and avatar or image grid
 * are bound. The lower area shows either a single AR banner or up to three product rows (an image
 * tag plus original and promotion prices). Those rows come from the rich contents or, when the
 * first one has no image, from the plain rich image ids. View fields stay null until they are
 * assigned after inflation, so accept must run only after the views are bound. The constructor
 * injects through the context, which must be a ComponentProvider whose component is a
 * HomeViewComponent.
 */
package com.dalveren.app.ui.actionbox.actionrequired;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.ixtefen.android.appkit.tools.helper.DimenHelper;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.DimenIds;
import com.dalveren.app.DrawableIds;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.helper.BSCurrencyHelper;
import com.dalveren.app.ui.ar.ProductDiscountTagView;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ImageGridLoader;
import com.dalveren.app.util.ImageUtils;
import com.dalveren.app.util.ImageUtils.PlainImageBuilder;
import com.dalveren.app.util.ImageUtils.ProductImageBuilder;
import com.dalveren.app.util.ListUtils;
import com.dalveren.protocol.action.RichContent;

import java.util.ArrayList;
import java.util.List;

public class ActionRequiredItemView extends ConstraintLayout
    implements Consumer<ActionContentInfo> {
  
  /**
   * These public fields are assigned from outside after inflation; no code in this class sets
   * them.
   */
  public ImageView avatarView;
  public TextView titleView;
  public TextView timeView;
  public TextView contentView;
  public ProgressWheel progressWheel;
  public ImageView groupCountIcon;
  public RatingShopeePanel ratingPanel;
  public View dividerView;
  public ImageView imageView;
  public View avatarLayout;
  public ImageView arBannerView;

  /**
   * The fields are index-matched triples: the first tag goes with the first original and first
   * promotion price, and bindRichContents pairs them into rows in that order.
   */
  public ProductDiscountTagView firstDiscountTag;
  public ProductDiscountTagView secondDiscountTag;
  public ProductDiscountTagView thirdDiscountTag;

  public TextView firstOriginalPrice;
  public TextView secondOriginalPrice;
  public TextView thirdOriginalPrice;

  public TextView firstPromotionPrice;
  public TextView secondPromotionPrice;
  public TextView thirdPromotionPrice;

  /**
   * allowsGoneWidget is set to false while the banner or the product rows are bound, and to true
   * when the whole lower area is hidden.
   */
  public Barrier barrier;

  /**
   * Throws ClassCastException if the context is not a ComponentProvider or its component is not a
   * HomeViewComponent.
   */
  public ActionRequiredItemView(Context context) {
    super(context);
    // PLEASE REFRAIN FROM CODING IN CONSTRUCTOR DO TRY TO INITIALIZE YOUR CODE
    // AFTER VIEW WAS GENERATED
    ((HomeViewComponent) ((ComponentProvider) context).getComponent()).injectActionRequiredItem(this);
  }

  /**
   * progressWheel must already be bound; calling this earlier throws NullPointerException.
   */
  public void setLinearProgressStyle() {
    progressWheel.setLinearProgress(true);
  }


  /**
   * Each section sets both its shown and its hidden state, so binding a new item overrides what an
   * earlier item left on these views.
   */
  @Override
  public void accept(ActionContentInfo actionInfo) {
    if (actionInfo.isUnread()) { // unread
      setBackgroundResource(DrawableIds.action_item_unread_background);
    } else {
      setBackgroundResource(DrawableIds.action_item_read_background);
    }

    //content
    if (!TextUtils.isEmpty(actionInfo.getContent())) {
      contentView.setText(actionInfo.getContent());
    } else {
      // Clears text left from an earlier binding when the content is null or empty.
      contentView.setText(null);
    }

    //time
    timeView.setText(BBTimeHelper.formatTime(actionInfo.getCreateTime(), "VN"));

    // setting title visibility if exists
    if (!TextUtils.isEmpty(actionInfo.getTitle())) {
      titleView.setText(actionInfo.getTitle());
      titleView.setVisibility(VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so a missing title takes no space.
      titleView.setVisibility(GONE);
    }

    //show rating panel if not default
    if (actionInfo.ratingIsNotDefaultOrShown()) {
      ratingPanel.setState(actionInfo.getShowRatingStatus(), true);
      setVisibilityToRatingPanel(VISIBLE);
    } else {
      setVisibilityToRatingPanel(GONE);
    }

    //group count
    if (actionInfo.getGroupedCount() <= 1) {
      // INVISIBLE keeps the icon's space, so single items (count 0 or 1) and grouped items (2 or
      // more) keep the same layout.
      groupCountIcon.setVisibility(INVISIBLE);
    } else {
      groupCountIcon.setVisibility(VISIBLE);
    }

    // Category 10 shows an avatar with an optional image beside it. Other categories put the image
    // grid into the avatar slot, or a placeholder when there are no images.
    if (actionInfo.getActionCategory() == 10) {
      bindAvatarContent(actionInfo);
    } else if (!ListUtils.isEmpty(actionInfo.getImages())) {
      ImageGridLoader imageGridLoader = ImageGridLoader.create(getContext());
      imageGridLoader.setImages(actionInfo.getImages(), avatarView);
    } else {
      avatarView.setImageDrawable(ResourceUtils.getDrawable(DrawableIds.default_image_placeholder));
    }

    List<RichContent> richContents = actionInfo.getRichContents();

    // if the list is empty, create RichContent for each image
    if (ListUtils.isEmpty(richContents) || richContents.get(0).image == null || richContents.get(0).image.isEmpty()) {
      // A null list is replaced so the image fallback can fill it. A non-null list is cleared and
      // refilled in the same object that getRichContents returned.
      if (richContents == null) {
        richContents = new ArrayList<>();
      }
      richContents.clear();
      if (!ListUtils.isEmpty(actionInfo.getRichImages())) {
        for (String image : actionInfo.getRichImages()) {
          // Each fallback entry carries only an image, so its row shows the tag with no discount
          // badge and no prices.
          richContents.add(new RichContent(image, null, null, null));
        }
      }
    }

    // A non-empty AR banner takes precedence over rich contents, which are then not bound at all.
    if (actionInfo.getArBigBanner() != null && !actionInfo.getArBigBanner().isEmpty()) {
      setRowsVisibility(GONE);
      arBannerView.setVisibility(VISIBLE);
      barrier.setAllowsGoneWidget(false);
      PlainImageBuilder builder = ImageUtils.plainImageBuilder(getContext());
      builder.setImageId(actionInfo.getArBigBanner());
      builder.into(arBannerView);
    } else if (!ListUtils.isEmpty(richContents)) {
      bindRichContents(richContents);
    } else {
      // With neither a banner nor rich contents, all nine row views and the banner are hidden.
      barrier.setAllowsGoneWidget(true);
      setRowsVisibility(GONE);
      arBannerView.setVisibility(GONE);
    }
  }

  /**
   * Hides everything first, then fills up to three rows in list order; entries past the third are
   * ignored. Example: [A with image, B without, C with image] shows row 1, makes row 2's tag
   * INVISIBLE to hold its slot, and shows row 3. By contrast, [B without image, A with image]
   * leaves row 1 GONE because nothing has been shown yet.
   */
  public final void bindRichContents(List<RichContent> richContents) {
    setRowsVisibility(GONE);
    arBannerView.setVisibility(GONE);
    barrier.setAllowsGoneWidget(false);

    // put the views in the list
    final List<RichContentRow> rows = new ArrayList<>();
    rows.add(new RichContentRow(firstDiscountTag, firstOriginalPrice, firstPromotionPrice));
    rows.add(new RichContentRow(secondDiscountTag, secondOriginalPrice, secondPromotionPrice));
    rows.add(new RichContentRow(thirdDiscountTag, thirdOriginalPrice, thirdPromotionPrice));

    // setting product order tags
    boolean shouldShow = false;
    for (int i = 0; i < 3; i++) {
      RichContentRow row = rows.get(i);
      // Handles rows past the end of the list. Example: with two contents that both have images,
      // row 3's tag becomes INVISIBLE.
      if (richContents.size() <= i) {
        if (shouldShow) {
          row.discountTag.setVisibility(INVISIBLE);
        }
        continue;
      }

      final RichContent richContent = richContents.get(i);
      if (richContent.image == null || richContent.image.isEmpty()) { //give space
        if (shouldShow) {
          row.discountTag.setVisibility(INVISIBLE);
        }
        continue;
      }

      // Only the tag is made visible here; each price view stays GONE from the reset above unless
      // its value is positive.
      row.discountTag.setVisibility(VISIBLE);
      final PlainImageBuilder builder = ImageUtils.plainImageBuilder(getContext());
      builder.setImageId(richContent.image);
      builder.into(row.discountTag.getProductImageView());

      // The badge stays visible only when setDiscountPercent returns true. Null, zero or negative
      // discounts hide it.
      boolean shouldShowDiscount = false;
      if (richContent.discount != null && richContent.discount > 0) {
        row.discountTag.setDiscountVisible(true);
        shouldShowDiscount = row.discountTag.setDiscountPercent(richContent.discount);
      }
      if (!shouldShowDiscount) {
        row.discountTag.setDiscountVisible(false);
      }

      // A null or zero promotion price leaves its view hidden.
      if (richContent.promotion_price != null
          && richContent.promotion_price > 0) {
        row.promotionPriceView.setVisibility(VISIBLE);
        row.promotionPriceView.setText(formatPrice(
            richContent.promotion_price,
            true));
      }

      if (richContent.original_price != null && richContent.original_price > 0) {
        row.originalPriceView.setVisibility(VISIBLE);
        // The strike-through flag is ORed in so other paint flags are kept; nothing in this class
        // clears it again.
        row.originalPriceView.setPaintFlags(
            row.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Passing false means the currency symbol keeps the view's own text size, unlike the
        // promotion price.
        row.originalPriceView.setText(formatPrice(
            richContent.original_price,
            false));
      }
      shouldShow = true;
    }
  }

  /**
   * Applies one visibility to all nine views of the three product rows; callers handle the banner
   * and barrier themselves.
   */
  public final void setRowsVisibility(int newVisibility) {
    firstDiscountTag.setVisibility(newVisibility);
    secondDiscountTag.setVisibility(newVisibility);
    thirdDiscountTag.setVisibility(newVisibility);
    firstOriginalPrice.setVisibility(newVisibility);
    secondOriginalPrice.setVisibility(newVisibility);
    thirdOriginalPrice.setVisibility(newVisibility);
    firstPromotionPrice.setVisibility(newVisibility);
    secondPromotionPrice.setVisibility(newVisibility);
    thirdPromotionPrice.setVisibility(newVisibility);
  }

  /**
   * Resets the avatar background and image and hides avatarLayout before loading, so an empty
   * avatar id leaves nothing from a previous item. With images, the grid goes into imageView and
   * contentView's right padding drops to 0. Without images, imageView is GONE and the right
   * padding is restored.
   */
  public final void bindAvatarContent(ActionContentInfo actionInfo) {
    avatarView.setBackground(ResourceUtils.getDrawable(DrawableIds.avatar_background));
    avatarView.setImageDrawable(null);
    avatarLayout.setVisibility(GONE);

    if (!TextUtils.isEmpty(actionInfo.getAvatarImage())) {
      ProductImageBuilder imagePlaceholdeBuilder =
          ImageUtils.productImageBuilder(getContext());
      imagePlaceholdeBuilder.setImageId(actionInfo.getAvatarImage());
      imagePlaceholdeBuilder.into(avatarView);
    }

    if (!ListUtils.isEmpty(actionInfo.getImages())) {
      ImageGridLoader imageGridLoader = ImageGridLoader.create(getContext());
      imageGridLoader.setImages(actionInfo.getImages(), imageView);
      imageView.setVisibility(VISIBLE);
      contentView.setPadding(0, 0, 0, DimenHelper.contentBottomPadding);
    } else {
      imageView.setVisibility(GONE);
      contentView.setPadding(0, 0, DimenHelper.contentEndPadding, DimenHelper.contentBottomPadding);
    }
  }

  private void setVisibilityToRatingPanel(int newVisibility) {
    ratingPanel.setVisibility(newVisibility);
  }

  /**
   * Builds the currency symbol followed by the formatted amount, always in IDR. When
   * shouldDisplayLabel is true, only the symbol (offsets 0 to currency.length()) gets the absolute
   * pixel size from price_currency_text_size, and the amount keeps the TextView's size.
   */
  public final SpannableString formatPrice(long price, boolean shouldDisplayLabel) {
    int labelSize = getContext().getResources().getDimensionPixelSize(DimenIds.price_currency_text_size);
    String value = BSCurrencyHelper.formatLong(price, "IDR", false);
    String currency = BSCurrencyHelper.getCurrencySymbol("IDR");
    String label = currency + value;
    SpannableString str = new SpannableString(label);
    if (shouldDisplayLabel) {
      str.setSpan(
          new AbsoluteSizeSpan(labelSize),
          0,
          currency.length(),
          0);
    }
    return str;
  }

  /**
   * Groups one tag with its two price views so bindRichContents can address rows by index 0 to 2.
   */
  public static class RichContentRow {

    public ProductDiscountTagView discountTag;
    public TextView originalPriceView;
    public TextView promotionPriceView;

    public RichContentRow(ProductDiscountTagView discountTag, TextView originalPriceView,
        TextView promotionPriceView) {
      this.discountTag = discountTag;
      this.originalPriceView = originalPriceView;
      this.promotionPriceView = promotionPriceView;
    }
  }

}
