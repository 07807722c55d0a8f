/*
 * Opens the published-advert screen for an advert id from an Activity.
 */
package com.syverix.postad.contract

import android.app.Activity

interface PublishedAdvertNavigator {
    fun navigateToPublished(activity: Activity, advertId: Int)
}
