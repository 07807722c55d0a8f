/*
 * Fixed int identifiers for string resources, held as static final constants for resource lookups.
 */
package com.aldenex;

public final class R$string {
  public static final int ad_gallery_choose_title = 2132017272;
  public static final int chat_message_web_url_open_error = 2132017466;
  public static final int from = 2132017753;
  public static final int to = 2132018587;
}
