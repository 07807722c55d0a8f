package tj.somon.somontj.di.module

import dagger.Module

/**
 * Included by ApiServiceModule; the OkHttp clients themselves come from CoreNetworkModule.
 */
@Module
class OkHttpModule
