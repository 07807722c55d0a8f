/*
 * Supplies event parameters; the PostHog map defaults to the Yandex one.
 */
package tj.somon.somontj.statistic

interface Params {
    fun postHogParamsBuilder(): Map<String, Any> = yandexParamsBuilder()
    fun yandexParamsBuilder(): Map<String, Any>
}
