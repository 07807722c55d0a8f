package tj.somon.somontj

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowChoreographer

/**
 * Lets the tests, not the Choreographer, drive the frame clock: a frame is due only when a test advances the clock
 * (ScreenDriver.idle runs the looper 100 ms on). Robolectric's default advances the clock by itself at every vsync,
 * so a screen that animates forever (a Compose progress indicator) keeps the looper busy and a wait never ends.
 * Robolectric calls this at every process start (META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
class TestFrameClock : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = ShadowChoreographer.setPaused(true)
}
