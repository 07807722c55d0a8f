/*
 * Hosts the capture flow in a frame layout. At construction it restores processing for a cached
 * session; otherwise it uses the XML type, or a later setCapturingType call, to show the matching
 * capture layout and its controller. A capture result swaps in a processing layout, whose
 * controller reports completion or cancellation to both the listener and the callback pair. The
 * lifecycle owner, fragment manager and back dispatcher are held weakly and attached to every new
 * active controller, so they can be set before or after a controller starts. A status overlay
 * shows missing sensors, validation progress or failure, and a finished upload.
 */
package com.solnetia.capturing

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.solnetia.g.CapturingResult
import com.solnetia.i.ViewController
import com.solnetia.i0.FrameworkStatusView
import com.solnetia.j.CapturingLayoutFactory
import com.solnetia.k.IndoorCapturingLayout
import com.solnetia.l.PanoramaCapturingLayout
import com.solnetia.validation.CapabilityValidator
import com.solnetia.validation.ValidationFeature
import com.solnetia.m.ProcessingController
import com.solnetia.m.ProcessingLayout
import com.solnetia.sdk.R
import java.lang.ref.WeakReference

/**
 * Available XML layout attributes:
 *
 *     <attr name="solnetiaCapturingType" format="enum">
 *         <enum name="panorama" value="0" />
 *         <enum name="indoor" value="1" />
 *         <enum name="cars_and_vehicles" value="2" />
 *     </attr>
 *
 */
