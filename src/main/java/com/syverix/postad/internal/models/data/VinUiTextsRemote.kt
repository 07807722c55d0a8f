/*
 * Optional loading and error titles, both null by default and read through getters.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinUiTextsRemote (
  @SerializedName("loading_title") private val loadingTitle: String? = null,
  @SerializedName("error_title") private val errorTitle: String? = null,
) {
  fun getLoadingTitle(): String? = loadingTitle

  fun getErrorTitle(): String? = errorTitle
}
