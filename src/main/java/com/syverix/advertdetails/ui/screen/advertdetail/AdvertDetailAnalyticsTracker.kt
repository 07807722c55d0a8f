package com.syverix.advertdetails.ui.screen.advertdetail

/**
 * Analytics of the advert page, handed to AdvertDetailViewModel by the host; optional, and the
 * view model calls nothing on it yet.
 */
interface AdvertDetailAnalyticsTracker
