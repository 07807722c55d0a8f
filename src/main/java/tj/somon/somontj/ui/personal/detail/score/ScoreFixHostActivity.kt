/*
 * Hosts the listing-score fix screens in one activity, choosing which page to show from a fix key
 * passed in the intent. The launch data arrives as intent extras, most of them JSON strings, and
 * is decoded lazily. onCreate first checks canRenderFix and finishes if the extras are not enough.
 * Otherwise it renders a description, photos or price page, or the recommendations list. In list
 * mode, each fix is opened as a child instance of this same activity, and paywall steps are
 * layered over the list through PaywallStep state. Every successful path ends in
 * setResult(RESULT_OK) with the saved ad id under EXTRA_SCORE_FIX_SAVED_AD_ID, then finish().
 */
package tj.somon.somontj.ui.personal.detail.score

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryEffect
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryItem
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryParams
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsEffect
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsParams
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreDescriptionFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePhotosFixParams
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixEffect
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixParams
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoEffect
import com.syverix.sellercabinet.ui.screen.score.ScoreVipPromoParams
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.ui.payment.NewPaymentActivity

/**
 * The writers (getStartIntent, getRecommendationsIntent) and the lazy readers below share these
 * keys, so a key must be changed on both sides at once.
 */
private const val EXTRA_SCORE_FIX_KEY = "score_fix_key"
private const val EXTRA_SCORE_FIX_AD_ID = "score_fix_ad_id"
private const val EXTRA_SCORE_FIX_RECOMMENDATION_JSON = "score_fix_recommendation_json"
private const val EXTRA_SCORE_FIX_UI_TEXTS_JSON = "score_fix_ui_texts_json"
private const val EXTRA_SCORE_AD_IMAGE_URL = "score_ad_image_url"
private const val EXTRA_SCORE_PAYWALL_OPTIONS_JSON = "score_paywall_options_json"
private const val EXTRA_SCORE_ITEMS_JSON = "score_items_json"
/**
 * Result extra holding the saved ad id; RecommendationsContent reads it back from a child
 * instance's result.
 */
private const val EXTRA_SCORE_FIX_SAVED_AD_ID = "score_fix_saved_ad_id"
/**
 * These two values are passed to analytics in onSaved for every completed fix.
 */
private const val SOURCE_SCREEN_LISTING_SCORE = "listing_score"
private const val CABINET_SECTION_VALUE = "cabinet"

@AndroidEntryPoint
class ScoreFixHostActivity : Hilt_ScoreFixHostActivity() {

    /**
     * Used only in onSaved.
     */
    @Inject
    lateinit var analytics: SellerCabinetAnalytics

    /**
     * Supplies every page composable this activity renders; the activity only wires the params in
     * and maps the effects out.
     */
    @Inject
    lateinit var uiComponent: SellerCabinetUiComponent

