/*
 * Scans a CODE_128 barcode with the camera, returns its text to the caller as a fragment result
 * and pops itself off the back stack. The scanner is set up once the view exists. The camera
 * starts on each resume and stops on pause and when the view is destroyed. A missing camera
 * permission is requested, and a denial closes the screen.
 */
package com.syverix.postad.internal.flows.imei

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.syverix.postad.databinding.FragmentBarcodeScannerBinding
import com.aldenex.extensions.isPermissionGranted

class BarcodeScannerFragment : Fragment() {

    private var binding: FragmentBarcodeScannerBinding? = null
    /**
     * Registered at construction, because the Activity Result API must be registered before the
     * fragment is created; a denial pops back without setting any result.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScanner() else findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBarcodeScannerBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScanner()
    }

    override fun onResume() {
        super.onResume()
        startScanner()
    }

    override fun onPause() {
        binding?.scanner?.stopCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.scanner?.stopCamera()
        binding = null
        super.onDestroyView()
    }

    fun initScanner() {
        binding?.scanner?.apply {
            setAspectTolerance(0.5f)
            setFormats(listOf(BarcodeFormat.CODE_128))
            setLaserEnabled(true)
            setResultHandler { result ->
                val packageName = requireContext().packageName
                // The key and the bundle name are both prefixed with the package name, so a
                // listener must build the same strings to receive the scanned text.
                setFragmentResult(
                    "$packageName.BARCODE_RESULT_KEY",
                    bundleOf("$packageName.ARG_BARCODE_RESULT" to result.text)
                )
                findNavController().popBackStack()
            }
        }
    }

    fun startScanner() {
        // Without the permission this launches the request instead, and a grant comes back here so
        // the camera starts.
        if (isPermissionGranted(Manifest.permission.CAMERA)) binding?.scanner?.startCamera()
        else permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
