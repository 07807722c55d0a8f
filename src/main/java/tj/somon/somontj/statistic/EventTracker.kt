/*
 * Sends analytics events to a subset of the injected trackers, chosen by an AnalyticsType.
 * logEvent first enriches three event kinds by replacing their param map. New-building info
 * entries become indexed params, a listing filter becomes one JSON param, and category levels
 * become per-level params. Those levels come either from names already on the event or from an
 * asynchronous parent-category lookup. sendEvents then picks trackers, either by type group plus
 * canLog or by class, and calls logEvent on each. Pending lookups are held in one
 * CompositeDisposable, and each one removes itself when it ends.
 */
package tj.somon.somontj.statistic

import com.google.gson.Gson
import com.syverix.domain.ListingFilterAnalytics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category

/**
 * Gson serializes filter summaries, and the interactor supplies category parents when an event
 * carries no resolved levels.
 */
class EventTracker @Inject constructor(
    private val analytics: Set<@JvmSuppressWildcards AnalyticsTracker>,
    private val gson: Gson,
    private val categoryInteractor: CategoryInteractor,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Holds the subscriptions of category lookups that are still in flight; each one is removed
     * again in its doFinally.
     */
    private var diposable: CompositeDisposable = CompositeDisposable()

    /**
     * Java callers also get a one-argument overload that uses AnalyticsType.ANALYTICS.
     */
    @JvmOverloads
    fun logEvent(
        event: Event,
        type: AnalyticsType = AnalyticsType.ANALYTICS
    ) {
        // Events of any other class are sent with their params untouched.
        when (event) {
            is NewBuildingInfoEvent -> handleNewBuildingCardEvent(event, type)
            is NewBuildingListingFilterEvent -> handleNewBuildingFilterEvent(event, type)
            is CategoryLevel -> handleCategoryLevelEvent(event, type)
            else -> sendEvents(type, event)
        }
    }

    private fun handleNewBuildingCardEvent(event: Event, type: AnalyticsType) {
        event as NewBuildingInfoEvent
        val eventParams = event.param.toMutableMap()
        // Each info entry becomes one key by its position, and its value is the printed
        // slug/description Pair: two entries give info_0 and info_1, each like "(slug,
        // description)".
        event.info.forEachIndexed { index, info -> eventParams["info_$index"] = (info.slug to info.description).toString() }
        // The event itself is changed, so trackers read the enriched map.
        event.param = eventParams
        sendEvents(type, event)
    }

    private fun handleNewBuildingFilterEvent(event: Event, type: AnalyticsType) {
        event as NewBuildingListingFilterEvent
        val eventParams = event.param.toMutableMap()
        // The !! makes a null query map throw here, before anything is sent.
        val filtersInfo = ListingFilterAnalytics(
            minPrice = event.filter.minPrice,
            maxPrice = event.filter.maxPrice,
            searchString = event.filter.searchString,
            sorting = event.filter.sorting,
            query = event.filter.query.asMap()!!
        )
        // The whole filter summary travels as one JSON string under filter_info.
        eventParams["filter_info"] = gson.toJson(filtersInfo, ListingFilterAnalytics::class.java)
        event.param = eventParams
        sendEvents(type, event)
    }

    private fun handleCategoryLevelEvent(event: Event, type: AnalyticsType) {
        event as CategoryLevel

        // Levels already resolved on the event are used at once; otherwise they are looked up
        // asynchronously and the event goes out later.
        if (event.resolvedCategoryLevels != null) {
            val eventParams = event.param.toMutableMap()

            event.resolvedCategoryLevels?.forEachIndexed { index, categoryName ->
                if (categoryName.isNotEmpty()) {
                    // Empty names are skipped but still use up their index, so ["a", "", "c"]
                    // gives keys ending in 0 and 2.
                    eventParams[event.categoryLevelPrefix + index] = categoryName
                }
            }

            // A blank category counts as missing, so no categoryPrefix key is written for it.
            val category: String? = event.resolvedCategory?.ifBlank { null }

            if (category != null) {
                eventParams[event.categoryPrefix] = category
            }
            event.param = eventParams
            sendEvents(type, event)
        } else {
            // Declared ahead so the doFinally callback can refer to it; it is filled in once
            // subscribeBy returns.
            var subscription: Disposable? = null
            // Results arrive on the UI scheduler, so both the success and the error callbacks run
            // there.
            val lookup = categoryInteractor.getParentsForAnalytics(event.adCategory)
                .observeOn(schedulers.ui())
                .doFinally { subscription?.let { diposable.remove(it) } }
                .subscribeBy(onError = { sendEvents(type, event) }) { categories: List<Category> ->
                    val eventParams = event.param.toMutableMap()
                    categories.forEachIndexed { index, category ->
                        when (type) {
                            // MINDBOX receives category names; every other type receives slugs.
                            AnalyticsType.MINDBOX -> {
                                eventParams[event.categoryLevelPrefix + index] = category.name
                            }
                            else -> {
                                eventParams[event.categoryLevelPrefix + index] = category.slug
                            }
                        }
                    }
                    // The last category fills categoryPrefix: three parents give levels 0 to 2
                    // plus that key from the third. An empty list adds nothing, but the event is
                    // still sent.
                    if (categories.isNotEmpty()) {
                        val category = categories[categories.lastIndex]
                        val value = if (type == AnalyticsType.MINDBOX) category.name else category.slug

                        eventParams[event.categoryPrefix] = value
                    }
                    event.param = eventParams
                    sendEvents(type, event)
                }
            subscription = lookup
            diposable += lookup
        }
    }

    /**
     * Group types keep trackers whose trackerType is in the listed set and whose canLog accepts
     * the event. Single types take the first tracker of one class.
     */
    private fun sendEvents(type: AnalyticsType, event: Event) {
        when (type) {
            // ALL skips the type filter and asks only canLog.
            AnalyticsType.ALL -> {
                analytics
                    .filter { it.canLog(event) }
                    .forEach { it.logEvent(event) }
            }

            AnalyticsType.ANALYTICS -> {
                analytics
                    .filter { it.trackerType in arrayOf(AnalyticsType.YANDEX, AnalyticsType.FIREBASE, AnalyticsType.FLYER) }
                    .filter { it.canLog(event) }
                    .forEach { it.logEvent(event) }
            }

            AnalyticsType.ANALYTICS2 -> {
                analytics
                    .filter { it.trackerType in arrayOf(AnalyticsType.FIREBASE, AnalyticsType.FLYER, AnalyticsType.CLICK_HOUSE, AnalyticsType.POST_HOG) }
                    .filter { it.canLog(event) }
                    .forEach { it.logEvent(event) }
            }

            AnalyticsType.ANALYTICS3 -> {
                analytics
                    .filter { it.trackerType in arrayOf(AnalyticsType.FIREBASE, AnalyticsType.CLICK_HOUSE, AnalyticsType.POST_HOG) }
                    .filter { it.canLog(event) }
                    .forEach { it.logEvent(event) }
            }

            AnalyticsType.ANALYTICS4 -> {
                analytics
                    .filter { it.trackerType in arrayOf(AnalyticsType.FIREBASE, AnalyticsType.POST_HOG) }
                    .filter { it.canLog(event) }
                    .forEach { it.logEvent(event) }
            }

            AnalyticsType.DEFAULT -> {
                analytics
                    .filter { it.trackerType in arrayOf(AnalyticsType.YANDEX, AnalyticsType.FIREBASE) }
                    .filter { it.canLog(event) }
                    .forEach { it.logEvent(event) }
            }

            // Of the single-tracker branches, only MINDBOX checks canLog. If no tracker of the
            // class is injected, nothing is logged.
            AnalyticsType.MINDBOX -> {
                analytics
                    .filterIsInstance<MindboxAnalytics>()
                    .firstOrNull()
                    ?.run {
                        if (canLog(event)) {
                            logEvent(event)
                        }
                    }
            }

            AnalyticsType.YANDEX -> {
                analytics
                    .filterIsInstance<YandexAnalytics>()
                    .firstOrNull()
                    ?.run {
                        logEvent(event)
                    }
            }

            AnalyticsType.FIREBASE -> {
                analytics
                    .filterIsInstance<FirebaseAnalytics>()
                    .firstOrNull()
                    ?.run {
                        logEvent(event)
                    }
            }

            AnalyticsType.INNER -> {
                analytics
                    .filterIsInstance<InnerAnalytics>()
                    .firstOrNull()
                    ?.run {
                        logEvent(event)
                    }
            }

            AnalyticsType.FLYER -> {
                analytics
                    .filterIsInstance<AppsFlyerAnalytics>()
                    .firstOrNull()
                    ?.run {
                        logEvent(event)
                    }
            }

            AnalyticsType.CLICK_HOUSE -> {
                analytics
                    .filterIsInstance<ClickHouseAnalytics>()
                    .firstOrNull()
                    ?.run {
                        logEvent(event)
                    }
            }

            AnalyticsType.POST_HOG -> {
                analytics
                    .filterIsInstance<PostHogAnalytics>()
                    .firstOrNull()
                    ?.run {
                        logEvent(event)
                    }
            }

            else -> error("Unknown analytics type $type")
        }
    }
}