class SolnetiaCapturingView : FrameLayout {
    private val validator = CapabilityValidator()
    /**
     * One overlay is reused for every status.
     */
    private val frameworkStatusView = FrameworkStatusView(context)
    /**
     * Null until a layout starts, and set back to null on detach.
     */
    private var activeViewController: ViewController? = null
    private var weakLifecycleOwner: WeakReference<LifecycleOwner> = WeakReference(null)
    private var weakFragmentManager: WeakReference<FragmentManager> = WeakReference(null)
    private var weakBackPressedDispatched: WeakReference<OnBackPressedDispatcher> = WeakReference(null)
    /**
     * The listener and the callback pair both fire on cancel and on completion, and either may be
     * unset.
     */
    internal var resultListener: CapturingResultListener? = null
    internal var onCompleteCallback: ((String) -> Unit)? = null
    internal var onCancelCallback: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        keepScreenOn = true
        // A raised z draws the overlay above sibling layouts regardless of the order they were
        // added in.
        frameworkStatusView.z = 1f
        // A cached session with a loaded preview takes priority over the XML type and goes
        // straight to processing.
        val captureSession = SolnetiaCapturing.session
        if (captureSession == null) {
            val theAttrs = context.theme
                .obtainStyledAttributes(attrs, R.styleable.SolnetiaCapturingView, 0, 0)
            val capturingType = if (theAttrs.hasValue(R.styleable.SolnetiaCapturingView_solnetiaCapturingType)) {
                val valueId = theAttrs.getInt(R.styleable.SolnetiaCapturingView_solnetiaCapturingType, 0)
                // A code outside 0..2 falls back to CARS_AND_VEHICLES; for example, 5 matches no
                // constant and picks that type.
                CapturingType.values().firstOrNull { it.value == valueId } ?: CapturingType.CARS_AND_VEHICLES
            } else {
                // With no attribute, no layout is added until setCapturingType supplies a type.
                null
            }
            theAttrs.recycle()
            if (capturingType != null) {
                addCapturingView(capturingType)
            }
        } else {
            restoreProcessingView(captureSession.id)
        }
        // Status checks run after the content layout is added, and missing sensors take precedence
        // over any validation state.
        if (!SolnetiaCapturing.hasRequiredSensors) {
            addStatusView(FrameworkStatusView.FrameworkStatus.NO_SENSOR)
        } else if (!validator.isInitialized()) {
            addStatusView(FrameworkStatusView.FrameworkStatus.INITIALIZING)
            // post queues the UI change on the view's message queue, so it runs on the UI thread
            // whichever thread calls back.
            validator.validate(ValidationFeature.CAPTURING) { capturingValid, sensorsValid ->
                post {
                    // If both checks pass, the overlay is removed; otherwise it changes from
                    // INITIALIZING to CHECK_API_FAILED.
                    if (capturingValid && sensorsValid) {
                        removeView(frameworkStatusView)
                    } else {
                        frameworkStatusView.setStatus(FrameworkStatusView.FrameworkStatus.CHECK_API_FAILED)
                    }
                }
            }
        } else if (!validator.isFeatureValid(ValidationFeature.CAPTURING)) {
            addStatusView(FrameworkStatusView.FrameworkStatus.CHECK_API_FAILED)
        }
    }

    private fun addCapturingView(capturingType: CapturingType) {
        // Each layout is both the view to add and the factory for its controller, and
        // CARS_AND_VEHICLES reuses the indoor layout.
        val (view, controller) = when (capturingType) {
            CapturingType.PANORAMA -> PanoramaCapturingLayout(context)
                .let { Pair<ConstraintLayout, CapturingLayoutFactory>(it, it) }
            CapturingType.INDOOR -> IndoorCapturingLayout(context, null)
                .let { Pair<ConstraintLayout, CapturingLayoutFactory>(it, it) }
            CapturingType.CARS_AND_VEHICLES -> IndoorCapturingLayout(context, null)
                .let { Pair<ConstraintLayout, CapturingLayoutFactory>(it, it) }
        }
        addView(view)
        val viewController = controller.createController()
        // Cancel notifies the callback, then the listener, then releases the controller, but
        // leaves the capture layout in place.
        viewController.setCancelHandler {
            onCancelCallback?.invoke()
            resultListener?.onCancel()
            viewController.release()
        }
        viewController.setResultHandler {
            // The swap is posted because it releases this controller and removes all views, and
            // that work should run outside the handler call.
            post {
                addProcessingView(it)
            }
        }
        viewController.start(capturingType)
        // The host objects are attached only after start has run.
        this.setActiveViewController(viewController)
    }

    private fun setupProcessingView() {
        // Releases the previous controller and clears every child, including any status overlay,
        // before the processing layout is added.
        activeViewController?.release()
        this.removeAllViews()
        val processingLayout = ProcessingLayout(context, null)
        addView(processingLayout)
        val viewController = processingLayout.createController()
        // Unlike capture cancel, this releases the controller before notifying.
        viewController.setCancelHandler {
            viewController.release()

            onCancelCallback?.invoke()
            resultListener?.onCancel()
        }
        // Completion passes the string to the listener, then the callback, and then posts a swap
        // to the MODEL_UPLOADED status.
        viewController.setCompleteHandler {
            viewController.release()

            resultListener?.onComplete(it)
            onCompleteCallback?.invoke(it)

            post {
                removeAllViews()
                addStatusView(FrameworkStatusView.FrameworkStatus.MODEL_UPLOADED)
            }
        }
        setActiveViewController(viewController)
    }

    private fun addProcessingView(result: CapturingResult) {
        // showResult runs only if the new controller is a ProcessingController.
        setupProcessingView()
        (activeViewController as? ProcessingController)?.showResult(result = result)
    }

    private fun addStatusView(status: FrameworkStatusView.FrameworkStatus) {
        this.frameworkStatusView.setStatus(status)
        // The overlay must not already have a parent, since addView rejects such a child, which is
        // why the upload path clears all views first.
        this.addView(this.frameworkStatusView)
    }

    private fun restoreProcessingView(sessionId: String) {
        // restore runs only if the new controller is a ProcessingController.
        setupProcessingView()
        (activeViewController as? ProcessingController)?.restore(sessionId = sessionId)
    }

    private fun setActiveViewController(value: ViewController?) {
        activeViewController = value
        // Only host objects that have not been collected are attached, and passing null clears the
        // controller without attaching anything.
        if (value != null) {
            weakLifecycleOwner.get()?.also { value.attach(it) }
            weakFragmentManager.get()?.also { value.attach(it) }
            weakBackPressedDispatched.get()?.also { value.attach(it) }
        }
    }

    override fun onDetachedFromWindow() {
        validator.release()
        // The controller is released before the field is cleared, because clearing it drops the
        // only reference this view holds.
        this.activeViewController?.release()
        this.setActiveViewController(null)
        this.weakLifecycleOwner.clear()
        this.weakFragmentManager.clear()
        this.weakBackPressedDispatched.clear()
        super.onDetachedFromWindow()
    }

    fun setBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) {
        // A weak reference keeps the view from holding the dispatcher alive, and the current
        // controller gets the dispatcher at once.
        this.weakBackPressedDispatched = WeakReference(dispatcher)
        activeViewController?.attach(dispatcher)
    }

    /**
     * Replaces any earlier pair, and these run alongside the listener rather than instead of it.
     */
    fun setCapturingResultCallback(onComplete: (String) -> Unit, onCancel: () -> Unit) {
        this.onCompleteCallback = onComplete
        this.onCancelCallback = onCancel
    }

    fun setCapturingResultListener(listener: CapturingResultListener) {
        this.resultListener = listener
    }

    fun setCapturingType(capturingType: CapturingType) {
        // Ignored once any controller is active, including a restored processing session.
        if (activeViewController == null) {
            addCapturingView(capturingType)
        }
    }

    fun setFragmentManager(manager: FragmentManager) {
        // Later controllers receive the manager through setActiveViewController.
        weakFragmentManager = WeakReference(manager)
        activeViewController?.attach(manager)
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.weakLifecycleOwner = WeakReference(owner)
        activeViewController?.attach(owner)
    }
}
