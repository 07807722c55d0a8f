package tj.somon.somontj.presentation.pay

/**
 * Where the publish/promote screen was opened from; it decides what back does (after a push or
 * deep link the main screen is started) and is reported with the payment analytics.
 */
enum class PublishScreenOpenSource {
    DETAIL_AD,
    CREATE_NEW_AD,
    EDIT_AD,
    PUSH,
    DEEPLINK,
}
