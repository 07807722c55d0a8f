/*
 * Handles back navigation and camera permission for VIN document screens, and returns scanned
 * documents to the calling activity. Subclasses set onPermissionGrantedAction and call
 * checkCameraPermission. The action runs at once if the permission is held. Otherwise it runs
 * after a granted request, or after the user comes back from app settings with the permission
 * enabled. Both launchers are registered as property initialisers, so they exist before the
 * fragment is created, as the activity result API requires.
 */
package com.syverix.presentation.vin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.syverix.bazaraki.R
import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.base.BaseComposeFragment
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.isPermissionGranted

import tj.somon.somontj.extension.showPermissionRationalDialog

abstract class BaseVinFragment<STATE : BaseState, VM : BaseViewModel<*, *>> :
    BaseComposeFragment<STATE, VM>() {

    /**
     * Runs from three places: the immediate grant check, the permission request result and the
     * return from settings; when null, nothing happens.
     */
    var onPermissionGrantedAction: (() -> Unit)? = null

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The settings screen gives back no useful result code, so the permission is read again
        // instead.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            onPermissionGrantedAction?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackClick()
    }

    fun handleBackClick() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
        // back closes the whole activity rather than popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    fun openNextScreen(images: VinDocuments) {
        // Does nothing when the fragment is detached; otherwise the documents are returned as
        // RESULT_OK extras and the activity closes.
        activity?.run {
            val intent = Intent().apply {
                putExtras(images.toBundle())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun checkCameraPermission() {
        when {
            isPermissionGranted(Manifest.permission.CAMERA) -> onPermissionGrantedAction?.invoke()
            // After an earlier denial, the dialog leading to app settings is shown instead of a
            // new system prompt.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                openAppSettings()
            }
            else -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            isGranted -> onPermissionGrantedAction?.invoke()
            // Denied but still askable: nothing is shown, so the user can try again. Denied with
            // no rationale, which on Android follows a permanent denial, leads to the settings
            // dialog.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> Unit
            else -> openAppSettings()
        }
    }

    /**
     * Shows the rationale dialog; its button hands over an intent that settingsLauncher starts,
     * and that launcher's result checks the permission again.
     */
    private fun openAppSettings() {
        activity?.let {
            it.showPermissionRationalDialog(
                getString(R.string.camera_rationale_dialog_title),
                getString(R.string.camera_rationale_dialog_desc),
                getString(R.string.gallery_permission_rational_btn_text),
            ) { settingsIntent ->
                settingsLauncher.launch(settingsIntent)
            }
        }
    }
}
