/*
 * Builds the advert-details feature graph from app objects. A shared Json configuration decodes
 * advert blocks polymorphically by their view_type field, and the Ktor HttpClient uses it for
 * content negotiation on top of a supplied OkHttpClient. The providers form a chain. The
 * HttpClient, PrefManager and ServerAddressProvider yield a DataComponent. Its two repositories
 * and a FirebaseSellerConversationRepository then feed AdvertDetailsComponent.
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger
import com.syverix.advertdetails.data.di.DataComponent
import com.syverix.advertdetails.data.di.NetworkConfig
import com.syverix.advertdetails.data.di.create
import com.syverix.advertdetails.data.remote.dto.AdvertBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCategoryBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCreditButtonBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertDescriptionBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertExternalVideoBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertFeaturesBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertImeiBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertJobsHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertLocationBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertVinBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertWriteToSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireAnalysisBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireTopBlockDto
import com.syverix.advertdetails.data.remote.dto.UnknownBlockDto
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent
import com.syverix.advertdetails.ui.di.createAdvertDetailsComponent
import com.syverix.core.network.providers.ServerAddressProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import okhttp3.OkHttpClient
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.chat.FirebaseSellerConversationRepository
import tj.somon.somontj.model.system.PrefManager

object KmpAdvertDetailsModule {

    /**
     * Built on first access and then reused, so every HttpClient from provideKtorHttpClient
     * decodes with this same instance.
     */
    val advertDetailJson: Json by lazy {
        Json {
            // Decoding is tolerant. Unknown keys are skipped and lenient input is accepted. A null
            // for a non-nullable property, or an unknown enum value, falls back to the property
            // default. @JsonNames alternatives are matched.
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            useAlternativeNames = true
            // The JSON field view_type, rather than the default "type", chooses which registered
            // subclass decodes a block, by matching its value against each subclass's serial name.
            classDiscriminator = "view_type"
            serializersModule = SerializersModule {
                // Only the subclasses registered here can be decoded into an AdvertBlockDto. A new
                // block type needs its own line here, or it falls through to the default below.
                polymorphic(AdvertBlockDto::class) {
                    subclass(AdvertHeaderBlockDto::class, AdvertHeaderBlockDto.serializer())
                    subclass(AdvertJobsHeaderBlockDto::class, AdvertJobsHeaderBlockDto.serializer())
                    subclass(AdvertSellerBlockDto::class, AdvertSellerBlockDto.serializer())
                    subclass(AdvertFeaturesBlockDto::class, AdvertFeaturesBlockDto.serializer())
                    subclass(
                        AdvertDescriptionBlockDto::class,
                        AdvertDescriptionBlockDto.serializer(),
                    )
                    subclass(AdvertLocationBlockDto::class, AdvertLocationBlockDto.serializer())
                    subclass(AdvertVinBlockDto::class, AdvertVinBlockDto.serializer())
                    subclass(AdvertImeiBlockDto::class, AdvertImeiBlockDto.serializer())
                    subclass(
                        AdvertExternalVideoBlockDto::class,
                        AdvertExternalVideoBlockDto.serializer(),
                    )
                    subclass(
                        AdvertCreditButtonBlockDto::class,
                        AdvertCreditButtonBlockDto.serializer(),
                    )
                    subclass(AskwireAnalysisBlockDto::class, AskwireAnalysisBlockDto.serializer())
                    subclass(AskwireTopBlockDto::class, AskwireTopBlockDto.serializer())
                    subclass(AdvertCategoryBlockDto::class, AdvertCategoryBlockDto.serializer())
                    subclass(
                        AdvertWriteToSellerBlockDto::class,
                        AdvertWriteToSellerBlockDto.serializer(),
                    )
                    // Blocks with an unrecognised view_type are read as UnknownBlockDto
                    defaultDeserializer { UnknownBlockDto.serializer() }
                }
            }
        }
    }

    /**
     * The OkHttp engine is built on the given OkHttpClient, so that client's settings apply to
     * these requests. expectSuccess keeps its default here, so non-2xx responses are returned
     * rather than thrown.
     */
    fun provideKtorHttpClient(
        okHttpClient: OkHttpClient,
    ): HttpClient =
        HttpClient(OkHttp) {
            engine {
                preconfigured = okHttpClient
            }
            // Bodies are converted with advertDetailJson, which is how the view_type polymorphism
            // reaches network responses.
            install(ContentNegotiation) {
                json(advertDetailJson)
            }
            // At BODY level every logged line, including full request and response bodies, goes to
            // Kermit at debug level under the KtorHttp tag.
            install(Logging) {
                logger =
                    object : Logger {
                        override fun log(message: String) {
                            KermitLogger.d("KtorHttp") { message }
                        }
                    }
                level = LogLevel.BODY
            }
        }

    /**
     * The language prefix is read once, here, so the base URL of the returned component keeps the
     * prefix that was current at creation.
     */
    fun provideDataComponent(
        httpClient: HttpClient,
        prefManager: PrefManager,
        serverAddressProvider: ServerAddressProvider,
    ): DataComponent {
        // Trailing slashes are dropped so the joins below never produce a double slash.
        val serverAddress = serverAddressProvider.serverAddress.trimEnd('/')
        // Example: server address "S/" with prefix "xx" gives "S/xx/api/v1.6/". An empty prefix
        // gives "S/api/v1.6/" with no empty path segment.
        val base =
            serverAddress +
                prefManager.getLanguagePrefix().takeIf(String::isNotEmpty)?.let { "/$it" }.orEmpty() +
                "/api/v1.6/"
        val networkConfig =
            NetworkConfig(
                baseUrl = base,
                serverAddress = serverAddress,
            )
        return DataComponent::class.create(httpClient, networkConfig)
    }

    /**
     * Both repositories come from the same DataComponent, so they share its HttpClient and base
     * URL.
     */
    fun provideAdvertDetailRepository(dataComponent: DataComponent): AdvertDetailRepository =
        dataComponent.advertDetailRepository

    fun provideRecommendationRepository(dataComponent: DataComponent): RecommendationRepository =
        dataComponent.recommendationRepository

    /**
     * This repository does not use the DataComponent; it is built from CommonRepository alone.
     */
    fun provideSellerConversationRepository(
        commonRepository: CommonRepository,
    ): SellerConversationRepository = FirebaseSellerConversationRepository(commonRepository)

    /**
     * This is the final step of the chain: the UI component receives all three repositories by
     * name.
     */
    fun provideAdvertDetailsComponent(
        advertDetailRepository: AdvertDetailRepository,
        recommendationRepository: RecommendationRepository,
        sellerConversationRepository: SellerConversationRepository,
    ): AdvertDetailsComponent =
        createAdvertDetailsComponent(
            advertDetailRepository = advertDetailRepository,
            recommendationRepository = recommendationRepository,
            sellerConversationRepository = sellerConversationRepository,
        )
}
