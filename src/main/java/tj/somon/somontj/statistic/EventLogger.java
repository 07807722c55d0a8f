package tj.somon.somontj.statistic;

/**
 * Deprecated: logEvent sends nothing any more (events go through EventTracker); only the Type
 * enum is still read. Use of it is flagged by the compiler.
 */
@Deprecated
public class EventLogger {

    @Deprecated
    public enum Type {
        AD_VIEW,
        PHONE_VIEW
    }

    @Deprecated
    public static void logEvent(String eventName) {
    }

}
