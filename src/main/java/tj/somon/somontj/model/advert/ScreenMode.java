package tj.somon.somontj.model.advert;

/**
 * Maps screen modes to integer indexes, several of which share 9.
 */
public enum ScreenMode {
    FEATURE(0),
    YOUTUBE(1),
    REF_LINK(9),
    CONTACT(2),
    TITLE_DESC(3),
    DESC(4),
    PRICE(5),
    PHOTO(6),
    PANORAMA(9),
    VIRTUAL_TOUR(7),
    DELIVERY(8),
    LOCATION(9);

    public int index;

    ScreenMode(final int aIndex) {
        index = aIndex;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the first constant declared with a matching index, so 9 yields REF_LINK; an
     * unmatched index falls back to FEATURE.
     */
    public static ScreenMode valueOf(final int aIndex) {
        for (ScreenMode screenMode : values()) {
            if (screenMode.index == aIndex) return screenMode;
        }
        return FEATURE;
    }
}
