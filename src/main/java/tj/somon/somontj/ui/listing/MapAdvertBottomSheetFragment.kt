/*
 * Shows one listing advert in a dialog. onCreate reads the advert from the arguments, and
 * initWidget binds it to either the vacancy view or the advert view. Both views report taps
 * through one shared SimpleListingUICallback. That callback forwards item and favorite clicks to
 * the host's lambdas, opens the author screen, or logs a photo-slide event. The dialog dismisses
 * itself on pause, after an item or author is opened, and when no advert arrived. onClose runs
 * from onDestroy, and newInstance is the way to supply the advert.
 */
package tj.somon.somontj.ui.listing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentMapAdvertBinding
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.listing.author.AuthorNavigator

@AndroidEntryPoint
class MapAdvertBottomSheetFragment : Hilt_MapAdvertBottomSheetFragment<FragmentMapAdvertBinding>(
    FragmentMapAdvertBinding::inflate
) {

    @Inject lateinit var authorNavigator: AuthorNavigator
    @Inject lateinit var eventTracker: EventTracker

    /**
     * Stays null when the argument is missing or is not a LiteAd, in which case initWidget binds
     * nothing.
     */
    private var advert: LiteAd? = null
    /**
     * These three lambdas default to no-ops and are not saved in the arguments, so a dialog
     * recreated by the system falls back to the defaults until the host sets them again.
     */
    var onItemClickAction: ((LiteAd) -> Unit) = {}
    var onFavoriteClickAction: ((LiteAd, isCheck: Boolean) -> Unit) = { _, _ -> }
    var onClose: (() -> Unit) = {}

    private val simpleListingUICallback = object : SimpleListingUICallback() {
        override fun onItemClicked(liteAd: LiteAd) {
            onItemClickAction.invoke(liteAd)
            dismissAllowingStateLoss()
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            onFavoriteClickAction.invoke(liteAd, isChecked)
        }

        override fun onAuthorClicked(userId: Int, userName: String?) {
            // Starts the author screen in a new task, passing an empty string when the name is
            // null.
            startActivity(
                authorNavigator.getStartIntent(requireContext(), userId, userName.orEmpty())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            dismissAllowingStateLoss()
        }

        override fun onImageScrolled(liteAd: LiteAd) {
            eventTracker.logEvent(
                Event.PhotoSlideClick(Analytics.Page.LISTING, liteAd.id, liteAd.category),
                AnalyticsType.ANALYTICS3
            )
        }

        // Emongolia clicks are deliberately ignored here.
        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MapAdvertBottomSheetTheme)
        val args = arguments
        if (args != null) {
            // On API 33 and later the typed overload checks the class. Older versions use a safe
            // cast, so a value of the wrong type yields null instead of throwing.
            advert = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_LITE_AD, LiteAd::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARG_LITE_AD) as? LiteAd
            }
        }
        if (advert == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun initWidget(binding: FragmentMapAdvertBinding) {
        advert?.let {
            // Job adverts go to vacancyView with a null second argument, and all other adverts go
            // to advertView; only the chosen view is made visible.
            if (it.isJobRubric()) {
                binding.vacancyView.apply {
                    visibility = View.VISIBLE
                    listingUICallback = simpleListingUICallback
                    bind(it, null)
                }
            } else {
                binding.advertView.apply {
                    visibility = View.VISIBLE
                    listingUICallback = simpleListingUICallback
                    bind(it)
                }
            }
        }
    }

    override fun onPause() {
        // Dismissing on every pause means the dialog never outlives the app going to the
        // background or another activity opening. The state-loss variant tolerates state that has
        // already been saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onDestroy() {
        onClose()
        super.onDestroy()
    }

    companion object {
        fun newInstance(advert: LiteAd): MapAdvertBottomSheetFragment {
            return MapAdvertBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LITE_AD, advert)
                }
            }
        }
    }
}
