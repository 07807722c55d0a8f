package tj.somon.somontj.presentation.pay.redesign

/**
 * The badge drawn on a paid tier's section and preview.
 */
enum class TierBadge {
    VIP,
    TOP,
}
