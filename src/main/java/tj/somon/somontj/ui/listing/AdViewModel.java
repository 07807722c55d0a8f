package tj.somon.somontj.ui.listing;

/**
 * Marker interface with no members.
 */
public interface AdViewModel {

}
