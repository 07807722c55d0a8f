/*
 * Turns add-phone screen events into repository calls and sends the results back as a full UiState
 * or as a one-off Effect. Each request sets isLoading when it is subscribed and clears it when it
 * ends, on success or error, and sends the cached uiState each time. Prefixes must load before
 * getMaxLength can return anything other than zero, because it reads the phoneFormats that the
 * load stores.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository

class AddNewPhoneViewModel(
	private val settingsRepository: SettingsRepository,
) : BaseViewModel<AddNewPhoneEvent, AddNewPhoneState>() {
	/**
	 * This is the only copy of screen state. Each change replaces it through copy and then sends
	 * it, so later loading updates still carry the prefixes loaded earlier.
	 */
	private var uiState = AddNewPhoneState.UiState(
		prefixes = emptyList(),
		phoneFormats = emptyMap(),
	)

	override fun getDefaultScreenState(): AddNewPhoneState = uiState

	override fun processUIEvent(event: AddNewPhoneEvent) {
		when (event) {
			is AddNewPhoneEvent.SendConfirmCode -> getCode(event.phone)
			AddNewPhoneEvent.LoadPrefixes, AddNewPhoneEvent.RetryLoadPrefixes -> getPhonePrefixes()
			AddNewPhoneEvent.RetrySendConfirmCode -> Unit
		}
	}

	private fun getCode(phone: String) {
		settingsRepository.getCode(phone)
			.doOnSubscribe { showLoading() }
			.doFinally { hideLoading() }
			.subscribeBy(
				onError = { sendStateToUi(AddNewPhoneState.Effect.LoadingConfirmCodeError) },
				onSuccess = { managerPhone ->
					when (managerPhone.status) {
						0 -> sendStateToUi(AddNewPhoneState.Effect.OpenVerificationScreen)

						1, 2 -> {
							// An error message takes priority. If errors has a first entry the
							// screen gets ShowVerifyFail; otherwise it gets ShowInfo with the
							// first info line and the phone that was entered.
							val effect = managerPhone.errors?.firstOrNull()?.let {
								AddNewPhoneState.Effect.ShowVerifyFail(it)
							} ?: AddNewPhoneState.Effect.ShowInfo(
								info = managerPhone.info?.firstOrNull() ?: "",
								phone = phone,
							)

							sendStateToUi(effect)
						}
					}
				},
			).connect()
	}

	/**
	 * This is public and called directly, not through processUIEvent. For status 1 or 2 it always
	 * reports a verify failure and never ShowInfo.
	 */
	fun getConfirmCode(phone: String) {
		settingsRepository.getConfirmCode(phone)
			.doOnSubscribe { showLoading() }
			.doFinally { hideLoading() }
			.subscribeBy(
				onError = { sendStateToUi(AddNewPhoneState.Effect.LoadingConfirmCodeError) },
				onSuccess = { managerPhone ->
					when (managerPhone.status) {
						0 -> sendStateToUi(AddNewPhoneState.Effect.OpenVerificationScreen)

						1, 2 -> {
							sendStateToUi(
								AddNewPhoneState.Effect.ShowVerifyFail(
									managerPhone.errors?.firstOrNull() ?: ""
								)
							)
						}
					}
				},
			).connect()
	}

	private fun getPhonePrefixes() {
		settingsRepository.settings()
			.doOnSubscribe { showLoading() }
			.doFinally { hideLoading() }
			.subscribeBy(
				onError = { sendStateToUi(AddNewPhoneState.Effect.LoadingPrefixesError) },
				onSuccess = {
					if (it.phonePrefixes.isNullOrEmpty() && it.phoneFormats.isNullOrEmpty()) {
						// This fails only when both prefixes and formats are missing or empty. If
						// just one of them is present, the other defaults to empty.
						sendStateToUi(AddNewPhoneState.Effect.LoadingPrefixesError)
						return@subscribeBy
					}

					val phonePrefixes = it.phonePrefixes?.asList() ?: emptyList()
					val phoneFormats = it.phoneFormats ?: emptyMap()
					uiState = uiState.copy(
						prefixes = phonePrefixes,
						phoneFormats = phoneFormats,
					)
					sendStateToUi(uiState)
				},
			).connect()
	}

	// Length is the number of "-" placeholders in the prefix's format
	fun getMaxLength(phonePrefix: String) = uiState.phoneFormats[phonePrefix]
		?.let { "-".toRegex().findAll(it).count() } ?: 0

	private fun showLoading() {
		uiState = uiState.copy(isLoading = true)
		sendStateToUi(uiState)
	}

	private fun hideLoading() {
		uiState = uiState.copy(isLoading = false)
		sendStateToUi(uiState)
	}

	interface Factory {
		fun create(): AddNewPhoneViewModel
	}

	companion object
}
