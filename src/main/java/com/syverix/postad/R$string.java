/*
 * Holds string resource ID constants for the ad-posting screens. They cover photo and video
 * picking, camera and gallery permission prompts, generic error and retry text, document
 * verification messages, and an exit confirmation dialog.
 */
package com.syverix.postad;

public final class R$string {
  public static final int activity_edit_crop_action = 2132017200;

  public static final int activity_edit_photo = 2132017201;

  public static final int ad_photo_add_up_to_n_hint = 2132017280;

  public static final int ad_video_camera_source = 2132017295;

  public static final int ad_video_gallery_source = 2132017296;

  public static final int ad_video_too_large_error = 2132017298;

  public static final int addImageCamera = 2132017301;

  public static final int addImageDevice = 2132017302;

  public static final int addImageGallery = 2132017303;

  public static final int addPhoto = 2132017304;

  public static final int btn_apply = 2132017393;

  /**
   * Title and description of the camera permission rationale. The gallery permission button label
   * is a separate constant further down.
   */
  public static final int camera_rationale_dialog_desc = 2132017417;

  public static final int camera_rationale_dialog_title = 2132017418;

  /**
   * The three common_error constants give the button, description and title of one generic error
   * message. The standalone retry string is separate.
   */
  public static final int common_error_btn = 2132017507;

  public static final int common_error_description = 2132017508;

  public static final int common_error_title = 2132017509;

  public static final int contact_picker_empty_placeholder = 2132017531;

  public static final int create_ad_pick_image_error = 2132017538;

  public static final int docs_have_been_verified_contact_sellers = 2132017590;

  public static final int docs_take_a_photo_of_the_document = 2132017592;

  public static final int docs_take_a_picture_of_your_face_with_the_camera = 2132017593;

  public static final int gallery_permission_rational_btn_text = 2132017759;

  public static final int loading = 2132017879;

  public static final int main_photo_label = 2132017979;

  public static final int post_ad_banned_close_btn = 2132018342;

  /**
   * The four post_ad_exit_dialog constants supply the message, both button labels and the title of
   * one exit confirmation dialog.
   */
  public static final int post_ad_exit_dialog_message = 2132018343;

  public static final int post_ad_exit_dialog_negative_btn = 2132018344;

  public static final int post_ad_exit_dialog_positive_btn = 2132018345;

  public static final int post_ad_exit_dialog_title = 2132018346;

  public static final int retry = 2132018446;

  /**
   * Verification status texts, named for a status that is unavailable and for a webhook result
   * still pending.
   */
  public static final int verification_status_unavailable = 2132018615;

  public static final int verification_webhook_pending = 2132018616;
}
