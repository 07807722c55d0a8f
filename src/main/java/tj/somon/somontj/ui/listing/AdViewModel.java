package tj.somon.somontj.ui.listing;

import tj.somon.somontj.model.LiteAd;

/**
 * A listing row that shows one ad.
 */
public interface AdViewModel {

    LiteAd getLiteAd();

    AdViewModel withTimeZone(String timeZone);
}
