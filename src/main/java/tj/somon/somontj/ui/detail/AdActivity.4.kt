package tj.somon.somontj.ui.detail

import android.util.DisplayMetrics
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.databinding.ContentAdBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.ui.detail.gallery.NewBuildingGalleryDataExtractor
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.utils.StickyViewHelper

@AndroidEntryPoint
class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    private lateinit var binding: ActivityAdBinding

    @Inject
    lateinit var categoryInteractor: CategoryInteractor

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    private val stickyButtonHelper: StickyViewHelper = StickyViewHelper()

    private var videoExoPlayer: ExoPlayer? = null

    // Shows the bottom ad buttons while the author block is still below the visible screen.
    private val onAuthorBlockLayoutChanged =
        View.OnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int,
                                      _: Int, _: Int, _: Int, _: Int ->
            val location = IntArray(2)
            // location[1] is the block's top edge in window pixels. It is compared against the
            // display height, so the buttons show until that edge scrolls onto the screen.
            binding.contentAdLayout.authorBlock.getLocationInWindow(location)

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            binding.layoutAdButtons.root.visibility =
                if (location[1] > height) View.VISIBLE else View.GONE
            // Called after the visibility change so the helper works from the new button state.
            stickyButtonHelper.onScrollChanged()
        }

    fun addCoordinatePanel(coordinates: Coordinates?, title: String, district: District?, location: String, category: Category) {
        // With the second geo level off and no ad coordinates, district coordinates are ignored,
        // the city text is greyed and the location group is hidden.
        if (!BuildConfig.VIEW_SECOND_GEO_LEVEL && coordinates == null) {
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(color(R.color.gray))
            binding.contentAdLayout.groupLocation.visibility = View.GONE
            return
        }

        val coordinatesValue = coordinates ?: district?.coordinates
        // The offset is set only when the position comes from the district rather than the ad
        // itself. For example, an ad with no coordinates in a district gets 3000F, while an ad
        // with its own coordinates gets null.
        val offset = if (district != null && coordinates == null) DEFAULT_OFFSET_IF_DISTRICT_COORDINATES else null
        bindCityContainerBlock(title, coordinatesValue, district, offset, location, category)
    }

    private fun onAdLoadError(e: Throwable) {
        binding.loader.loader.visibility = View.GONE
        showErrorDialog(e.localizedMessage)
    }

    private fun onClaimError(claimError: Throwable) {
        binding.loader.loader.visibility = View.GONE
        // Falls back to the timeout text when the throwable carries no message.
        val message = claimError.message ?: getString(R.string.error_message_socket_timeout)
        AlertDialogFactory.createDialog(this, message, getString(R.string.alertOKButton), null).show()
    }

    private fun onClaimResult(response: BaseResponse) {
        binding.loader.loader.visibility = View.GONE
        if (response.isSuccess) {
            handleSuccessClaimResult()
        } else {
            // Only the first server error is shown. An empty list passes null.
            val error: String? = response.errors.firstOrNull()
            showErrorDialog(error)
        }
    }

    private fun showOriginalDescription(view: View) {
        binding.contentAdLayout.llTranslateArea.visibility = View.VISIBLE
        binding.contentAdLayout.tvShowOrigin.visibility = View.GONE
        binding.contentAdLayout.adDescription.text = viewModel.description.value
    }

    private fun showTranslatedDescription(text: String) {
        // INVISIBLE keeps the area's space so the description does not jump when it switches back
        // to original.
        binding.contentAdLayout.llTranslateArea.visibility = View.INVISIBLE
        binding.contentAdLayout.tvShowOrigin.visibility = View.VISIBLE
        binding.contentAdLayout.adDescription.text = text
    }

    private fun updateDescriptionLoading(isLoading: Boolean) {
        val visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.contentAdLayout.adDescription.visibility = visibility
        binding.contentAdLayout.pbLoadingDesc.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showTranslateButtons(langKeys: List<Translate>) {
        if (langKeys.isNotEmpty()) {
            binding.contentAdLayout.llTranslateArea.visibility = View.VISIBLE
            binding.contentAdLayout.tvShowOrigin.visibility = View.GONE
            // The original-language option is added first, then one entry per language. Entries
            // with an empty key are dropped.
            binding.contentAdLayout.llTranslateArea.addView(createTranslateView(this, isOriginal = true))
            langKeys
                .filter { it.key.isNotEmpty() }
                .forEach { translate ->
                    binding.contentAdLayout.llTranslateArea.addView(
                        createTranslateView(this, translate) {
                            onTranslateLanguageSelected(it)
                        }
                    )
                }
        }
    }

    private fun showLoaderOnSubscribe(disposable: Disposable?) {
        binding.loader.loader.visibility = View.VISIBLE
    }

    private fun showLoaderOnStart(disposable: Disposable?) {
        binding.loader.loader.visibility = View.VISIBLE
    }

    private fun handleAdBody(onRecommendation: (() -> Unit)?, body: ResponseBody) {
        try {
            // OkHttp lets a response body be read only once, so the text is kept and reused for
            // both the gallery extractor and the ad store.
            val stringBody = body.string()

            // The gallery view stays hidden unless the extractor returns gallery data.
            NewBuildingGalleryDataExtractor.extract(stringBody)?.let {
                binding.contentAdLayout.galleryComposeView.visibility = View.VISIBLE
                binding.contentAdLayout.galleryComposeView.setContent {
                    PersonalAdGallery(gallery = it) { media ->
                        startActivity(MediaActivity.getIntent(this, media.url))
                    }
                }
            }

            Advertises.createOrUpdateAd(stringBody)
            showAdItem()
            loadRecommendation()
            onRecommendation?.invoke()

        } catch (e: IOException) {
            finishOrLogout()
            Timber.e(e)
        }
        // Runs after both success and a caught read failure. postValue also works when this is
        // called off the main thread.
        viewModel.contentLoading.postValue(false)
    }

    private fun showCityLocation(item: AdItem, category: Category, citiesMap: Map<City, List<District>>) {
        // Only the first map entry is used because the loop breaks after one pass. An empty map
        // leaves every location view unchanged.
        for ((city, districts) in citiesMap) {
            binding.contentAdLayout.viewInfoDivider.visibility = View.VISIBLE
            binding.contentAdLayout.cityContainer.tvCityValue.apply {
                text = addressBlock(citiesMap)
                visibility = View.VISIBLE
            }
            binding.contentAdLayout.viewCityDivider.visibility = View.VISIBLE
            val location = buildLocationString(citiesMap)
            // With districts, the panel can fall back to district coordinates or be hidden.
            // Without them, the city's coordinates are used and no offset is passed.
            if (districts.isNotEmpty()) {
                val coordinates = item.coordinates
                addCoordinatePanel(coordinates, item.title, districts.firstOrNull(), location, category)
            } else {
                val coordinates = item.coordinates ?: city.coordinates
                val title = item.title
                bindCityContainerBlock(title = title, coordinates = coordinates, location = location, category = category)
            }
            break
        }
    }

    private fun showLoader(disposable: Disposable?) {
        binding.loader.loader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.loader.loader.visibility = View.GONE
    }

    private fun showReportsBottomSheet(reportsList: List<Claim>) {
        binding.loader.loader.visibility = View.GONE
        ClaimBottomSheetFragment.newInstance(reportsList).apply {
            resultListener = { claim, text ->
                onReportResult(claim, text)
            }
        }.show(supportFragmentManager)
    }

    private fun onCloudinaryVideoClick(binding: ContentAdBinding, playerVideo: View) {
        // The preview overlay is hidden before playback. If no player exists, play is skipped but
        // the controller is still shown.
        playerVideo.visibility = View.GONE
        videoExoPlayer?.play()
        binding.videoPlayer.showController()
    }

    companion object {
        private const val DEFAULT_OFFSET_IF_DISTRICT_COORDINATES = 3_000F
    }
}
