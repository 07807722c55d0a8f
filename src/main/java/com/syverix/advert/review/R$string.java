/*
 * Integer string resource IDs for the review flow: action labels, content descriptions for
 * accessibility, and error messages for network, not-found, unauthorized, already-reviewed, load
 * and general failures.
 */
package com.syverix.advert.review;

public final class R$string {
  public static final int action_retry = 2132017194;

  public static final int action_submit_review = 2132017195;

  public static final int cd_close = 2132017452;

  public static final int cd_photo = 2132017453;

  public static final int cd_rating = 2132017454;

  public static final int cd_success = 2132017455;

  public static final int error_already_reviewed = 2132017627;

  public static final int error_failed_to_load = 2132017630;

  public static final int error_general = 2132017631;

  public static final int error_network = 2132017636;

  public static final int error_not_found = 2132017637;

  public static final int error_unauthorized = 2132017639;
}
