/*
 * Names kinds of screen list items by fixed integer ids; getType finds the constant for an id and
 * returns UNKNOWN when none matches, for example for 4.
 */
package tj.somon.somontj.ui.categories

enum class ScreenItemType(val id: Int) {
    UNKNOWN(-1),
    LOADING_HEADER(1),
    SCREEN_HEADER(2),
    LOADING_AD(3),
    SHOW_ALL_ADS(5),
    RELOAD_ADS(6),
    SUGGESTED(7),
    DIVIDER(8),
    RECENT_SEARCH(9),
    MAIN_INFO(10),
    RECOMMENDATION(11),
    TITLES(12),
    VACANCY(13),
    EMPTY_SPACE(14),
    CUSTOM_GALLERY(15),
    AD_LINE(16),
    ;

    companion object {
        fun getType(id: Int): ScreenItemType {
            return values().firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
