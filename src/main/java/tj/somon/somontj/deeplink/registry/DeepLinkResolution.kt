package tj.somon.somontj.deeplink.registry

/**
 * Результат резолва deep-link URI.
 */
sealed interface DeepLinkResolution {

    /** URI не разобран или ни одна запись [DeepLinkRegistry] ему не подошла. */
    data object Unknown : DeepLinkResolution

    /**
     * @property destination цель навигации, построенная совпавшей записью реестра.
     * @property requiresAuth destination требует авторизации.
     * @property resolution подсказка способа открытия из совпавшей записи реестра.
     */
    data class Resolved(
        val destination: DeepLinkDestination,
        val requiresAuth: Boolean,
        val resolution: ResolutionHint,
    ) : DeepLinkResolution
}
