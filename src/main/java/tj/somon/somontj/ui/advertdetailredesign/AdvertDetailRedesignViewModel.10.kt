package tj.somon.somontj.ui.advertdetailredesign

import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.delayInUi
import com.aldenex.extensions.launch
import kotlinx.collections.immutable.toPersistentList
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.translate.TranslationException
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class AdvertDetailRedesignViewModel(
	val advertId: Int,
	val eventTracker: EventTracker,
	val liteAdInteractor: LiteAdInteractor,
	val resourcesProvider: ResourcesProvider,
	val dispatchers: DispatcherProvider
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {
	/**
	 * Must be assigned through updateUiState before any handler runs; every handler reads it, and
	 * an unassigned lateinit throws.
	 */
	lateinit var uiState: AdvertDetailRedesignState.UiState

	/**
	 * Any error clears originalText2 and turns off length sensitivity in the description block. A
	 * message is shown only when it is non-empty; other errors fall back to an empty string.
	 */
	fun handleTranslationError(throwable: Throwable) {
		val message = when (throwable) {
			is TranslationException -> throwable.message
			else -> throwable.toMessage(resourcesProvider, "")
		}

		updateUiState(
			uiState.copy(
				blocks = uiState.blocks.map { block ->
					if (block is AdvertDetailViewTypeItem.DescriptionAdvertBlock) {
						AdvertDetailViewTypeItem.DescriptionAdvertBlock(
							block.state.copy(
								originalText2 = null,
								isLengthSensitive = false
							)
						)
					} else {
						block
					}
				}
			)
		)

		if (message.isNotEmpty()) {
			sendStateToUi(AdvertDetailRedesignState.Effect.ShowTranslationError(message))
		}
	}

	fun updateDescriptionExpanded(isExpanded: Boolean) {
		val blocks = uiState.blocks.map {
			if (it is AdvertDetailViewTypeItem.DescriptionAdvertBlock) {
				AdvertDetailViewTypeItem.DescriptionAdvertBlock(it.state.copy(isExpanded = isExpanded))
			} else {
				it
			}
		}
		updateUiState(uiState.copy(blocks = blocks))
	}

	/**
	 * Keeps the stored state and the UI in step; every state change goes through here.
	 */
	fun updateUiState(uiState: AdvertDetailRedesignState.UiState) {
		this.uiState = uiState
		sendStateToUi(uiState)
	}

	fun applyJobFlagToSeller(
		blocks: List<AdvertDetailViewTypeItem>,
		isJobAdvert: Boolean
	): List<AdvertDetailViewTypeItem> {
		// Non-job adverts get the same list back, not a copy.
		if (!isJobAdvert) return blocks
		return blocks.map { item ->
			if (item is AdvertDetailViewTypeItem.AdvertSellerBlock) {
				item.copy(state = item.state.copy(isJobPost = true))
			} else {
				item
			}
		}
	}

	fun handleRecommendationItemClick(liteAdId: Int) {
		// An unknown id logs nothing and leaves the list unchanged, but OpenAdvertDetail is still
		// sent.
		val clickedAd = uiState.recommendations.firstOrNull { it.id == liteAdId }
		clickedAd?.let {
			eventTracker.logEvent(
				Event.AdvertClick(Analytics.Page.ADVERT, it.id, it.category),
				AnalyticsType.ANALYTICS3
			)
			eventTracker.logEvent(Event.AdScreenRecommendationClick, AnalyticsType.DEFAULT)
			logRecommendationClicked(it)
		}

		val updatedRecommendations = uiState.recommendations.map {
			if (it.id == liteAdId) {
				it.cloneAd().apply { viewed = true }
			} else {
				it
			}
		}

		// The viewed mark is applied 2000 ms later, after OpenAdvertDetail has been sent below;
		// the list is built from the state at click time.
		delayInUi(delayMillis = 2000) {
			updateUiState(uiState.copy(recommendations = updatedRecommendations.toPersistentList()))
		}

		sendStateToUi(AdvertDetailRedesignState.Effect.OpenAdvertDetail(liteAdId))
	}

	private fun handleAskWireAnalysisClick() {
		// -1 is sent as userId when no profile is cached.
		val profileId = ProfileCache.getInstance().getProfile()?.id ?: -1

		eventTracker.logEvent(
			Event.AdMarketAnalysisClick(
				advertId = uiState.advertId,
				price = uiState.price,
				currencyId = uiState.currencyId,
				rubricId = uiState.rubricId,
				userId = profileId
			),
			AnalyticsType.FIREBASE
		)

		sendStateToUi(AdvertDetailRedesignState.Effect.ShowRealEstateStatistic(uiState.advertId))
	}

	private fun handleAskWireTopClick() {
		val profileId = ProfileCache.getInstance().getProfile()?.id ?: -1

		eventTracker.logEvent(
			Event.AdTopDealsClick(
				advertId = uiState.advertId,
				price = uiState.price,
				currencyId = uiState.currencyId,
				rubricId = uiState.rubricId,
				userId = profileId
			),
			AnalyticsType.FIREBASE
		)

		sendStateToUi(AdvertDetailRedesignState.Effect.ShowSimilarDeals(uiState.advertId, uiState.advertCoordinates))
	}

	fun handleShareClick() {
		eventTracker.logEvent(
			Event.Share(
				uiState.advertId.toString(),
				uiState.authorId.toString()
			),
			AnalyticsType.MINDBOX
		)

		eventTracker.logEvent(
			Event.ShareAdvert(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId),
			AnalyticsType.ANALYTICS2
		)

		sendStateToUi(AdvertDetailRedesignState.Effect.OnShareAdvert(uiState.shareLink))
	}

	fun handleRecommendationFavoriteClick(liteAdId: Int, isChecked: Boolean) {
		// Only adding to favourites is logged here; removal sends no event.
		if (isChecked) {
			logRecommendationFavoriteFromList(liteAdId)
		}
		launch(dispatchers.io) {
			liteAdInteractor.updateFavoriteStateAsync(isChecked, liteAdId)
			// Built after the interactor call returns, so it starts from the latest uiState rather
			// than the state at click time.
			val updatedRecommendations = uiState.recommendations.map {
				if (it.id == liteAdId) {
					it.cloneAd().apply { favorite = isChecked }
				} else {
					it
				}
			}.toPersistentList()

			updateUiState(uiState.copy(recommendations = updatedRecommendations))
		}
	}

	fun handleFavoriteClick() {
		// Captured before the toggle so that the analytics branch, the optimistic value and the
		// rollback all use the original state.
		val wasFavorite = uiState.isFavorite
		val advertId = uiState.advertId

		if (!wasFavorite) {
			eventTracker.logEvent(
				Event.AddFavoriteAdvert(Analytics.Page.ADVERT, advertId, uiState.rubricId),
				AnalyticsType.ANALYTICS3
			)
			logSearchFavoriteAdded(advertId)
			logRecommendationFavoriteFromDetail(advertId)
		} else {
			eventTracker.logEvent(
				Event.DeleteFavoriteAdvert(Analytics.Page.ADVERT, advertId, uiState.rubricId),
				AnalyticsType.ANALYTICS3
			)
		}

		updateUiState(uiState.copy(isFavorite = !wasFavorite))

		sendStateToUi(
			AdvertDetailRedesignState.Effect.FavoriteChangedResult(
				this.advertId,
				!wasFavorite
			)
		)

		// The favourite is toggled optimistically above. On failure it is set back to wasFavorite;
		// on success the toggled value is written again.
		launch(
			dispatchers.io,
			onError = { updateUiState(uiState.copy(isFavorite = wasFavorite)) }
		) {
			liteAdInteractor.updateFavoriteStateAsync(!wasFavorite, uiState.advertId)
			updateUiState(uiState.copy(isFavorite = !wasFavorite))
		}
	}

}
