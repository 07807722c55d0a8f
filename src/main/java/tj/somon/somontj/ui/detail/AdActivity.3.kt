package tj.somon.somontj.ui.detail

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syverix.bazaraki.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AdvertFlags
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

@Suppress("DEPRECATION")
@AndroidEntryPoint
class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

	@Inject
	lateinit var factory: Lazy<ViewModelProvider.Factory>

	@Inject
	lateinit var mAdvertInteractor: AdvertInteractor

	var isPreview: Boolean = false

	lateinit var binding: ActivityAdBinding

	fun showAdItem(adItem: AdItem, parentCategories: List<Category>, category: Category?) {

		// hide favorites button if ad status is HIDDEN_TAB
		binding.toolbar.menu.findItem(R.id.favorite)?.let {
			// The favorite item is only ever hidden here, never shown again.
			if (adItem.status == AdvertStatus.HIDDEN_TAB.status) {
				it.isVisible = false
			}
		}

		// In preview the image URLs are read from the local Realm by advert id, not from
		// adItem.images.
		viewModel.imagesUrls.value = if (isPreview) {
			mRealm.where(AdImage::class.java).equalTo(AdImage::mAdvertId.name, adItem.id).findAll().map { it.url }
		} else {
			adItem.images?.map { it.url }
		}

		// These two transactions only clear the flags on an advert already stored. If no copy is
		// stored, nothing is written.
		mRealm.executeTransaction { realm ->
			val ad: AdItem? = realm.where(AdItem::class.java).equalTo("id", adItem.id).findFirst()
			if (ad != null) {
				ad.new = false
				mRealm.insertOrUpdate(ad)
			}
		}

		mRealm.executeTransaction { realm ->
			val ad: AdItem? = mRealm.where(AdItem::class.java).equalTo("id", adItem.id).findFirst()
			if (ad != null) {
				ad.shouldLetInformUpToDate = false
				mRealm.insertOrUpdate(ad)
			}
		}

		viewModel.setAd(adItem, category, parentCategories)
		authorViewModel.setAd(adItem)
		adItem.carCheckReport?.let { report ->
			report.price?.let { carCheckViewModel.setCarCheckPrice(it) }
		}
		binding.contentAdLayout.run {
			carCheckView.ivCarCheckLogo.setClipToOutline(true)
			carCheckBuyBlock.root.setClipToOutline(true)
			carCheckBuyBlock.text.text = Html.fromHtml(
				getString(
					R.string.buy_carcheck_text,
					adItem.carCheckReport?.reportDate?.let { FormatHelper.formatDate(this@AdActivity, it) }.orEmpty()
				)
			)
			// The car-check block is offered only when the ad has a car check but no report id
			// yet. With no cached price, settings are requested and the visibility is left
			// unchanged here.
			if (adItem.isHasCarCheck && adItem.carCheckReport?.reportId?.isNotEmpty() != true) {
				if (prefManager.carcheckPrice.isEmpty()) {
					requestAppSettings()
				} else {
					carCheckView.root.visibility = View.VISIBLE
					setupCarCheckData()
				}
			} else {
				carCheckView.root.visibility = View.GONE
			}
		}

		// Signed-in users pass their phone, name and email along with the ad id. Otherwise only
		// the ad id is sent.
		if (prefManager.isSingIn) {
			carCheckViewModel.setCarCheckData(
				prefManager.phone(),
				ProfileCache.getInstance().profile?.name,
				ProfileCache.getInstance().profile?.email,
				adItem.id
			)
		} else {
			carCheckViewModel.setCarCheckData(adId = adItem.id)
		}

		bindPriceBlock(adItem)

		createAd()
		binding.contentAdLayout.run {
			with(textFloorPlan) {
				visibility = if (adItem.isFloorPlanEnabled) View.VISIBLE else View.GONE
			}
			// The car report label is matched by its localized text.
			textCarReport.visibility = if (adItem.labels
					.any { it.text == resources.getString(R.string.full_car_report) }
			) View.VISIBLE else View.GONE
			textPhoneVerified.visibility = if (adItem.isImeiChecked) View.VISIBLE else View.GONE
			textVirtualTour.visibility = if (adItem.virtualTourLink.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
			textOnlineViewing.visibility = if (adItem.isHasOnlineViewing) View.VISIBLE else View.GONE
			textDelivery.visibility = if (adItem.isHasDelivery) View.VISIBLE else View.GONE
			textCredit.visibility = if (adItem.creditLink.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
			textVerified.visibility = if (adItem.author?.isVerified == true) View.VISIBLE else View.GONE
			// Both labels are non-null asserted, so a null value throws here.
			newInStock.visibility = if (adItem.newInStockLabel!!) View.VISIBLE else View.GONE
			newToOrder.visibility = if (adItem.newToOrderLabel!!) View.VISIBLE else View.GONE
		}

		bindPhotos()
		bindVinStatus(adItem.vinStatus)
		bindImeiBlock()
		bindCityBlock(adItem, category)
		addAdvertAttributes(adItem, category)
		loadVideoThumb()
		bindCloudinaryVideo(adItem.videos)

		binding.contentAdLayout.run {
			btnVirtualTour.visibility = if (adItem.virtualTourLink.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
			btnVirtualTour.setSingleOnClickListener {
				onVirtualTourClick(this@AdActivity, adItem, it)
			}

			bindBreadcrumbs(parentCategories)
			hitCount.visibility = View.VISIBLE
			viewUserInfoDivider.visibility = View.VISIBLE
			textSellerLabel.visibility = View.VISIBLE
			tvAllAuthorsAds.setSingleOnClickListener {
				onAllAuthorsClick(this@AdActivity, it)
			}
			// INVISIBLE keeps the layout space in preview, unlike GONE.
			tvAllAuthorsAds.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
			viewReportDivider.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
			report.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE

			// Avoiding scammers alert
			val scammersAlertLink = getString(R.string.avoid_scammers_link)
			textScammersAlert.visibility = if (scammersAlertLink.isNotEmpty()) View.VISIBLE else View.GONE
			textScammersAlert.setOnClickListener {
				onScammersAlertClick(this@AdActivity, scammersAlertLink, it)
			}

			// Online indicator
			val authorId = adItem.authorId
			// The factory is only consulted when no UserPresenceViewModel exists yet in this
			// activity's store. A later call reuses that model.
			val userPresenceViewModel: UserPresenceViewModel by viewModels { presenceFactory(authorId, this@AdActivity) }
			userPresenceViewModel.presence.observe(this@AdActivity) { presence ->
				onPresenceUpdate(authorId, this@AdActivity, presence)
			}

			viewRecommendationDivider.visibility = View.VISIBLE

			setupChat(adItem, category)
			updateActionsVisibility(adItem, category)
			initStickyButtonHelper(category)

			groupStatistic.visibility =
				if (AdvertFlags.ASK_WIRE_ANALYTICS.isEnable(adItem.flags)) View.VISIBLE else View.GONE

			groupTopDeals.visibility =
				if (AdvertFlags.ASK_WIRE_SIMILAR_DEALS.isEnable(adItem.flags)) View.VISIBLE else View.GONE
		}
	}

	fun bindMap(coordinates: Coordinates?, title: String?, district: District?,
		radius: Float?, location: String?) {
		// Without coordinates nothing is bound and the location group keeps its current
		// visibility.
		if (coordinates == null) return
		binding.contentAdLayout.run {
			// The span starts at the length before the location is appended and ends at the length
			// after it, so only the location text is coloured. Example: "Location: " is 10
			// characters, and appending "Paris" gives a span of 10..15.
			val textForSpan = SpannableStringBuilder(getString(R.string.location))
				.append(if (location.orEmpty().isNotEmpty()) ": " else "")
			// Highlight the location part after the label
			textForSpan.setSpan(
				ForegroundColorSpan(this@AdActivity.color(R.color.text_primary)),
				textForSpan.length, textForSpan.append(location.orEmpty()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
			textLocationTitle.text = textForSpan
			mapComposeView.setContent { bindMapContent(coordinates, this@AdActivity, radius, coordinates, title, district) }
			groupLocation.visibility = View.VISIBLE
		}
	}

	/**
	 * Lists every city in map order, then every district. Example: {A: [d1, d2], B: []} gives "A,
	 * B, d1, d2". The separator is only added when both parts are non-empty.
	 */
	fun addressBlock(citiesMap: Map<City, List<District>>): String {
		if (citiesMap.isEmpty()) return ""
		val result = mutableListOf<String>()
		val districts = mutableListOf<District>()
		citiesMap.forEach {
			result.add(it.key.name)
			districts.addAll(it.value)
		}

		val cityString = StringBuilder()
		result.forEach {
			if (cityString.isNotEmpty()) cityString.append(", ")
			cityString.append(it)
		}

		val districtString = TextUtils.join(", ", districts.map { it.name })
		if (cityString.isNotEmpty() && districtString.isNotEmpty()) cityString.append(", ")
		return cityString.append(districtString).toString()
	}

	/**
	 * Only the first city and the first collected district are used. The district may belong to
	 * another city. Example: {A: [], B: [d3]} gives "A — d3". An empty map gives "".
	 */
	fun buildLocationString(citiesMap: Map<City, List<District>>): String {
		if (citiesMap.isEmpty()) return ""
		val result = mutableListOf<String>()
		val districts = mutableListOf<District>()
		citiesMap.forEach {
			result.add(it.key.name)
			districts.addAll(it.value)
		}

		val cityString = SpannableStringBuilder()
		result.firstOrNull()?.let { cityString.append(it) }
		districts.firstOrNull()?.let {
			if (cityString.isNotEmpty()) cityString.append(" — ")
			cityString.append(it.name)
		}
		return cityString.toString()
	}

}
