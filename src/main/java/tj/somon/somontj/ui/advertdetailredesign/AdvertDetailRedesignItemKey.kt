package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class AdvertDetailRedesignItemKey(
    private val items: List<AdvertDetailViewTypeItem>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index falls outside items, before any key is
        // returned.
        val ignored = items[index]

        // Every item gets a value unique to its position.
        return "line$index"
    }

}
