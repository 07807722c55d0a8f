/*
 * Shows a seller's card and turns view-model effects into Android actions. The view model is built
 * lazily from two component graphs: a data component made from the application context, and a UI
 * component made from the host SellerCardActivity and the injected services. The view model is
 * created for the seller id stored in the arguments. Compose renders only UiState values, and
 * handleState acts on one-off effects such as opening the dialer, mail, maps, sharing or an advert
 * screen. Navigation routes go through a channel that the nav host collects, and bottom-sheet
 * results come back through a fragment result listener.
 */
package com.syverix.seller.card.internal.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.seller.card.R
import com.syverix.seller.card.data.di.SellerCardDataComponent
import com.syverix.seller.card.data.di.create
import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.domain.analytics.SellerCardAnalytics
import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService
import com.syverix.seller.card.internal.presentation.di.AuthorizationChecker
import com.syverix.seller.card.internal.presentation.di.SellerCardComponent
import com.syverix.seller.card.internal.presentation.di.create
import com.syverix.seller.card.internal.presentation.navigation.SellerCardNavHost
import com.syverix.seller.card.internal.presentation.navigation.SellerCardRoute
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.openBrowser
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Seller card fragment. Created via [newInstance] with seller_id argument.
 */
internal class SellerCardFragment : Hilt_SellerCardFragment<SellerCardState, SellerCardViewModel>() {

	@Inject
	lateinit var anonymousFavoriteService: AnonymousFavoriteService

	@Inject
	lateinit var featureToggleProvider: FeatureToggleProvider

	@Inject
	lateinit var sellerCardAnalytics: SellerCardAnalytics

	/**
	 * trySend does not suspend, so handleState can queue routes from plain code, and they wait in
	 * the buffer until the nav host collects them.
	 */
	private val navigationRoutes = Channel<SellerCardRoute>(Channel.BUFFERED)
	/**
	 * receiveAsFlow gives each route to one collector only, so a route is not replayed when
	 * collection restarts.
	 */
	private val navigationRoutesFlow by lazy { navigationRoutes.receiveAsFlow() }

	/**
	 * requireArguments throws if the fragment was not made through newInstance, and getInt gives 0
	 * when the key is absent.
	 */
	private val sellerId by lazy { requireArguments().getInt(ARG_SELLER_ID) }

	/**
	 * The application context is used, so the graph holds no reference to this fragment's
	 * activity.
	 */
	private val dataComponent by lazy {
		SellerCardDataComponent::class.create(
			platformContext = PlatformContext(requireContext().applicationContext!!)
		)
	}

	private val sellerCardActivity: SellerCardActivity
		get() = requireActivity() as SellerCardActivity

	/** Создаётся при первом доступе к viewModelFactory. */
	private val uiComponent by lazy {
		SellerCardComponent::class.create(
			repository = dataComponent.repository,
			authorizationChecker = object : AuthorizationChecker {
				// The activity is asked on every call, so the checker reflects the current login
				// state instead of a value captured at creation.
				override fun isUserAuthorized(): Boolean = sellerCardActivity.isUserAuthorized()
			},
			sheetTexts = sellerCardActivity.sheetTexts,
			anonymousFavoriteService = anonymousFavoriteService,
			featureToggleProvider = featureToggleProvider,
			analytics = sellerCardAnalytics
		)
	}

	private val viewModelFactory by lazy { uiComponent.viewModelFactory }

	override val viewModel: SellerCardViewModel by viewModels {
		object : ViewModelProvider.Factory {
			/**
			 * modelClass is ignored. Every request returns the view model built for sellerId.
			 */
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(modelClass: Class<T>): T =
				viewModelFactory.invoke(sellerId) as T
		}
	}

