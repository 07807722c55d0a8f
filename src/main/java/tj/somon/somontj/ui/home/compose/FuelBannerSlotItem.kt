package tj.somon.somontj.ui.home.compose

/**
 * Marker item for the fuel banner slot.
 */
data object FuelBannerSlotItem
