package tj.somon.somontj.statistic

interface Params {
    /**
     * BrimeLio params default to the Yandex ones unless an implementation overrides them.
     */
    fun brimeLioParamsBuilder(): Map<String, Any> = yandexParamsBuilder()
    fun yandexParamsBuilder(): Map<String, Any>
}
