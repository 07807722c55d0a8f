/*
 * Makes InAppWebViewAndroidComponent::class.create() return a new injected subclass instance on
 * every call.
 */
@file:JvmName("InjectInAppWebViewAndroidComponentKt")

package com.syverix.inappwebview.ui.di

import kotlin.reflect.KClass

internal fun KClass<InAppWebViewAndroidComponent>.create(): InAppWebViewAndroidComponent =
    InjectInAppWebViewAndroidComponent()
