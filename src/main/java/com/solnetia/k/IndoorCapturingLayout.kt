/*
 * Builds the capture screen in code and hands out a CameraViewController that runs one capture
 * session on it. The host calls start to open a session with a fresh random id and wire the
 * buttons, and attach to bind the camera to a lifecycle and to register back handling. Shots are
 * written as numbered JPEGs into the session's folder from CaptureSessionStore. Done reports that
 * folder's images through the result handler; cancel or back deletes the folder and calls the
 * cancel handler; release drops the back callback and unbinds the camera.
 */
package com.solnetia.k

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.solnetia.b1.CaptureSessionStore
import com.solnetia.capturing.CapturingType
import com.solnetia.g.CapturingResult
import com.solnetia.i.ViewController
import com.solnetia.j.CapturingLayoutFactory
import java.io.File
import java.util.UUID

/**
 * Capturing screen: the camera preview with a shutter, a done and a cancel button. Each shot is
 * saved in the capture session's folder; done hands the session's images on.
 */
internal open class IndoorCapturingLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), CapturingLayoutFactory {

    private val previewView = PreviewView(context)
    private val counter = TextView(context)
    private val shutter = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_camera) }
    private val done = Button(context).apply { setText(android.R.string.ok) }
    private val cancel = Button(context).apply { setText(android.R.string.cancel) }

    init {
        listOf(previewView, counter, shutter, done, cancel).forEach { it.id = generateViewId() }
        addView(previewView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        addView(counter, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID; startToStart = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        })
        addView(cancel, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomToBottom = LayoutParams.PARENT_ID; startToStart = LayoutParams.PARENT_ID
        })
        addView(shutter, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomToBottom = LayoutParams.PARENT_ID; startToStart = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        })
        addView(done, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomToBottom = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        })
    }

    /**
     * Each call makes a new controller over these same views; its start replaces the button
     * listeners an earlier controller set.
     */
    override fun createController(): ViewController = CameraViewController()

    private inner class CameraViewController : ViewController {
        private val store = CaptureSessionStore()
        private val camera = LifecycleCameraController(context)
        private var onCancel: () -> Unit = {}
        private var onResult: (CapturingResult) -> Unit = {}
        private var backCallback: OnBackPressedCallback? = null
        private var sessionId = ""
        private var capturingType = CapturingType.INDOOR
        private var shots = 0
        // nextShot names files and grows on every attempt, while shots counts only saved images,
        // so a failed shot leaves a gap such as 0000, 0002 and a lower counter.
        private var nextShot = 0

        override fun setCancelHandler(handler: () -> Unit) {
            onCancel = handler
        }

        override fun setResultHandler(handler: (CapturingResult) -> Unit) {
            onResult = handler
        }

        override fun start(capturingType: CapturingType) {
            this.capturingType = capturingType
            // A new random id per start keeps each session's images in a folder of their own.
            sessionId = UUID.randomUUID().toString()
            previewView.controller = camera
            counter.text = "0"
            shutter.setOnClickListener { takeShot() }
            done.setOnClickListener {
                // Done does nothing until an image has been saved; images are listed sorted by
                // name, so the zero-padded numbers keep shot order.
                if (shots > 0) onResult(CapturingResult(sessionId, capturingType, store.images(sessionId)))
            }
            cancel.setOnClickListener { cancelSession() }
        }

        override fun attach(owner: LifecycleOwner) {
            camera.bindToLifecycle(owner)
        }

        override fun attach(dispatcher: OnBackPressedDispatcher) {
            // Removing any earlier callback leaves a single back handler when attach is called
            // again.
            backCallback?.remove()
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = cancelSession()
            }.also { dispatcher.addCallback(it) }
        }

        private fun takeShot() {
            // %04d pads the number to four digits, e.g. shot 7 becomes 0007.jpg, so name order
            // matches shot order up to 9999.
            val file = File(store.sessionDir(sessionId), "%04d.jpg".format(nextShot++))
            camera.takePicture(
                ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    // Runs on the main executor passed above, so the counter view can be updated
                    // directly.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        shots++
                        counter.text = shots.toString()
                    }

                    override fun onError(exception: ImageCaptureException) {
                        // Drops any partial file so the failed shot is not listed among the
                        // session's images.
                        file.delete()
                    }
                },
            )
        }

        private fun cancelSession() {
            // The whole session folder is deleted before the host hears of the cancel.
            store.remove(sessionId)
            onCancel()
        }

        // Leaves the session folder on disk; only cancel or back deletes it.
        override fun release() {
            backCallback?.remove()
            backCallback = null
            camera.unbind()
        }
    }
}
