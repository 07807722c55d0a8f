/*
 * Shows a full-screen, non-draggable bottom sheet with a camera preview for photographing a VIN
 * document. initWidget builds a VinDocumentScanner tied to this fragment's lifecycle and starts
 * the camera. It then wires the close, capture and skip buttons. A captured image's Uri goes to
 * onTakePictureListener, and then the sheet dismisses itself.
 */
package com.syverix.presentation.vin

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.aldenex.base.BaseBottomSheetDialogFragment
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.FragmentScanVinDocumentBinding
import tj.somon.somontj.extension.configureSystemBars
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class VinScannerFragment : BaseBottomSheetDialogFragment<FragmentScanVinDocumentBinding>(
    FragmentScanVinDocumentBinding::inflate,
) {
    override val isFullScreen: Boolean = true

    override var isDraggable: Boolean = false

    private var onSkipClickAction: (() -> Unit)? = null

    private lateinit var scanner: VinDocumentScanner

    /**
     * Receives the Uri of each captured image. The default does nothing, so a caller has to assign
     * it before capturing.
     */
    var onTakePictureListener = { _: Uri -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // configureSystemBars(true) is undone by configureSystemBars(false) in onDestroyView, so
        // the setting lasts only while this view exists.
        configureSystemBars(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        configureSystemBars(false)
        super.onDestroyView()
    }

    override fun initWidget(binding: FragmentScanVinDocumentBinding) {
        binding.apply {
            val notGrantedPermission =
                Environment.getNotGrantedPermissions(
                    requireContext(),
                    arrayOf(Manifest.permission.CAMERA),
                )
            // The scanner group is visible only if camera permission is already granted. Nothing
            // here requests the permission, and startCamera is called either way.
            groupScanner.isVisible = notGrantedPermission.isEmpty()
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            scanner =
                VinDocumentScanner(
                    context = requireContext(),
                    lifecycleOwner = this@VinScannerFragment,
                    previewView = cameraPreview,
                    borderView = borderView,
                )
            scanner.startCamera()
            // On a capture the outer listener runs first and the sheet closes afterwards. The
            // listener is set right after startCamera, before any capture click can occur.
            scanner.onTakePictureListener = { uri ->
                onTakePictureListener(uri)
                dismiss()
            }
            btnCapture.setOnClickListener {
                scanner.captureImage()
            }
            btnSkipAction.setSingleOnClickListener {
                // The skip callback runs before dismissal. If no callback is set, the sheet just
                // closes.
                onSkipClickAction?.invoke()
                dismiss()
            }
        }
    }
}
