package com.syverix.publishpromo.ui.resources

/**
 * Строковые ресурсы UI модуля публикации реклам.
 *
 * Доступ к строкам: `Res.string.publish_promo_xxx`.
 */
object Res {
    /**
     * The lowercase name keeps the access form Res.string.name, hence the suppression.
     */
    @Suppress("ClassName")
    object string
}
