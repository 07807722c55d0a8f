/*
 * Loads the user's packages from the repository and keeps them in one UiState, including a
 * business banner that shows only when several checks pass. Loading starts at construction and
 * again on retry. Every change copies the held uiState and goes through updateUiState, which
 * stores it and sends it, so fields not named in a copy keep their last values.
 */
package tj.somon.somontj.ui.mypackages

import com.syverix.core.providers.SystemProvider
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.repository.mypackeges.MyPackagesRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.collections.immutable.toPersistentList
import tj.somon.somontj.model.MyPackagesBlock
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.mypackages.MyPackagesState.UiState

private const val BusinessBannerUrl = "https://business.marketplace.example/"
private const val BusinessBannerImageName = "business_banner_image"

class MyPackagesViewModel(
    private val repository: MyPackagesRepository,
    private val systemProvider: SystemProvider,
    private val resources: ResourcesProvider,
    private val prefManager: PrefManager,
    private val featureToggleProvider: FeatureToggleProvider,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<MyPackagesEvent, MyPackagesState>() {

    /**
     * Last state sent to the UI, and every helper copies from it, so it must change only through
     * updateUiState to stay in step with what the screen shows.
     */
    private var uiState = UiState()
    override fun getDefaultScreenState(): MyPackagesState = UiState()

    init {
        // Loading begins as soon as the view model is built, with no event needed.
        loadContent()
    }

    override fun processUIEvent(event: MyPackagesEvent) {
        when (event) {
            MyPackagesEvent.OnRetryClick -> loadContent()
            MyPackagesEvent.OnBusinessBannerClick -> openBusinessBannerUrl()
            MyPackagesEvent.OnBusinessBannerDismiss -> hideBusinessBanner()
        }
    }

    private fun openBusinessBannerUrl() {
        val url = BusinessBannerUrl
        if (url.isNotBlank()) systemProvider.openUrl(url)
    }

    private fun loadContent() {
        // Runs on the io dispatcher, and a thrown error goes to loadingContentFail. The finally
        // block clears the loading flag whether the load succeeds or fails.
        launch(
            context = dispatchers.io,
            onError = {
                loadingContentFail()
            },
            finallyBlock = {
                loading(isLoading = false)
            }
        ) {
            loading(isLoading = true)

            val contentDto = repository.getMyPackages()
            // The same drawable id feeds both the visibility check and the state, so a zero id
            // hides the banner.
            val businessBannerImage = resources.getDrawableIdOrZero(BusinessBannerImageName)
            content(
                title = contentDto.title,
                packages = contentDto.blocks,
                showBusinessBanner = isBusinessBannerVisible(
                    isPackageVisible = contentDto.showBusinessBannerPackage,
                    businessBannerImage = businessBannerImage,
                ),
                businessBannerImage = businessBannerImage,
            )
        }
    }

    private fun isBusinessBannerVisible(
        isPackageVisible: Boolean,
        businessBannerImage: Int,
    ): Boolean {
        // All five conditions must hold. For example, with a nonzero image and the preference
        // enabled but showBusinessBannerPackage false, the result is false and the experiment
        // lookup is skipped by short-circuiting.
        return prefManager.isPackagesBusinessBannerEnabled() &&
            businessBannerImage != 0 &&
            BusinessBannerUrl.isNotBlank() &&
            isPackageVisible &&
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NewBusinessBanner)
    }

    private fun hideBusinessBanner() {
        // The dismissal is recorded in prefManager, not only in the in-memory state.
        prefManager.hidePackagesBusinessBanner()
        hideBusinessBannerInState()
    }

    private fun hideBusinessBannerInState() {
        updateUiState(
            uiState.copy(showBusinessBanner = false),
        )
    }

    private fun updateUiState(
        uiState: UiState,
    ) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    private fun content(
        title: String?,
        packages: List<MyPackagesBlock>,
        showBusinessBanner: Boolean,
        businessBannerImage: Int,
    ) {
        // isLoadingContentFail is reset here, so a successful retry replaces an earlier failure screen.
        updateUiState(
            uiState.copy(
                screenTitle = title.orEmpty(),
                packages = packages.toPersistentList(),
                isLoadingContentFail = false,
                showBusinessBanner = showBusinessBanner,
                businessBannerImage = businessBannerImage,
            ),
        )
    }

    private fun loading(isLoading: Boolean) {
        updateUiState(
            uiState.copy(isLoading = isLoading),
        )
    }

    private fun loadingContentFail() {
        // Keeps the previously loaded title and packages, since only these three fields are
        // overwritten.
        updateUiState(
            uiState.copy(
                isLoadingContentFail = true,
                isLoading = false,
                showBusinessBanner = false,
            ),
        )
    }

    /**
     * create takes no arguments, so every dependency has to be supplied by the implementation.
     */
    interface Factory {
        fun create(): MyPackagesViewModel
    }
}
