/*
 * Sets the navigator and sheetTexts fields of a SellerCardActivity directly. Each static method
 * assigns one field and does not check its argument.
 */
package com.syverix.seller.card.internal.presentation;

import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts;

public final class SellerCardActivity_MembersInjector {
  public static void injectNavigator(SellerCardActivity instance, SellerCardNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSheetTexts(SellerCardActivity instance, SellerCardSheetTexts sheetTexts) {
    instance.sheetTexts = sheetTexts;
  }
}
