/*
 * Fixed int layout identifiers; the Fragment bindings pass these to LayoutInflater.inflate in
 * their inflate methods, while the two item bindings offer only bind and read no layout constant.
 */
package com.aldenex;

public final class R$layout {
  public static final int fragment_attribute_multi_choose = 2131558607;
  public static final int fragment_attribute_option_range = 2131558608;
  public static final int fragment_attribute_range = 2131558609;
  public static final int fragment_attribute_single_choose = 2131558610;
  public static final int fragment_option_dialog_choice = 2131558666;
  public static final int item_attributes_multi_choice = 2131558720;
  public static final int item_attributes_single_choice = 2131558721;
  public static final int range_dialog_item = 2131559026;
}
