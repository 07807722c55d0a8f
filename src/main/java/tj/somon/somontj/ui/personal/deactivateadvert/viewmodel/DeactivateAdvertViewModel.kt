/*
 * Runs a removal or hiding survey for one advert. It builds a list of Groupie items (a title,
 * reason radio buttons, a comment field and two buttons) and stores them in a single UiState that
 * also holds the chosen reason code, the comment and a loading flag. Every change goes through
 * updateUiState, which pushes the new state to the UI. The ShowContent event must arrive first,
 * because the item callbacks rewrite uiState.content. The primary button then calls removeAd or
 * activateAd, and the result leads to either ShowNextStep with a survey path or Dismiss.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel

import com.syverix.bazaraki.R
import com.aldenex.base.BaseViewModel
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper
import tj.somon.somontj.ui.personal.deactivateadvert.view.ButtonItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertEvent
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertState
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextLabelItem
import tj.somon.somontj.ui.personal.detail.RemoveActivity.RemoveType
import tj.somon.somontj.utils.removeFirstChar
import tj.somon.somontj.utils.toUTF8String

/**
 * advertId and removeType come from the assisted Factory. removeType is fixed for the life of the
 * view model, so the button title and the endpoint it calls always agree.
 */
class DeactivateAdvertViewModel @AssistedInject constructor(
    val advertInteractor: AdvertInteractor,
    @Assisted val advertId: Int,
    @Assisted val removeType: String,
) : BaseViewModel<DeactivateAdvertEvent, DeactivateAdvertState>() {

    /**
     * This is the only copy of screen state. Callbacks read it when they fire, so each copy()
     * builds on the latest values. Assigning it directly skips sendStateToUi.
     */
    var uiState = DeactivateAdvertState.UiState()

    /**
     * The field is stored before sending, so getDefaultScreenState returns the same state the UI
     * just received.
     */
    fun updateUiState(uiState: DeactivateAdvertState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Sends the current reasonCode and reasonComment. doOnSubscribe sets isLoading and doFinally
     * clears it on both success and error. Any error dismisses the screen. A response with a null
     * or empty surveyApiUrl also dismisses.
     */
    fun getSurveyDeactivate() {
        connect(
            advertInteractor.activateAd(advertId, uiState.reasonCode, uiState.reasonComment)
                .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
                .doFinally { updateUiState(uiState.copy(isLoading = false)) }
                .subscribeBy(
                    onError = { sendStateToUi(DeactivateAdvertState.Effect.Dismiss) },
                    onSuccess = { response ->
                        val surveyApiUrl = response.surveyApiUrl.orEmpty()
                        if (surveyApiUrl.isNotEmpty()) {
                            // removeFirstChar is applied first and toUTF8String second, and the
                            // result becomes the path of the next step.
                            val encodedSurveyUrl = surveyApiUrl.removeFirstChar().toUTF8String()
                            sendStateToUi(DeactivateAdvertState.Effect.ShowNextStep(path = encodedSurveyUrl))
                        } else {
                            sendStateToUi(DeactivateAdvertState.Effect.Dismiss)
                        }
                    },
                ),
        )
    }

    /**
     * Works like getSurveyDeactivate, but uses removeAd and also checks status. A non-zero status
     * dismisses the screen even when a survey URL is present.
     */
    fun getSurvey() {
        connect(
            advertInteractor.removeAd(advertId, uiState.reasonCode, uiState.reasonComment)
                .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
                .doFinally { updateUiState(uiState.copy(isLoading = false)) }
                .subscribeBy(
                    onError = { sendStateToUi(DeactivateAdvertState.Effect.Dismiss) },
                    onSuccess = { deleteResponse ->
                        if (deleteResponse.status == 0) {
                            val surveyApiUrl = deleteResponse.surveyApiUrl.orEmpty()
                            if (surveyApiUrl.isNotEmpty()) {
                                val encodedSurveyUrl = surveyApiUrl.removeFirstChar().toUTF8String()
                                sendStateToUi(
                                    DeactivateAdvertState.Effect.ShowNextStep(
                                        path = encodedSurveyUrl,
                                    ),
                                )
                            } else {
                                sendStateToUi(DeactivateAdvertState.Effect.Dismiss)
                            }
                        } else {
                            sendStateToUi(DeactivateAdvertState.Effect.Dismiss)
                        }
                    },
                ),
        )
    }

    /**
     * Builds the items in display order: spacer, title, spacer, radio group, spacer, comment
     * field, spacer, primary button, spacer, secondary button, spacer. The primary button starts
     * disabled, so nothing is sent until a reason is picked or text is typed.
     */
    fun buildItems(): List<Group> {
        return buildList<Group> {

            addAll(
                listOf(
                    SpaceItem(size = R.dimen.size_4x),
                    TextLabelItem(nameRes = R.string.deactivate_advert_survey_title),
                ),
            )

            // Picking a reason enables the primary button unless the code is 4, and passes
            // reasonCode == 4 to selectOtherReason. For example, code 2 enables the button and
            // passes false, while code 4 disables it and passes true until a comment is typed.
            addAll(
                listOf(
                    SpaceItem(size = R.dimen.size_6x),
                    RadioGroupItem(
                        items = SurveyMapper.buildRadioButtons(),
                    ) { reasonCode ->
                        updateUiState(
                            uiState.copy(
                                reasonCode = reasonCode,
                                content = uiState.content.map { group ->
                                    when {
                                        // logic fot primary button
                                        group is ButtonItem && group.isPrimary -> group.copy(isEnable = reasonCode != 4)
                                        // logic for radio group
                                        group is RadioGroupItem -> group.selectOtherReason(reasonCode == 4)
                                        else -> group
                                    }
                                },
                            ),
                        )
                    },
                    SpaceItem(size = R.dimen.size_2x),
                ),
            )

            // The primary button is enabled only while the text is non-empty. For example, typing
            // "a" enables it, and clearing back to "" disables it again while reasonCode stays 4.
            addAll(
                listOf(
                    TextFieldItem(
                        hintRes = R.string.deactivate_advert_survey_feedback_hint,
                        action = { value ->
                            // a typed comment always goes with reason code 4
                            updateUiState(
                                uiState.copy(
                                    reasonCode = 4,
                                    reasonComment = value,
                                    content = uiState.content.map { group ->
                                        when {
                                            // logic fot primary button
                                            group is ButtonItem && group.isPrimary -> group.copy(isEnable = value.isNotEmpty())
                                            // logic for radio group
                                            group is RadioGroupItem -> group.selectOtherReason(value.isNotEmpty())
                                            else -> group
                                        }
                                    },
                                ),
                            )
                        },
                    ),
                    SpaceItem(size = R.dimen.size_6x),
                ),
            )

            // The same RemoveType check used in the click handler picks the title, so the label
            // matches the request the button sends.
            val primaryButtonTitleRes = when {
                RemoveType.isRemoveType(removeType) -> R.string.deactivate_advert_survey_remove_ad
                else -> R.string.deactivate_advert_survey_hide_ad
            }

            add(
                ButtonItem(
                    text = primaryButtonTitleRes,
                    isPrimary = true,
                    isEnable = false,
                    onClick = {
                        when {
                            // A remove type calls removeAd through getSurvey. Anything else calls
                            // activateAd through getSurveyDeactivate.
                            RemoveType.isRemoveType(removeType) -> getSurvey()
                            else -> getSurveyDeactivate()
                        }
                    },
                ),
            )

            // The secondary button dismisses the screen without calling the interactor.
            addAll(
                listOf(
                    SpaceItem(size = R.dimen.size_4x),
                    ButtonItem(
                        text = R.string.deactivate_advert_survey_btn_secondary,
                        isPrimary = false,
                        onClick = { sendStateToUi(DeactivateAdvertState.Effect.Dismiss) },
                    ),
                    SpaceItem(size = R.dimen.size_4x),
                ),
            )
        }
    }

    override fun processUIEvent(event: DeactivateAdvertEvent) {
        when (event) {
            // Rebuilds every item and replaces content. reasonCode and reasonComment carry over
            // from the previous state, but the new primary button starts disabled again.
            DeactivateAdvertEvent.ShowContent -> {
                updateUiState(
                    uiState.copy(
                        content = buildItems(),
                    ),
                )
            }
        }
    }

    /**
     * Returns the current uiState instead of a fresh default, so a view that attaches later gets
     * the latest state.
     */
    override fun getDefaultScreenState(): DeactivateAdvertState = uiState

    /**
     * Dagger generates this factory. Callers supply advertId and removeType, and the injector
     * provides the AdvertInteractor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            advertId: Int,
            removeType: String,
        ): DeactivateAdvertViewModel
    }
}
