/*
 * Exposes the singleton Ktor HttpClient and LanguageProvider to code that looks them up through
 * Hilt's EntryPoints.
 */
package com.syverix.core.network

import com.syverix.core.network.providers.LanguageProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface KtorClientEntryPoint {

    fun ktorHttpClient(): HttpClient

    fun languageProvider(): LanguageProvider
}
