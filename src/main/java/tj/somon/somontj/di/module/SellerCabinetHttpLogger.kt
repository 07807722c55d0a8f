package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger

import io.ktor.client.plugins.logging.Logger

/** Forwards Ktor HTTP log lines to Kermit at verbose level under the "SellerCabinetHttp" tag. */
private class SellerCabinetHttpLogger : Logger {
    /**
     * Verbose level keeps HTTP traffic out of logs filtered at higher severities.
     */
    override fun log(message: String) {
        KermitLogger.v("SellerCabinetHttp") { message }
    }
}
