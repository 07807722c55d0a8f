/*
 * Picks a button shape from its form and size. Rounded gives a pill at any size, and other forms
 * get 8.dp corners at XS and 12.dp at every other size.
 */
@file:JvmName("ButtonDefaultsKt")

package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Shape

// Доменно-нейтральное — чистый вычислитель формы из enum
fun ButtonForm.shape(size: ButtonSize): Shape = when (this) {
    ButtonForm.Rounded -> AppRadius.pillShape
    else -> if (size == ButtonSize.XS) AppRadius.controlMdShape else AppRadius.controlLgShape
}
