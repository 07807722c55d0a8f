package tj.somon.somontj

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android gives every app process a default handler for uncaught exceptions; the test JVM has none, so Crashlytics'
 * handler, finding none to hand on to, ends the whole JVM. This one stands for the platform's and logs the exception.
 * Surefire installs it for the run (pom.xml, listener).
 */
class PlatformUncaughtExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            error.printStackTrace()
        }
    }
}
