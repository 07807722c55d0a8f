package tj.somon.somontj;

/**
 * Declares no fields or methods, so references find nothing here.
 */
public class BR {
}