	@Composable
	override fun ScreenContent() {
		SyverixAppTheme {
			// Effects are filtered out here so only renderable state reaches composition. An empty
			// UiState() is shown until the first emission arrives.
			val state = viewModel.provideState()
				.filterIsInstance<SellerCardState.UiState>()
				.collectAsStateWithLifecycle(SellerCardState.UiState())
				.value
			// remember keyed on the view model passes the same function references across
			// recompositions.
			val onButtonPressed = remember(viewModel) { viewModel::processUIEvent }
			val onScrollPosition = remember(viewModel) { viewModel::saveScrollPosition }
			SellerCardNavHost(
				state = state,
				onEvent = onButtonPressed,
				navigationRoutes = navigationRoutesFlow,
				requestedScrollIndex = viewModel.savedScrollIndex,
				requestedScrollOffset = viewModel.savedScrollOffset,
				onScrollPositionChanged = onScrollPosition
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The listener is registered here so a sheet result that arrives after recreation still
		// reaches the view model.
		initFastFilterResultListeners()
	}

	override fun handleNavigation(navCommand: NavigationCommand) {
		when (navCommand) {
			is NavigationCommand.Back -> requireActivity().onBackPressedDispatcher.onBackPressed()
			else -> super.handleNavigation(navCommand)
		}
	}

	override fun handleState(state: SellerCardState) {
		when (state) {
			is SellerCardState.Effect.NavigateTo -> {
				navigationRoutes.trySend(state.route)
			}
			is SellerCardState.Effect.ShowOptionRangeBottomSheet -> {
				OptionRangeBottomSheetFragment.newInstance(state.fastFilter).show(parentFragmentManager)
			}
			is SellerCardState.Effect.OnAdvertClicked -> {
				// If the host is not a SellerCardActivity, the click does nothing.
				val activity = activity as? SellerCardActivity
				val intent = activity?.createAdvertDetailIntent(state.advertId.toInt())
				if (intent != null) startActivity(intent)
			}
			is SellerCardState.Effect.DialPhone -> dialPhone(state.phone)
			is SellerCardState.Effect.SendEmail -> sendEmail(state.email)
			is SellerCardState.Effect.OpenUrl -> openBrowser(state.url)
			is SellerCardState.Effect.OpenAddress -> openAddress(state.address)
			is SellerCardState.Effect.ShowFavoriteError -> {
				Toast.makeText(requireContext(), R.string.seller_card_error_favorite, Toast.LENGTH_SHORT).show()
			}
			is SellerCardState.Effect.ShowFavoriteLimitReached -> {
				// A blank message from the effect, for example "" or "  ", falls back to the local
				// string.
				val message = state.message.ifBlank { getString(R.string.seller_card_error_favorite_limit) }
				Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
			}
			is SellerCardState.Effect.ShareSeller -> {
				shareSeller(state.shareLink)
			}
			is SellerCardState.UiState -> { }
		}
	}

	private fun dialPhone(phone: String) {
		try {
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			// The catch covers devices with no dialer.
			startActivity(Intent(Intent.ACTION_DIAL, "tel:${phone}".toUri()))
		} catch (_: ActivityNotFoundException) {
			Toast.makeText(requireContext(), R.string.seller_card_error_phone, Toast.LENGTH_SHORT).show()
		}
	}

	private fun sendEmail(email: String) {
		val intent = Intent(Intent.ACTION_SENDTO).apply {
			data = "mailto:$email".toUri()
		}
		try {
			startActivity(intent)
		} catch (_: ActivityNotFoundException) {
			Toast.makeText(requireContext(), R.string.seller_card_error_email, Toast.LENGTH_SHORT).show()
		}
	}

	private fun shareSeller(shareLink: String) {
		val intent = Intent(Intent.ACTION_SEND).apply {
			type = "text/plain"
			putExtra(Intent.EXTRA_TEXT, shareLink)
		}
		// A null title lets the system chooser use its default heading.
		startActivity(Intent.createChooser(intent, null))
	}

	private fun openAddress(address: String) {
		// Uri.encode escapes the free-text address, so "Main St 5" becomes "Main%20St%205". The
		// 0,0 coordinates let the q search decide the location.
		val geoUri = "geo:0,0?q=${Uri.encode(address)}".toUri()
		try {
			startActivity(Intent(Intent.ACTION_VIEW, geoUri))
		} catch (_: ActivityNotFoundException) {
			Toast.makeText(requireContext(), R.string.seller_card_error_map, Toast.LENGTH_SHORT).show()
		}
	}

	private fun initFastFilterResultListeners() {
		// This listener is registered on parentFragmentManager, the same manager the option-range
		// sheet is shown on in handleState, so the sheet's result reaches this listener.
		setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
			viewModel.processUIEvent(SellerCardEvent.HandleFastFilterResult(bundle.requireFastFilter()))
		}
	}

	companion object {
		private const val ARG_SELLER_ID = "seller_id"

		/**
		 * This is the only place that sets ARG_SELLER_ID, which sellerId later reads.
		 */
		fun newInstance(sellerId: Int): SellerCardFragment =
			SellerCardFragment().apply {
				arguments = bundleOf(ARG_SELLER_ID to sellerId)
			}
	}
}
