package tj.somon.somontj.model.advert;

/**
 * Top-level category slugs, with UNKNOWN as the fallback for unmatched text.
 */
public enum Slug {
    UNKNOWN("unknown"),
    REAL_ESTATE("property"),
    AUTO("motors"),
    JOBS("jobs"),
    SERVICES("services"),
    THINGS("things"),
    ALL_CATEGORIES("all categories");

    public String slug;

    Slug(String slug) {
        this.slug = slug;
    }

    /**
     * Case-insensitive match, so "Motors" gives AUTO; null or unmatched text gives UNKNOWN.
     */
    public static Slug getSlugByValue(String slugValue) {
        for (Slug slug : values()) {
            if (slug.getSlug().equalsIgnoreCase(slugValue)) {
                return slug;
            }
        }
        return UNKNOWN;
    }

    public String getSlug() {
        return slug;
    }
}
