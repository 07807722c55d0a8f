/*
 * Declares the callback through which a component fills a ListingMapboxFragment's injected fields.
 */
package tj.somon.somontj.ui.listing.map;

public interface ListingMapboxFragment_GeneratedInjector {
  void injectListingMapboxFragment(ListingMapboxFragment listingMapboxFragment);
}
