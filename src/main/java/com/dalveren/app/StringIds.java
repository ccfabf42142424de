/*
 * Copies string resource ids from R.string, plus one drawable id, into public int constants so
 * callers can reach them through StringIds. Each field holds one generated id and no logic.
 * Several names differ from the resources they read, for example image_hint and chat_image_hint,
 * so the R field on the right is the one to search for. animatedImage is an R.drawable id even
 * though the class holds strings, so it belongs with image or drawable APIs and not with
 * getString.
 */
package com.dalveren.app;

public final class StringIds {

  /**
   * The SP_LABEL_* constants are their resource names in upper case.
   */
  public static final int SP_LABEL_SCREEN = R.string.sp_label_screen;

  public static final int SP_LABEL_PNG_NOT_VALID = R.string.sp_label_png_not_valid;

  public static final int SP_LABEL_IMG_TITLE_PNG = R.string.sp_label_img_title_png;

  public static final int SP_LABEL_IMG_FILE_SIZE_VALID = R.string.sp_label_img_file_size_valid;

  public static final int selection_limit_reached = R.string.selection_limit_reached;

  /** The image that FrescoImageHelper plays from resources (a placeholder picture here). */
  public static final int animatedImage = R.drawable.animated_image;

  // Chat message texts; the media of the same kind as the existing chat_image_* strings share them.
  public static final int image_sent_by_me = R.string.chat_image_sent_by_self;
  /**
   * Names in this run mostly equal their resources, but image_hint reads chat_image_hint and
   * default_user_name reads placeholder_user_name.
   */
  public static final int image_hint = R.string.chat_image_hint;
  public static final int default_user_name = R.string.placeholder_user_name;
  /**
   * Offer labels and texts exist for statuses 0, 1, 3 and 4 only, and the named texts for 1 to 4,
   * so there is no status_2 label or text and no status_0 named text.
   */
  public static final int offer_label_status_0 = R.string.offer_label_status_0;
  public static final int offer_label_status_1 = R.string.offer_label_status_1;
  public static final int offer_label_status_3 = R.string.offer_label_status_3;
  public static final int offer_label_status_4 = R.string.offer_label_status_4;
  public static final int offer_text_status_0 = R.string.offer_text_status_0;
  public static final int offer_text_status_1 = R.string.offer_text_status_1;
  public static final int offer_text_status_3 = R.string.offer_text_status_3;
  public static final int offer_text_status_4 = R.string.offer_text_status_4;
  public static final int offer_named_text_status_1 = R.string.offer_named_text_status_1;
  public static final int offer_named_text_status_2 = R.string.offer_named_text_status_2;
  public static final int offer_named_text_status_3 = R.string.offer_named_text_status_3;
  public static final int offer_named_text_status_4 = R.string.offer_named_text_status_4;
  public static final int message_parse_error = R.string.message_parse_error;
  public static final int image_sent_by_user = R.string.image_sent_by_user;
  public static final int product_sent_by_me = R.string.product_sent_by_me;
  public static final int product_sent_by_user = R.string.product_sent_by_user;
  public static final int product_hint = R.string.product_hint;
  public static final int order_sent_by_me = R.string.order_sent_by_me;
  public static final int order_sent_by_user = R.string.order_sent_by_user;
  public static final int order_hint = R.string.order_hint;
  public static final int sticker_sent_by_me = R.string.sticker_sent_by_me;
  public static final int sticker_sent_by_user = R.string.sticker_sent_by_user;
  public static final int sticker_hint = R.string.sticker_hint;
  public static final int video_sent_by_me = R.string.video_sent_by_me;
  public static final int video_sent_by_user = R.string.video_sent_by_user;
  public static final int video_hint = R.string.video_hint;
  public static final int web_view_sent_by_me = R.string.web_view_sent_by_me;
  public static final int web_view_sent_by_user = R.string.web_view_sent_by_user;
  public static final int web_view_hint = R.string.web_view_hint;
  public static final int faq_feedback_prompt = R.string.faq_feedback_prompt;
  public static final int message_type_14_text = R.string.message_type_14_text;
  public static final int message_type_15_text = R.string.message_type_15_text;
  public static final int live_agent_default_text = R.string.live_agent_default_text;
  public static final int faq_history_text = R.string.faq_history_text;
}
