package tj.somon.somontj

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Recognises known Jetpack Compose internal crashes and records which ones were suppressed.
 */
object ComposeCrashGuard {

    /**
     * Copy-on-write set, so it can be read from any thread while other threads record reasons.
     */
    @JvmField
    val suppressedReasons = CopyOnWriteArraySet<String>()

    /**
     * Group 1 holds the digits, so "previousThreadId=42" yields "42".
     */
    @JvmField
    val PREVIOUS_THREAD_ID = Regex("previousThreadId=(\\d+)")

    /**
     * Records that a crash was suppressed for the given [reason]. Duplicate reasons are stored once.
     */
    @JvmStatic
    fun noteSuppressed(reason: String) {
        suppressedReasons.add(reason)
    }

    /**
     * Returns true when some throwable in the cause chain has a message containing both
     * "deactivated" and "node", and some throwable in the chain has a Compose framework frame
     * in its stack trace.
     */
    @JvmStatic
    fun isComposeDeactivatedNodeCrash(throwable: Throwable): Boolean {
        var seenDeactivatedMessage = false
        var seenComposeFrame = false
        var cur: Throwable? = throwable
        while (cur != null) {
            val msg = cur.message
            if (msg != null && "deactivated" in msg && "node" in msg) {
                seenDeactivatedMessage = true
            }
            // The frame scan stops after the first match anywhere in the chain. The message check
            // still runs on each link, so the message and the frame may come from different
            // throwables.
            if (!seenComposeFrame) {
                for (frame in cur.stackTrace) {
                    if (isComposeFrameworkFrame(frame)) {
                        seenComposeFrame = true
                        break
                    }
                }
            }
            if (seenDeactivatedMessage && seenComposeFrame) return true
            val next = cur.cause
            // A cause that points back to the same throwable would repeat forever, so the walk
            // stops here.
            if (next === cur) break
            cur = next
        }
        return false
    }

    /**
     * Returns true when some throwable in the cause chain mentions "runDetachLifecycle" in its
     * message, and some throwable in the chain has a Modifier.Node, NodeChain or LayoutNode frame.
     */
    @JvmStatic
    fun isComposeNodeDetachLifecycleCrash(throwable: Throwable): Boolean {
        var seenRunDetachLifecycle = false
        var seenModifierNodeFrame = false
        var cur: Throwable? = throwable
        while (cur != null) {
            val msg = cur.message
            if (msg != null && "runDetachLifecycle" in msg) {
                seenRunDetachLifecycle = true
            }
            if (!seenModifierNodeFrame) {
                for (frame in cur.stackTrace) {
                    if (isComposeNodeFrame(frame)) {
                        seenModifierNodeFrame = true
                        break
                    }
                }
            }
            if (seenRunDetachLifecycle && seenModifierNodeFrame) return true
            val next = cur.cause
            if (next === cur) break
            cur = next
        }
        return false
    }

    /**
     * This compares the exact class name, so nested or synthetic classes under these names do not
     * match.
     */
    fun isComposeNodeFrame(frame: StackTraceElement): Boolean {
        val cls = frame.className
        return cls == "androidx.compose.ui.Modifier\$Node" ||
            cls == "androidx.compose.ui.node.NodeChain" ||
            cls == "androidx.compose.ui.node.LayoutNode"
    }

    /**
     * This is a substring match, so any class in any package whose name contains one of these
     * fragments counts.
     */
    fun isComposeFrameworkFrame(element: StackTraceElement): Boolean {
        val cls = element.className
        return "MeasurePassDelegate" in cls ||
            "MeasureAndLayoutDelegate" in cls ||
            "AndroidComposeView" in cls ||
            "AndroidPrefetchScheduler" in cls ||
            "PrefetchHandleProvider" in cls ||
            "LookaheadDelegate" in cls ||
            "InlineClassHelperKt" in cls ||
            "RecordingApplier" in cls ||
            "PausableComposition" in cls ||
            "ApplyOnDeactivatedNodeAssertion" in cls
    }
}
