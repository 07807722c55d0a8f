/*
 * Contract type implemented by the class that fetches lite adverts from the server.
 */
package tj.somon.somontj.domain.advert.repository

interface RemoteLiteAdsRepository
