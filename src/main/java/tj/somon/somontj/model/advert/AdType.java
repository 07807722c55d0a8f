/*
 * Serializable category type that keeps its slug as a raw string and resolves it to a Slug
 * constant on each getSlug call.
 */
package tj.somon.somontj.model.advert;

import com.syverix.bazaraki.R;
import com.aldenex.ResourcesProvider;

import java.io.Serializable;

public class AdType implements Serializable {

    public int id;
    public String title;
    private String slug;

    public AdType() {}

    public AdType(final int aId, final String aTitle, final String aSlug) {
        id = aId;
        title = aTitle;
        slug = aSlug;
    }

    /**
     * Builds the catch-all entry, with id -1 and the ALL_CATEGORIES slug, taking its title from
     * string resources.
     */
    public static AdType createAllCategoriesType(ResourcesProvider aResourcesProvider) {
        AdType allAdType = new AdType();
        allAdType.id = -1;
        allAdType.slug = Slug.ALL_CATEGORIES.getSlug();
        allAdType.title = aResourcesProvider.getString(R.string.all_categories);
        return allAdType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null or unmatched slug string yields Slug.UNKNOWN, never null.
     */
    public Slug getSlug() {
        return Slug.getSlugByValue(slug);
    }
}
