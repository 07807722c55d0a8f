/*
 * Shows a camera barcode scanner that accepts only CODE_128 and returns the decoded text to the
 * screen that opened it. onViewCreated configures the scanner once, onResume starts the camera,
 * and onPause and onDestroyView stop it. startScanner either starts the camera or asks for camera
 * permission. When the scanner reports a result, the text is posted as a fragment result under
 * BARCODE_RESULT_KEY and the router leaves the screen.
 */
package tj.somon.somontj.presentation.createadvert.imei

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.github.terrakok.cicerone.Router
import com.google.zxing.BarcodeFormat
import com.aldenex.extensions.isPermissionGranted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentScannerBinding

@AndroidEntryPoint
class ScannerFragment : Hilt_ScannerFragment() {

    @Inject
    lateinit var router: Router

    private var binding: FragmentScannerBinding? = null

    /**
     * Limits the permission request to one per fragment instance. The system permission dialog
     * pauses and then resumes this fragment, so without this flag a denial would lead to onResume
     * asking again in a loop.
     */
    private var isPermissionRequested = false

    /**
     * This launcher is registered in a property initializer, so registration happens before the
     * fragment is created, as the Activity Result API requires. A grant starts the camera; a
     * denial leaves it off.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> if (isGranted) startScanner() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScannerBinding.inflate(layoutInflater)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScanner()
    }

    override fun onDestroyView() {
        binding?.scanner?.stopCamera()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        startScanner()
    }

    override fun onPause() {
        binding?.scanner?.stopCamera()
        super.onPause()
    }

    private fun initScanner() {
        binding?.scanner?.run {
            setAspectTolerance(0.5f)
            setFormats(listOf(BarcodeFormat.CODE_128))
            setLaserEnabled(true)
            // The result Bundle stores the text under ARG_BARCODE_RESULT, and setFragmentResult
            // posts it under BARCODE_RESULT_KEY. A listener must use both keys to read the value.
            resumeCameraPreview { rawResult ->
                setFragmentResult(
                    BARCODE_RESULT_KEY,
                    Bundle().apply { putString(ARG_BARCODE_RESULT, rawResult.text) }
                )
                router.exit()
            }
        }
    }

    private fun startScanner() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            binding?.scanner?.startCamera()
        } else if (!isPermissionRequested) {
            isPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}

private const val ARG_BARCODE_RESULT = "com.syverix.bazaraki.ARG_BARCODE_RESULT"
const val BARCODE_RESULT_KEY = "com.syverix.bazaraki.BARCODE_RESULT_KEY"