    /**
     * A missing extra becomes an empty string, which falls to the else branch of canRenderFix and
     * closes the activity. LazyThreadSafetyMode.NONE on these properties means they are decoded
     * once with no locking.
     */
    val fixKey: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_SCORE_FIX_KEY).orEmpty()
    }

    /**
     * The -1 default makes a missing id fail the adId <= 0 check in canRenderFix.
     */
    val adId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongExtra(EXTRA_SCORE_FIX_AD_ID, -1L)
    }

    /**
     * runCatching turns malformed JSON into null, so a missing or broken extra gives an empty map
     * instead of a crash.
     */
    val uiTexts: Map<String, String> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_SCORE_FIX_UI_TEXTS_JSON)
            ?.let { json -> runCatching { Json.decodeFromString<Map<String, String>>(json) }.getOrNull() }
            .orEmpty()
    }

    /**
     * This is null when the extra is absent or fails to decode; canRenderFix requires it to be
     * non-null only for the "price" key.
     */
    val recommendation: ScoreRecommendation? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_SCORE_FIX_RECOMMENDATION_JSON)
            ?.let { json -> runCatching { Json.decodeFromString<ScoreRecommendation>(json) }.getOrNull() }
    }

    /**
     * Only getStartIntent sets this extra, and callers pass it only for the price fix, so it is
     * often null.
     */
    val adImageUrl: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_SCORE_AD_IMAGE_URL)
    }

    /**
     * Only getRecommendationsIntent writes this extra; a decode failure yields an empty list,
     * which does not block opening.
     */
    val paywallOptions: List<WalletService> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_SCORE_PAYWALL_OPTIONS_JSON)
            ?.let { json -> runCatching { Json.decodeFromString<List<WalletService>>(json) }.getOrNull() }
            .orEmpty()
    }

    /**
     * Decoded the same way as the extras above; an empty result makes canRenderFix reject the
     * "recommendations" key.
     */
    val summaryItems: List<ListingScoreSummaryItem> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_SCORE_ITEMS_JSON)
            ?.let { json ->
                runCatching { Json.decodeFromString<List<ListingScoreSummaryItem>>(json) }.getOrNull()
            }
            .orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs before setContent, so a bad intent closes without drawing anything. It
        // also forces the lazy decodes it touches.
        if (!canRenderFix()) {
            finish()
            return
        }
        setContent {
            SyverixAppTheme {
                // These key strings must match the ones passed by the launch helpers and tested in
                // canRenderFix; an unknown key renders nothing, although canRenderFix already
                // rejects it.
                when (fixKey) {
                    "description" -> uiComponent.scoreDescriptionFixPage(
                        ScoreDescriptionFixParams(adId = adId, uiTexts = uiTexts),
                    ) { effect ->
                        when (effect) {
                            is ScoreDescriptionFixEffect.Saved -> onSaved(effect.adId)
                            // Finishing without setResult leaves the activity's default canceled
                            // result, so the caller, or a host running in list mode, treats this
                            // as no save.
                            ScoreDescriptionFixEffect.NavigateBack -> finish()
                        }
                    }
                    "photos" -> uiComponent.scorePhotosFixPage(
                        ScorePhotosFixParams(adId = adId, uiTexts = uiTexts),
                    ) { effect ->
                        when (effect) {
                            is ScorePhotosFixEffect.Saved -> onSaved(effect.adId)
                            ScorePhotosFixEffect.NavigateBack -> finish()
                        }
                    }
                    "price" -> {
                        // canRenderFix already required a decoded recommendation for "price"; if
                        // it were still null, returning from the theme lambda would leave the
                        // screen empty.
                        val rec = recommendation ?: return@SyverixAppTheme
                        uiComponent.scorePriceFixPage(
                            ScorePriceFixParams(
                                adId = adId,
                                recommendation = rec,
                                uiTexts = uiTexts,
                                adImageUrl = adImageUrl,
                            ),
                        ) { effect ->
                            when (effect) {
                                is ScorePriceFixEffect.Saved -> onSaved(effect.adId)
                                ScorePriceFixEffect.NavigateBack -> finish()
                            }
                        }
                    }
                    "recommendations" -> RecommendationsContent()
                }
            }
        }
    }

    /** Paywall screen shown over the recommendations list. */
    sealed interface PaywallStep {
        /**
         * No overlay is drawn; RecommendationsContent checks for this value before composing
         * PaywallContent.
         */
        data object None : PaywallStep
        /**
         * Comes from ShowVipPromo; ContinueToPricing moves on to Pricing with the fixed
         * "premium_top" service type.
         */
        data class Promo(
            val adId: Long,
            val fixKey: String,
            val arm: String?,
            val uiTexts: Map<String, String>,
        ) : PaywallStep
        /**
         * Comes from ShowPaywallOptions; OptionSelected moves on to Pricing with the chosen
         * service type and name.
         */
        data class Options(
            val adId: Long,
            val fixKey: String,
            val arm: String?,
            val options: List<WalletService>,
        ) : PaywallStep
        /**
         * Final step, reached from either earlier step or directly from ShowTariffPricing; it
         * prices one service for a single ad.
         */
        data class Pricing(
            val adId: Long,
            val serviceType: String,
            val serviceName: String,
        ) : PaywallStep
    }

    /**
     * Draws the summary list and, when paywallStep is not None, the paywall over it in the same
     * Box. Fixes run as child activities, while paywall steps stay in this activity as Compose
     * state.
     */
    @Composable
    fun RecommendationsContent() {
        // Each fix opens a new instance of this activity with a single fix key. When that child
        // reports RESULT_OK, this host returns the child's saved id (or its own adId if absent) to
        // its caller and closes, skipping the rest of the list.
        val saveLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // getLongExtra's default covers a reply that lacks the key, and the elvis covers a
                // reply with no data at all. For example, with host adId 7, a child result with no
                // data returns 7, and one carrying 42 returns 42. No analytics is sent here,
                // because the child's own onSaved already tracked the save.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        EXTRA_SCORE_FIX_SAVED_AD_ID,
                        result.data?.getLongExtra(EXTRA_SCORE_FIX_SAVED_AD_ID, adId) ?: adId,
                    ),
                )
                finish()
            }
        }
        // Held with remember rather than rememberSaveable, so an open paywall step is lost when
        // the activity is recreated.
        var paywallStep by remember { mutableStateOf<PaywallStep>(PaywallStep.None) }

        Box(Modifier.fillMaxSize()) {
            // The list receives the host's adId as its starting ad, while every fix effect carries
            // its own adId, which is what gets launched.
            uiComponent.listingScoreSummaryPage(
                ListingScoreSummaryParams(
                    items = summaryItems,
                    uiTexts = uiTexts,
                    initialAdId = adId,
                    paywallOptions = paywallOptions,
                ),
            ) { effect ->
                when (effect) {
                    // This closes the host with no result set, even if paywall steps were shown
                    // earlier.
                    ListingScoreSummaryEffect.NavigateBack -> finish()
                    is ListingScoreSummaryEffect.ShowDescriptionFix -> {
                        // The child intent carries only the fix key, the ad id and the texts, with
                        // no summary items, so the child runs in single-fix mode and returns here
                        // through saveLauncher.
                        saveLauncher.launch(
                            getStartIntent(
                                context = this@ScoreFixHostActivity,
                                fixKey = "description",
                                adId = effect.adId,
                                recommendationJson = null,
                                uiTextsJson = Json.encodeToString(effect.uiTexts),
                            ),
                        )
                    }
                    is ListingScoreSummaryEffect.ShowPhotosFix -> {
                        saveLauncher.launch(
                            getStartIntent(
                                context = this@ScoreFixHostActivity,
                                fixKey = "photos",
                                adId = effect.adId,
                                recommendationJson = null,
                                uiTextsJson = Json.encodeToString(effect.uiTexts),
                            ),
                        )
                    }
                    is ListingScoreSummaryEffect.ShowPriceFix -> {
                        // The recommendation is serialized again because the child only renders
                        // the price page if that JSON decodes back to a non-null value.
                        saveLauncher.launch(
                            getStartIntent(
                                context = this@ScoreFixHostActivity,
                                fixKey = "price",
                                adId = effect.adId,
                                recommendationJson = Json.encodeToString(effect.recommendation),
                                uiTextsJson = Json.encodeToString(effect.uiTexts),
                                adImageUrl = effect.adImageUrl,
                            ),
                        )
                    }
                    is ListingScoreSummaryEffect.ShowVipPromo -> {
                        // Setting the state replaces whatever paywall step is open; there is no
                        // stack of steps.
                        paywallStep = PaywallStep.Promo(
                            adId = effect.adId,
                            fixKey = effect.fixKey,
                            arm = effect.arm,
                            uiTexts = effect.uiTexts,
                        )
                    }
                    is ListingScoreSummaryEffect.ShowPaywallOptions -> {
                        paywallStep = PaywallStep.Options(
                            adId = effect.adId,
                            fixKey = effect.fixKey,
                            arm = effect.arm,
                            options = effect.options,
                        )
                    }
                    is ListingScoreSummaryEffect.ShowTariffPricing -> {
                        paywallStep = PaywallStep.Pricing(
                            adId = effect.adId,
                            serviceType = effect.serviceType,
                            serviceName = effect.serviceName,
                        )
                    }
                }
            }

            // None is a data object, so this equality check is enough to decide whether the
            // overlay is composed.
            if (paywallStep != PaywallStep.None) {
                // The callback writes straight into paywallStep, so every page transition below is
                // simply a state change that recomposes this block.
                PaywallContent(paywallStep) { paywallStep = it }
            }
        }
    }

    @Composable
    fun PaywallContent(
        step: PaywallStep,
        onStepChange: (PaywallStep) -> Unit,
    ) {
        // Registered only while the overlay is composed, so system back closes the whole paywall
        // back to the list instead of finishing the activity. It never steps back from Pricing to
        // Promo or Options.
        BackHandler { onStepChange(PaywallStep.None) }
        when (step) {
            // Unreachable in practice, because the caller never composes this function with None.
            PaywallStep.None -> Unit
            is PaywallStep.Promo -> {
                uiComponent.scoreVipPromoPage(
                    ScoreVipPromoParams(
                        adId = step.adId,
                        fixKey = step.fixKey,
                        arm = step.arm,
                        uiTexts = step.uiTexts,
                    ),
                ) { effect ->
                    when (effect) {
                        ScoreVipPromoEffect.NavigateBack -> onStepChange(PaywallStep.None)
                        is ScoreVipPromoEffect.ContinueToPricing -> {
                            // The promo step always continues to the "premium_top" service with an
                            // empty name, whatever fix key or arm it was opened with.
                            onStepChange(
                                PaywallStep.Pricing(
                                    adId = effect.adId,
                                    serviceType = "premium_top",
                                    serviceName = "",
                                ),
                            )
                        }
                    }
                }
            }
            is PaywallStep.Options -> {
                uiComponent.paywallOptionsPage(
                    PaywallOptionsParams(
                        adId = step.adId,
                        fixKey = step.fixKey,
                        arm = step.arm,
                        options = step.options,
                    ),
                ) { effect ->
                    when (effect) {
                        PaywallOptionsEffect.Dismissed -> onStepChange(PaywallStep.None)
                        is PaywallOptionsEffect.OptionSelected -> {
                            onStepChange(
                                PaywallStep.Pricing(
                                    adId = effect.adId,
                                    serviceType = effect.serviceType,
                                    serviceName = effect.serviceName,
                                ),
                            )
                        }
                    }
                }
            }
            is PaywallStep.Pricing -> {
                // The arguments are positional, so their order must follow WalletPricingParams.
                // The ad list holds only this step's ad, and the source string matches the
                // SOURCE_SCREEN_LISTING_SCORE value. A ShowSuccess effect goes to onSaved, which
                // ends the host with this step's ad id.
                uiComponent.walletPricingPage(
                    WalletPricingParams(
                        step.serviceType,
                        step.serviceName,
                        listOf(step.adId),
                        0.0,
                        "",
                        "listing_score",
                    ),
                ) { effect ->
                    when (effect) {
                        WalletPricingEffect.Dismiss -> onStepChange(PaywallStep.None)
                        is WalletPricingEffect.NavigateToWallet -> {
                            // The profile cache is invalidated before the payment screen opens.
                            // The overlay is then cleared, but this activity stays open behind the
                            // payment screen.
                            ProfileCache.getInstance().invalidate()
                            startActivity(NewPaymentActivity.getIntent(this@ScoreFixHostActivity, effect.amount))
                            onStepChange(PaywallStep.None)
                        }
                        is WalletPricingEffect.ShowSuccess -> onSaved(step.adId)
                    }
                }
            }
        }
    }

    // Only open when the extras carry what the requested fix needs.
    fun canRenderFix(): Boolean = when {
        // This check comes first, so it applies to every key; for example, "price" with adId 0
        // returns false even when a recommendation is present.
        adId <= 0L -> false
        fixKey == "recommendations" -> summaryItems.isNotEmpty()
        fixKey == "price" -> recommendation != null
        // These two pages need only the ad id and the texts, and the texts fall back to an empty
        // map.
        fixKey == "description" || fixKey == "photos" -> true
        else -> false
    }

    /**
     * Reports the completion with this instance's fixKey, which is "recommendations" when the save
     * came from the paywall success in list mode. It then returns savedAdId to the caller and
     * closes.
     */
    fun onSaved(savedAdId: Long) {
        analytics.trackInsightActionCompleted(
            savedAdId,
            SOURCE_SCREEN_LISTING_SCORE,
            CABINET_SECTION_VALUE,
            null,
            null,
            fixKey,
        )
        setResult(RESULT_OK, Intent().putExtra(EXTRA_SCORE_FIX_SAVED_AD_ID, savedAdId))
        finish()
    }

    companion object {
        /**
         * Builds the single-fix launch. A null recommendationJson or adImageUrl is still stored
         * under its key, so the receiver reads it as null and, for the price fix, canRenderFix
         * rejects it.
         */
        fun getStartIntent(
            context: Context,
            fixKey: String,
            adId: Long,
            recommendationJson: String?,
            uiTextsJson: String,
            adImageUrl: String? = null,
        ): Intent =
            Intent(context, ScoreFixHostActivity::class.java)
                .putExtra(EXTRA_SCORE_FIX_KEY, fixKey)
                .putExtra(EXTRA_SCORE_FIX_AD_ID, adId)
                .putExtra(EXTRA_SCORE_FIX_RECOMMENDATION_JSON, recommendationJson)
                .putExtra(EXTRA_SCORE_FIX_UI_TEXTS_JSON, uiTextsJson)
                .putExtra(EXTRA_SCORE_AD_IMAGE_URL, adImageUrl)

        /**
         * Builds the list-mode launch, the only one that sets the items and paywall options
         * extras. It sets no recommendation or image URL, because list mode never reads them.
         */
        fun getRecommendationsIntent(
            context: Context,
            adId: Long,
            itemsJson: String,
            uiTextsJson: String,
            paywallOptionsJson: String,
        ): Intent =
            Intent(context, ScoreFixHostActivity::class.java)
                .putExtra(EXTRA_SCORE_FIX_KEY, "recommendations")
                .putExtra(EXTRA_SCORE_FIX_AD_ID, adId)
                .putExtra(EXTRA_SCORE_ITEMS_JSON, itemsJson)
                .putExtra(EXTRA_SCORE_FIX_UI_TEXTS_JSON, uiTextsJson)
                .putExtra(EXTRA_SCORE_PAYWALL_OPTIONS_JSON, paywallOptionsJson)
    }
}
