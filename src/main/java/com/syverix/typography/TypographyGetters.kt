package com.syverix.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.TextStyle

/**
 * Callers call these typography properties by their getter names (`h4.getBold()`); each returns
 * the property.
 */
fun TextStyle.getBold(): TextStyle = bold
fun TextStyle.getMedium(): TextStyle = medium
fun TextStyle.getSemiBold(): TextStyle = semiBold
fun MaterialTheme.getAppTypography(): SyverixTypography = appTypography
