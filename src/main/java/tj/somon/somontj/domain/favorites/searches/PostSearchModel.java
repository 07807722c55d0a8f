/*
 * Carries a friendly URL and a raw query string as public fields, with setters that assign them
 * directly.
 */
package tj.somon.somontj.domain.favorites.searches;

public class PostSearchModel {
	public String friendly_url;
	public String raw_query;

	public void setFriendly_url(String aFriendly_url) {
		friendly_url = aFriendly_url;
	}

	public void setRaw_query(String aRaw_query) {
		raw_query = aRaw_query;
	}
}
