/*
 * Fragment helpers that either forward to Context helpers through requireContext, which throws if
 * the fragment is not attached, or work with the fragment's arguments, view lifecycle and
 * ViewModelStore. The file-level opt-in lets the two lazyViewModel overloads, which differ only in
 * their lambda's return type, be told apart by that return type.
 */
@file:OptIn(ExperimentalTypeInference::class)

package com.aldenex.extensions

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syverix.models.android.FastFilterParcelable
import com.syverix.models.android.toDomain
import com.syverix.models.domain.FastFilter
import com.aldenex.insets.EdgeToEdgeObserver

import kotlin.experimental.ExperimentalTypeInference

fun Fragment.showKeyboard(view: View) {
    requireContext().showKeyboard(view)
}

fun Fragment.color(@ColorRes colorRes: Int) =
    requireContext().color(colorRes)

fun Fragment.drawable(@DrawableRes iconRes: Int) =
    requireContext().drawable(iconRes)

/**
 * requireNotNull throws IllegalArgumentException when the fragment was created without an
 * arguments bundle.
 */
fun Fragment.requireFastFilterArgs() = requireNotNull(arguments).requireFastFilter()

/**
 * The value is stored under FastFilter's fully qualified class name; a missing key or a value of
 * another type gives null, which requireNotNull turns into an exception.
 */
fun Bundle.requireFastFilter() = requireNotNull(
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(FastFilter::class.java.name, FastFilterParcelable::class.java)
    } else {
        // Before API 33 only the untyped getter exists, and as? turns a Parcelable of another
        // class into null instead of throwing ClassCastException.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(FastFilter::class.java.name) as? FastFilterParcelable
    })?.toDomain()
)

fun Fragment.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.installEdgeToEdge(
    root: View,
    toolbarForTopInset: View? = null,
    lightStatusBarIcons: Boolean? = null,
    consumeTopInset: Boolean = true,
    consumeBottomInset: Boolean = true
) {
    // The observer is added to the view's lifecycle, not the fragment's, so call this between
    // onCreateView and onDestroyView. viewLifecycleOwner throws outside that window.
    viewLifecycleOwner.lifecycle.addObserver(
        EdgeToEdgeObserver(
            this,
            root,
            toolbarForTopInset,
            consumeTopInset,
            consumeBottomInset,
            lightStatusBarIcons
        )
    )
}

/**
 * This fragment's view model, built by [create] on first read and kept in the fragment's
 * ViewModelStore, so it survives configuration changes.
 */
@OverloadResolutionByLambdaReturnType
inline fun <reified VM : ViewModel> Fragment.lazyViewModel(noinline create: () -> VM): Lazy<VM> =
    viewModels {
        // modelClass is ignored: the factory only ever returns create(), and viewModels calls it
        // only when the store has no VM yet.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }

/**
 * Same, for callers that hand over a ready factory instead of the view model.
 */
@JvmName("lazyViewModelByFactory")
inline fun <reified VM : ViewModel> Fragment.lazyViewModel(noinline factory: () -> ViewModelProvider.Factory): Lazy<VM> =
    viewModels(factoryProducer = factory)
