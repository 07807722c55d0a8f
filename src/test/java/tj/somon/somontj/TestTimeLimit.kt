package tj.somon.somontj

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A test that runs longer than [LIMIT_MINUTES] ends its test JVM with the stacks of its threads printed, so that the
 * run fails (Surefire names the class whose JVM ended) instead of being held by a test that never ends. Surefire's own
 * fork timeout takes a thread dump but leaves the JVM running. Surefire installs this for the run (pom.xml, listener).
 */
class TestTimeLimit : RunListener() {
    @Volatile private var running: Pair<Description, Long>? = null

    override fun testRunStarted(description: Description?) {
        Thread({
            while (true) {
                Thread.sleep(5_000)
                val (test, since) = running ?: continue
                if (System.currentTimeMillis() - since < LIMIT_MINUTES * 60_000) continue
                System.err.println("TIMED OUT after $LIMIT_MINUTES minutes: $test")
                Thread.getAllStackTraces().forEach { (thread, stack) ->
                    System.err.println("\"${thread.name}\"")
                    stack.forEach { System.err.println("    at $it") }
                }
                Runtime.getRuntime().halt(1)
            }
        }, "test-time-limit").apply { isDaemon = true }.start()
    }

    override fun testStarted(description: Description) {
        running = description to System.currentTimeMillis()
    }

    override fun testFinished(description: Description) {
        running = null
    }

    companion object {
        const val LIMIT_MINUTES = 10L
    }
}
