package tj.somon.somontj.model.advert

/** How a publishing block is shown: hidden, or as a service that can be extended. */
enum class PublishDisplayType(val id: Int) {
    HIDE(0),
    EXTEND(1);

    companion object {
        /** An unknown id hides the block. */
        @JvmStatic
        fun getType(id: Int): PublishDisplayType = entries.find { it.id == id } ?: HIDE
    }
}
