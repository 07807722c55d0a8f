package com.cyteto.mobile.sdk.im.listener

import com.cyteto.mobile.sdk.im.data.IMInfo

/** Told which messenger the user picked in the list. */
fun interface OnIMItemClickListener {
    fun onItemClick(imInfo: IMInfo)
}
