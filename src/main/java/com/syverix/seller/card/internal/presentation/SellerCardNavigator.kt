/*
 * Lets the seller card screen open advert details and check authorization through an interface.
 */
package com.syverix.seller.card.internal.presentation

import android.content.Context
import android.content.Intent

interface SellerCardNavigator {
    fun createAdvertDetailIntent(context: Context, advertId: Int): Intent
    fun isUserAuthorized(): Boolean
}
