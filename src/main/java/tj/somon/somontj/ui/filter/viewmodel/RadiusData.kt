package tj.somon.somontj.ui.filter.viewmodel

/**
 * The defaults are a radius of -1 and a camera move to the centre.
 */
data class RadiusData(
    /**
     * Текущий радиус
     */
    val radius: Int = -1,

    /**
     * Необходимость анимации перемещения в центр
     */
    val needCameraMove: Boolean = true
)
