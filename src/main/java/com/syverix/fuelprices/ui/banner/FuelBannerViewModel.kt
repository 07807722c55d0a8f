/*
 * Loads the fuel banner prices and turns taps into navigation, exposing state through a StateFlow
 * and one-shot effects through a channel. Screen events enter via onEvent, which starts a
 * coroutine in viewModelScope for each load or tap. A successful load maps domain prices to
 * display items, shows the banner only when the list is non-empty and then sends an impression
 * event, while a failure hides it.
 */
package com.syverix.fuelprices.ui.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.fuelprices.domain.usecase.GetFuelBannerDataUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FuelBannerViewModel(
    private val getFuelBannerDataUseCase: GetFuelBannerDataUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(FuelBannerState())
    val state: StateFlow<FuelBannerState> = _state.asStateFlow()

    /**
     * Unbuffered rendezvous channel: each send suspends until a collector receives it, and each
     * effect goes to one collector only.
     */
    private val _effect = Channel<FuelBannerEffect>()
    val effect: Flow<FuelBannerEffect> = _effect.receiveAsFlow()

    fun onEvent(event: FuelBannerEvent) {
        when (event) {
            is FuelBannerEvent.LoadBannerData -> loadBannerData()
            is FuelBannerEvent.BannerClicked -> onBannerClicked()
        }
    }

    private fun loadBannerData() {
        viewModelScope.launch {
            // Set before calling the use case so a reload shows loading again, while visibility
            // and prices are kept until the result arrives.
            _state.value = _state.value.copy(isLoading = true)
            getFuelBannerDataUseCase()
                .onSuccess { data ->
                    val items = data.prices.map { item ->
                        FuelPriceItemUi(
                            label = item.label,
                            formattedPrice = item.formattedMinPrice,
                        )
                    }.toImmutableList()
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isVisible = data.prices.isNotEmpty(),
                        prices = items,
                    )
                    // An empty list hides the banner and sends no impression; for example, three
                    // prices send fuel_type_count "3".
                    if (data.prices.isNotEmpty()) {
                        _effect.send(
                            FuelBannerEffect.TrackAnalytics(
                                eventName = "fuel_banner_impression",
                                params = mapOf(
                                    "fuel_type_count" to data.prices.size.toString(),
                                    "source" to "home"
                                )
                            )
                        )
                    }
                }
                .onFailure { e ->
                    // Graceful fallback: hide banner if any error occurs
                    println("FuelBanner: Failed to load banner data: ${e.message}")
                    _state.value = _state.value.copy(isLoading = false, isVisible = false)
                }
        }
    }

    private fun onBannerClicked() {
        viewModelScope.launch {
            // Analytics is sent first, and because the channel is rendezvous, navigation is not
            // sent until the tap event has been received.
            _effect.send(
                FuelBannerEffect.TrackAnalytics(
                    eventName = "fuel_banner_tap",
                    params = mapOf("source" to "home")
                )
            )
            _effect.send(FuelBannerEffect.NavigateToFuelMap)
        }
    }
}
