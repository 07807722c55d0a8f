/*
 * Forwards Ktor logging messages to Kermit at verbose level under the tag "PublishPromoHttp".
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.logging.Logger

class PublishPromoHttpLogger : Logger {
    override fun log(message: String) {
        KermitLogger.v("PublishPromoHttp") { message }
    }
}
