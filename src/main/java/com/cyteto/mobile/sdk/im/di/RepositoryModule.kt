/*
 * Provides one shared RepositoryModule through getInstance, and from it a SessionRepository that
 * is built on the first request and then cached for later calls.
 */
package com.cyteto.mobile.sdk.im.di

import androidx.annotation.Keep

import com.cyteto.mobile.sdk.im.data.SessionDataSource
import com.cyteto.mobile.sdk.im.repository.SessionRepository
import com.cyteto.mobile.sdk.im.repository.SessionRepositoryImpl

import kotlin.jvm.JvmStatic

class RepositoryModule {

    /**
     * INSTANCE is created when Holder is first accessed, so the module is built on the first
     * getInstance call.
     */
    object Holder {
        val INSTANCE = RepositoryModule()
    }

    @Keep
    companion object {
        @JvmStatic
        fun getInstance(): RepositoryModule {
            return Holder.INSTANCE
        }

    }

    private var sessionRepository: SessionRepository? = null

    /**
     * Each call builds a new repository with its own SessionDataSource and replaces the cached
     * one, so session info saved in the previous repository is no longer reachable through
     * getSessionRepository.
     */
    fun createSessionRepository(): SessionRepository {
        val newSessionRepository = SessionRepositoryImpl(SessionDataSource())
        sessionRepository = newSessionRepository
        return newSessionRepository
    }

    fun getSessionRepository(): SessionRepository {
        // The lock makes the null check and the creation one step, so threads that ask at the same
        // time get the same repository.
        synchronized(this) {
            var instance = this.sessionRepository
            if (instance == null) {
                instance = this.createSessionRepository()
            }
            return instance
        }
    }
}
