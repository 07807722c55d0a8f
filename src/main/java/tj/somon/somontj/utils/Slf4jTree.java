/*
 * Timber tree that forwards each log call to the SLF4J root logger, fetched on every call.
 * VERBOSE, DEBUG, INFO and WARN map to trace, debug, info and warn, and the throwable is passed
 * along when present. The tag is not forwarded.
 */
package tj.somon.somontj.utils;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class Slf4jTree extends Timber.Tree {

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Logger log = LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);

        switch (priority) {
            case Log.VERBOSE:
                if (t != null) {
                    log.trace(message, t);
                } else {
                    log.trace(message);
                }
                break;
            case Log.DEBUG:
                if (t != null) {
                    log.debug(message, t);
                } else {
                    log.debug(message);
                }
                break;
            case Log.INFO:
                if (t != null) {
                    log.info(message, t);
                } else {
                    log.info(message);
                }
                break;
            case Log.WARN:
                if (t != null) {
                    log.warn(message, t);
                } else {
                    log.warn(message);
                }
                break;
            // ERROR, ASSERT and any other priority go to error.
            default:
                if (t != null) {
                    log.error(message, t);
                } else {
                    log.error(message);
                }
                break;
        }
    }
}
