/*
 * Drives the promotion screen for one advert: it loads a promo plan through the repository on the
 * IO dispatcher, then applies the result to the UI state on the main dispatcher. UI events arrive
 * through onEvent and checkout results through onPaymentState; both update the state with push and
 * emit screen effects with navigate. The cards are the plan's tiers at indices 0 until tiers.size,
 * followed by the posting card at index tiers.size. Tariff choices are stored per card key, which
 * is a tier slug or "posting", and are re-seeded from each freshly loaded plan. The one-shot
 * analytics flags live in this instance, so they last as long as the ViewModel.
 */
package com.syverix.publishpromo.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.publishpromo.domain.model.PackageCoverage
import com.syverix.publishpromo.domain.model.PostingBlock
import com.syverix.publishpromo.domain.model.PromoPlan
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.PromoTier
import com.syverix.publishpromo.domain.model.applyTariff
import com.syverix.publishpromo.domain.model.defaultTariff
import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import com.syverix.publishpromo.ui.PublishPromoAnalytics
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The analytics dependency is nullable, and every tracking call goes through `?.`, so tracking is
 * silently skipped when it is absent.
 */
class PublishPromoViewModel(
    private val advertId: Long,
    private val repository: PublishPromoRepository,
    override val uiStateM: PublishPromoStateManager,
    override val navManager: PublishPromoNavigationManager,
    private val analytics: PublishPromoAnalytics?,
    private val dispatchers: DispatcherProvider,
) : ViewModel(),
    WithUIStateManger<PublishPromoUiState>,
    WithNavigationManager<PublishPromoEffect> {

    /**
     * Holds the latest plan request. load cancels it before starting another, so only the newest
     * response is applied, and ScreenStarted reads it to avoid starting a duplicate request.
     */
    private var loadJob: Job? = null
    /**
     * Set once the insight impression is sent and never reset, so the impression goes out at most
     * once per ViewModel, even across reloads.
     */
    private var insightImpressionSent = false

    // Слаги карточек, по которым уже отправлено событие просмотра, — чтобы
    // карточка учитывалась ровно один раз, даже при возврате свайпом назад.
    private val viewedCardSlugs = mutableSetOf<String>()

    fun onEvent(event: PublishPromoEvent) {
        when (event) {
            is PublishPromoEvent.ScreenStarted -> {
                // Loads only when there is no plan yet and no request is running, so a repeated
                // start does not refetch. RetryClicked, by contrast, always reloads and cancels
                // any running request.
                if (uiState.plan == null && loadJob?.isActive != true) load()
            }
            is PublishPromoEvent.RetryClicked -> load()
            is PublishPromoEvent.CardShown -> {
                push(uiState.copy(activeCardIndex = event.index))
                // If the index matches no card in the current plan, cardSlug returns null and
                // nothing is tracked.
                trackTierViewedIfNeeded(event.index)
            }
            is PublishPromoEvent.TariffSelected -> {
                // Adds or overwrites the choice for this card key. A later load keeps it only if
                // the plan still offers that tariff id.
                push(
                    uiState.copy(selectedTariffByCard = uiState.selectedTariffByCard + (event.cardKey to event.tariffId)),
                )
                // Tracking is skipped when the key or the tariff id is not found in the current
                // plan.
                trackTariffSelected(event.cardKey, event.tariffId)
            }
            is PublishPromoEvent.PayClicked -> handlePayClicked()
            is PublishPromoEvent.FreeExitClicked -> handleFreeExitClicked()
            is PublishPromoEvent.PackageApplyConfirmed -> handlePackageApplyConfirmed()
            is PublishPromoEvent.BackClicked -> navigate(PublishPromoEffect.Close)
            is PublishPromoEvent.PaymentErrorShown -> {
                // Only a Failed state is cleared, so acknowledging an error cannot overwrite
                // Success or any other payment state.
                if (uiState.payment is PublishPromoPaymentState.Failed) {
                    push(uiState.copy(payment = PublishPromoPaymentState.Idle))
                }
            }
        }
    }

    /**
     * Applies the payment state reported by the checkout flow.
     *  - [PublishPromoPaymentState.TopUpCompleted] means the user returned from the
     *    wallet top-up: the state is reset to `Idle` and the plan is silently re-fetched.
     *  - Any other state is stored as is; on [PublishPromoPaymentState.Success] the
     *    completed action is tracked and `PurchaseCompleted` is emitted.
     */
    fun onPaymentState(state: PublishPromoPaymentState) {
        // TopUpCompleted is never stored in the state; it only triggers the reset and the reload.
        if (state is PublishPromoPaymentState.TopUpCompleted) {
            push(uiState.copy(payment = PublishPromoPaymentState.Idle))
            // The reload is silent: no spinner is shown, and if it fails while a plan is already
            // displayed, the current screen stays unchanged.
            load(showLoading = false)
            return
        }
        // The state is stored before PurchaseCompleted is emitted, so the effect is handled with
        // the success already in the state.
        push(uiState.copy(payment = state))
        if (state is PublishPromoPaymentState.Success) {
            // Оплата учитывается под той же опцией эксперимента, что указана в текущем плане.
            uiState.plan?.experimentArm?.let { arm ->
                analytics?.trackInsightActionCompleted(advertId, arm, state.amount)
            }
            // Emitted even when there is no plan or no experiment arm; only the analytics event
            // depends on those.
            navigate(PublishPromoEffect.PurchaseCompleted)
        }
    }

    private fun load(showLoading: Boolean = true) {
        loadJob?.cancel()
        // On a silent reload, isLoading and loadFailed are left as they are.
        if (showLoading) push(uiState.copy(isLoading = true, loadFailed = false))
        loadJob = viewModelScope.launch(dispatchers.io) {
            runCatching { repository.getPromoPlan(advertId) }
                .onSuccess { plan ->
                    if (isActive) {
                        withContext(dispatchers.main) {
                            // Read before the push below, because that push replaces the plan.
                            val initialLoad = uiState.plan == null
                            push(
                                uiState.copy(
                                    isLoading = false,
                                    loadFailed = false,
                                    plan = plan,
                                    // Первичная загрузка открывает дефолтный
                                    // формат; повторная загрузка сохраняет
                                    // свайп, чтобы экран не прыгал.
                                    activeCardIndex = if (initialLoad) defaultCardIndex(plan) else uiState.activeCardIndex,
                                    // Пересчёт дефолтов по свежему плану; выбор
                                    // пользователя сохраняется, если такой тариф
                                    // всё ещё есть.
                                    selectedTariffByCard =
                                        preselectDefaults(plan, uiState.selectedTariffByCard),
                                ),
                            )
                            // The impression is tracked only for the treatment arm.
                            trackInsightImpressionIfNeeded(plan)
                            // Reads the index just pushed. For example, with tiers [a, b
                            // (isDefault), c], the first load sets index 1 and tracks a view of
                            // "b".
                            trackTierViewedIfNeeded(uiState.activeCardIndex)
                        }
                    }
                }
                .onFailure { e ->
                    if (e is CancellationException) throw e
                    if (isActive) {
                        withContext(dispatchers.main) {
                            // An error is shown only when the spinner was visible or when no plan
                            // exists to fall back on.
                            if (showLoading || uiState.plan == null) {
                                push(uiState.copy(isLoading = false, loadFailed = true))
                            }
                        }
                    }
                }
        }
    }

    /** Индекс формата с `isDefault = true`, иначе 0. */
    private fun defaultCardIndex(plan: PromoPlan): Int =
        plan.tiers.indexOfFirst { it.isDefault }.coerceAtLeast(0)

    /**
     * Builds a fresh map, so keys absent from the new plan are dropped, and cards with neither a
     * valid previous choice nor a default get no entry. For example, with previous {"posting": 5}:
     * if the tariffs are [5, 6] with default 6, the result keeps 5; if the tariffs are [6, 7], the
     * result is 6.
     */
    private fun preselectDefaults(plan: PromoPlan, previous: Map<String, Long?>): Map<String, Long> =
        buildMap {
            plan.tiers.forEach { tier ->
                keepSelectedOrDefault(tier.tariffs, previous[tier.slug], tier.defaultTariff())
                    ?.let { put(tier.slug, it) }
            }
            // The posting card always uses the fixed key "posting", matching cardByKey and
            // postingCard.
            keepSelectedOrDefault(plan.posting.tariffs, previous["posting"], plan.posting.defaultTariff())
                ?.let { put("posting", it) }
        }

    /**
     * Сохраняет выбор пользователя, если такой тариф всё ещё есть в списке,
     * иначе — дефолтный тариф.
     */
    private fun keepSelectedOrDefault(
        tariffs: List<PromoTariff>,
        previousId: Long?,
        defaultTariff: PromoTariff?,
    ): Long? =
        previousId?.takeIf { id -> tariffs.any { it.id == id } }
            ?: defaultTariff?.id

    private fun handlePayClicked() {
        val card = activeCard() ?: return
        // The tariff is chosen in priority order: the tariff from package coverage, then the
        // user's selection, then the card's default. If none exists, the tap is ignored.
        val tariffId = card.coveredByPackage?.applyTariff(card.tariffs)?.id
            ?: uiState.selectedTariffByCard[card.key]
            ?: card.defaultTariff?.id
            ?: return
        emitPay(card, tariffId)
    }

    /** Карточка по её ключу — `"posting"` или слаг подачи. */
    private fun cardByKey(key: String): ActiveCard? {
        val plan = uiState.plan ?: return null
        // The key "posting" maps to the posting block; any other key is looked up among the tier
        // slugs.
        return if (key == "posting") postingCard(plan.posting)
        else plan.tiers.firstOrNull { it.slug == key }?.let { tierCard(it) }
    }

    private fun emitPay(card: ActiveCard, tariffId: Long) {
        // If the id is missing from the card's tariffs, analytics receives an empty label and a
        // price of 0.0, but payment still proceeds with that id.
        val tariff = card.tariffs.firstOrNull { it.id == tariffId }
        // Нажатие на кнопку оплаты учитывается до перехода к оплате.
        analytics?.trackPayClicked(
            advertId = advertId,
            serviceSlug = card.serviceSlug,
            tariffLabel = tariff?.daysStr.orEmpty(),
            tariffPrice = tariff?.toPay ?: 0.0,
        )
        // The Pay effect carries the card's service slug, which is "add" for the posting card, not
        // its key.
        navigate(
            PublishPromoEffect.Pay(
                advertId = advertId,
                serviceSlug = card.serviceSlug,
                tariffId = tariffId,
            ),
        )
    }

    private fun trackTariffSelected(cardKey: String, tariffId: Long) {
        val card = cardByKey(cardKey) ?: return
        val tariff = card.tariffs.firstOrNull { it.id == tariffId } ?: return
        analytics?.trackTariffSelected(
            advertId = advertId,
            serviceSlug = card.serviceSlug,
            tariffLabel = tariff.daysStr,
            tariffPrice = tariff.toPay,
        )
    }

    /**
     * Free exit is ignored while no plan is loaded or when posting is paid.
     */
    private fun handleFreeExitClicked() {
        val plan = uiState.plan ?: return
        if (plan.posting.isPaid) return
        analytics?.trackFreeExitClicked()
        navigate(PublishPromoEffect.FreeExit)
    }

    private fun handlePackageApplyConfirmed() {
        val card = activeCard() ?: return
        // Unlike handlePayClicked, there is no fallback to the selected or default tariff: without
        // a tariff from package coverage, nothing happens.
        val tariffId = card.coveredByPackage?.applyTariff(card.tariffs)?.id ?: return
        emitPay(card, tariffId)
    }

    private fun trackInsightImpressionIfNeeded(plan: PromoPlan) {
        val experimentArm = plan.experimentArm
        // The impression needs the arm "treatment", no earlier impression, and at least one bullet
        // with the badge "new".
        if (experimentArm == null || experimentArm != "treatment" ||
            insightImpressionSent || !plan.hasListingScoreBullet()
        ) return
        // The flag is set before the call, so the impression cannot repeat even without analytics.
        insightImpressionSent = true
        analytics?.trackInsightImpression(advertId, experimentArm)
    }

    /**
     * True when any tier has a bullet whose badge equals "new".
     */
    private fun PromoPlan.hasListingScoreBullet(): Boolean =
        tiers.any { tier -> tier.bullets.any { it.badge == "new" } }

    /** Слаг карточки по индексу формата; `null` — индекс вне диапазона. */
    private fun cardSlug(index: Int): String? {
        val plan = uiState.plan ?: return null
        return when {
            // With 3 tiers, indices 0 to 2 are tiers, index 3 is "posting", and index 4 or any
            // negative index gives null.
            index in plan.tiers.indices -> plan.tiers[index].slug
            index == plan.tiers.size -> "posting"
            else -> null
        }
    }

    /** Отправляет событие просмотра формата — один раз на карточку. */
    private fun trackTierViewedIfNeeded(index: Int) {
        val slug = cardSlug(index) ?: return
        // Set.add returns false for a slug already seen, and the set is never cleared, so each
        // card is tracked once per ViewModel, even across reloads.
        if (viewedCardSlugs.add(slug)) analytics?.trackTierViewed(slug, index)
    }

    /** Активная карточка — для «Оплатить» и подтверждения пакета. */
    private fun activeCard(): ActiveCard? {
        val plan = uiState.plan ?: return null
        val i = uiState.activeCardIndex
        // Uses the same index mapping as cardSlug, with the posting card at tiers.size.
        return when {
            i in plan.tiers.indices -> tierCard(plan.tiers[i])
            i == plan.tiers.size -> postingCard(plan.posting)
            else -> null
        }
    }

    /**
     * For tiers, the card key and the service slug are both the tier slug.
     */
    private fun tierCard(tier: PromoTier) =
        ActiveCard(tier.slug, tier.slug, tier.coveredByPackage, tier.tariffs, tier.defaultTariff())

    /**
     * The posting card is keyed as "posting" in the selection map but is paid and tracked under
     * the service slug "add".
     */
    private fun postingCard(posting: PostingBlock) =
        ActiveCard("posting", "add", posting.coveredByPackage, posting.tariffs, posting.defaultTariff())

    /**
     * Gives tier and posting cards one shape, so the payment and tracking code treats them
     * uniformly.
     */
    private data class ActiveCard(
        val key: String,
        val serviceSlug: String,
        val coveredByPackage: PackageCoverage?,
        val tariffs: List<PromoTariff>,
        val defaultTariff: PromoTariff?,
    )
}
