/*
 * Builds the app-wide singleton Gson from an injected GsonBuilder, attaching one deserializer per
 * model type so those types are parsed by custom code instead of reflection.
 */
package tj.somon.somontj.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syverix.home_evaluation.report.data.json.HomeEvaluationChartDeserializer
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartRemote

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tj.somon.somontj.domain.favorites.searches.Attribute
import tj.somon.somontj.helper.AttributeDeserializer
import tj.somon.somontj.model.SocialProof
import tj.somon.somontj.model.SocialProofDeserializer
import tj.somon.somontj.model.User
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.HomeItemDeserializer
import tj.somon.somontj.retrofit.UserDeserializer

/**
 * Provides the app's [Gson] instance with the custom deserializers registered.
 */
@Module
class NetworkModule {

    /**
     * PrefManager comes wrapped in dagger.Lazy and is only read inside the lambda, so building
     * Gson does not create it; the Emongolia flag is read each time UserDeserializer calls the
     * lambda rather than being fixed when Gson is built. GsonBuilder.registerTypeAdapter returns
     * the same builder, so the injected builder itself is changed.
     */
    @Singleton
    @Provides
    fun gson(prefManager: Lazy<PrefManager>, builder: GsonBuilder): Gson = builder
        .registerTypeAdapter(Attribute::class.java, AttributeDeserializer())
        .registerTypeAdapter(User::class.java, UserDeserializer { prefManager.get().isEmongoliaEnabled() })
        .registerTypeAdapter(HomeItemRemote::class.java, HomeItemDeserializer())
        .registerTypeAdapter(HomeEvaluationChartRemote::class.java, HomeEvaluationChartDeserializer())
        .registerTypeAdapter(SocialProof::class.java, SocialProofDeserializer())
        .create()
}
