package tj.somon.somontj.domain.remote;

/**
 * A part of a saved search's verbose title ({@link VerboseTitle}); no caller reads its fields.
 */
public class Ordering {
}
