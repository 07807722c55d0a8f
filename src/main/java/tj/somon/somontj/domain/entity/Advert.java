package tj.somon.somontj.domain.entity;

/**
 * This declares no fields or methods, so equality is Object identity.
 */
public class Advert {
}
