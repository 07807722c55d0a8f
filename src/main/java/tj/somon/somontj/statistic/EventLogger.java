package tj.somon.somontj.statistic;

/**
 * Deprecated and empty apart from the Type enum. Use of it is flagged by the compiler.
 */
@Deprecated
public class EventLogger {

    @Deprecated
    public enum Type {
        AD_VIEW,
        PHONE_VIEW
    }

}
