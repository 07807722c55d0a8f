/*
 * Gives each injected binding a fixed string key. Because the values are const, they can be used
 * in annotation arguments, so a provider and its consumer match by naming the same constant
 * instead of repeating a literal.
 */
package tj.somon.somontj.di.module

/**
 * Qualifier names of the base URLs the Retrofit services are built on.
 */
object ApiModule {
    const val MAIN_SERVICE_URL = "main_service_url"
    const val PAYMENT_SERVICE_URL = "payment_service_url"
    const val AUTH_SERVICE_URL = "auth_service_url"
    const val MAIN_SCREEN_SERVICE_URL = "main_screen_service_url"
    const val CLOUDINARY_SERVICE_URL = "cloudinary_service_url"
    const val CURRENCY_SERVICE = "currency_service"
    const val SURVEY = "survey"
    const val PAYMENT_NETWORK = "payment_network"
    const val GLOBAL_API_URL = "global_api_url"
    const val HOME_EVALUATION = "home_evaluation"
    const val EMAIL_SENDING = "email_sending"
    const val UNSECURED_DEVICE = "unsecured_device"
}
