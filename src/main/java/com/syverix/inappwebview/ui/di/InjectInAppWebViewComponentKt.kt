/*
 * Maps InAppWebViewComponent::class.create() to a new InjectInAppWebViewComponent on every call.
 */
@file:JvmName("InjectInAppWebViewComponentKt")

package com.syverix.inappwebview.ui.di

import kotlin.reflect.KClass

internal fun KClass<InAppWebViewComponent>.create(): InAppWebViewComponent =
    InjectInAppWebViewComponent()
