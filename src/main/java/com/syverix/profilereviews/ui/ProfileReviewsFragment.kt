/*
 * Hosts the reviews screen in a ComposeView and passes the injected dependencies to
 * ProfileReviewsNavHost inside the app theme. Lifecycle callbacks and fragment results are turned
 * into events on one shared flow, which the nav host receives. The bottom navigation is hidden
 * between onStart and onStop.
 */
package com.syverix.profilereviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavHost
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavigator
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Полноэкранный Compose-хост экрана отзывов профиля.
 *
 * Пока экран виден, нижняя навигация скрыта. Результат отправки отзыва
 * (`profile_review_submitted`) и возврат на экран передаются во ViewModel
 * как [ProfileReviewsEvent.OnReviewSubmitted] / [ProfileReviewsEvent.OnScreenResumed].
 */
class ProfileReviewsFragment : Hilt_ProfileReviewsFragment() {

  @Inject
  lateinit var repository: ProfileReviewsRepository

  @Inject
  lateinit var analytics: ProfileReviewsAnalytics

  @Inject
  lateinit var loadingErrorStrings: LoadingErrorStrings

  @Inject
  lateinit var navigator: ProfileReviewsNavigator

  /**
   * Read once on first use. It falls back to "profile" when the arguments are missing or lack the
   * key written by argsBundle.
   */
  private val source: String by lazy(LazyThreadSafetyMode.NONE) {
    arguments?.getString("arg_source") ?: "profile"
  }

  /**
   * With replay = 1 the latest event is kept, so an OnScreenResumed emitted before the composition
   * starts collecting is still delivered. The 8 extra slots let tryEmit succeed without suspending
   * while a collector lags.
   */
  private val externalEvents = MutableSharedFlow<ProfileReviewsEvent>(
    replay = 1,
    extraBufferCapacity = 8,
  )

  override fun onStart() {
    super.onStart()
    setBottomNavigationVisible(false)
  }

  override fun onResume() {
    super.onResume()
    // Fires on every resume, including the first one.
    externalEvents.tryEmit(ProfileReviewsEvent.OnScreenResumed)
  }

  override fun onStop() {
    super.onStop()
    setBottomNavigationVisible(true)
  }

  /**
   * Finds the first fragment of the activity that implements OnBottomNavigationProvider. Nothing
   * happens when there is no activity or no such fragment.
   */
  private fun setBottomNavigationVisible(visible: Boolean) {
    (activity
      ?.supportFragmentManager
      ?.fragments
      ?.firstOrNull { it is OnBottomNavigationProvider } as? OnBottomNavigationProvider)
      ?.showBottomNavigation(visible)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {

    // The listener is registered on the activity's fragment manager and bound to the view
    // lifecycle, so it is removed when the view is destroyed.
    requireActivity()
      .supportFragmentManager
      .setFragmentResultListener(
        "profile_review_submitted",
        viewLifecycleOwner,
      ) { _, result ->
        val leadId = result.getInt("profile_review_lead_id", -1)
        // A missing id reads as -1, so only positive lead ids are forwarded.
        if (leadId > 0) externalEvents.tryEmit(ProfileReviewsEvent.OnReviewSubmitted(leadId))
      }
    return ComposeView(requireContext()).apply {
      setContent {
        SyverixAppTheme {
          ProfileReviewsNavHost(
            repository = repository,
            analytics = analytics,
            errorStrings = loadingErrorStrings,
            hostTitle = source,
            events = externalEvents,
            navigator = navigator,
            isTablet = true,
          )
        }
      }
    }
  }

  companion object {
    /**
     * Uses argsBundle, so the argument key matches the one that source reads.
     */
    fun newInstance(source: String): ProfileReviewsFragment {
      return ProfileReviewsFragment().apply {
        arguments = argsBundle(source)
      }
    }

    fun argsBundle(source: String): Bundle = Bundle().apply {
      putString("arg_source", source)
    }

  }
}
