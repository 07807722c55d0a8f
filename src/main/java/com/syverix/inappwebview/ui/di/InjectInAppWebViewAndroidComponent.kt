/*
 * Concrete subclass that adds nothing, so the abstract Android component can be instantiated.
 */
package com.syverix.inappwebview.ui.di

class InjectInAppWebViewAndroidComponent: InAppWebViewAndroidComponent()
