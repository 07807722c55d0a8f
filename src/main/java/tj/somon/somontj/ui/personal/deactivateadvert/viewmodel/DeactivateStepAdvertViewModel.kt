/*
 * Runs a multi-step survey shown when an advert is deactivated. On creation it loads the survey
 * for the starting path and turns each question into a Groupie item whose callback records the
 * answer. On save it posts the collected answers, follows the returned next step and loads that
 * survey. The single uiState is the shared state, and each change is pushed to the UI through
 * updateUiState. Any load or save error, or an empty next step, ends the flow with the success
 * item, after which a save call only dismisses.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel

import com.syverix.bazaraki.R
import com.aldenex.base.BaseViewModel
import com.xwray.groupie.Group

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.ui.personal.deactivateadvert.FinalSurveyStepException
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper.SurveyInputType
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertEvent
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepAdvertState
import tj.somon.somontj.ui.personal.deactivateadvert.view.NumbersRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioData
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SmileRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextChoicesItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextLabelItem
import tj.somon.somontj.utils.removeFirstChar
import tj.somon.somontj.utils.toUTF8String

class DeactivateStepAdvertViewModel @AssistedInject constructor(
    private val repository: SurveyRepository,
    @Assisted private val path: String,
) : BaseViewModel<DeactivateAdvertEvent, DeactivateStepAdvertState>() {

    /**
     * Holds the current path, answers, content and flags; handlers derive every new state by
     * copying this value.
     */
    private var uiState = DeactivateStepAdvertState.UiState(path = path)

    init {
        // The uiState initializer is declared above this block, so it has already run when the
        // first request reads uiState.path.
        getSurveys()
    }

    /**
     * Returns the latest stored state, so a UI that attaches later sees current content rather
     * than the initial state.
     */
    override fun getDefaultScreenState(): DeactivateStepAdvertState = uiState

    fun updateUiState(uiState: DeactivateStepAdvertState.UiState) {
        // Stored before sending, so later copy() calls start from the state the UI was last given.
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    private fun getSurveys() {
        // The doFinally copy is taken from uiState when it runs, so it keeps whatever content the
        // success or error handler set.
        connect(
            repository.getSurvey(uiState.path)
                .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
                .doFinally { updateUiState(uiState.copy(isLoading = false)) }
                .subscribeBy(
                    onError = { e ->
                        // On failure, mark the survey finished and show the final success item instead
                        uiState = uiState.copy(isFinish = true)
                        updateUiState(uiState.copy(content = SurveyMapper.buildSuccessItem()))
                    },
                    onSuccess = {
                        updateUiState(uiState.copy(content = buildItems(it)))
                    }
                )
        )
    }

    fun saveSurveyAnswers() {
        // After the flow has finished, saving sends nothing to the repository and only closes the
        // screen.
        if (uiState.isFinish) {
            sendStateToUi(DeactivateStepAdvertState.Effect.Dismiss)
            return
        }

        // Sends one SurveyRequest per answered question id. On success the answer map is replaced
        // with an empty one, so the next step starts with no answers carried over.
        connect(
            repository.saveSurveys(
                uiState.path,
                uiState.surveyAnswers.values.toMutableList()
            ).flatMap { saveData ->
                val nextStep = saveData.nextStep.removeFirstChar().toUTF8String()

                // An empty next step ends the survey: the exception goes to onError, which sets
                // isFinish and shows the final success item.
                if (nextStep.isEmpty()) {
                    throw FinalSurveyStepException()
                } else {
                    // The path is updated first because the request below reads uiState.path
                    // rather than nextStep.
                    updateUiState(uiState.copy(path = nextStep))

                    repository.getSurvey(uiState.path)
                }
            }.doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
                .doFinally { updateUiState(uiState.copy(isLoading = false)) }
                .subscribeBy(
                    onError = { e ->
                        // On failure, mark the survey finished and show the final success item instead
                        uiState = uiState.copy(isFinish = true)
                        updateUiState(uiState.copy(content = SurveyMapper.buildSuccessItem()))
                    },
                    onSuccess = {
                        updateUiState(uiState.copy(content = buildItems(it), surveyAnswers = mutableMapOf()))
                    }
                )
        )
    }

    /**
     * Builds a small space and the survey title, then a space plus one item per question by input
     * type, then a larger bottom space. Question types that match no branch get only the space.
     */
    private fun buildItems(response: SurveyResponse): MutableList<Group> {
        val items = mutableListOf<Group>()

        items += SpaceItem(R.dimen.size_4x)

        items += TextLabelItem(name = response.name)

        response.questions.forEachIndexed { index, question ->

            items += SpaceItem(R.dimen.size_4x)
            when (SurveyInputType.getType(question.inputType)) {
                SurveyInputType.NUMBERS_RADIO -> items += NumbersRadioGroupItem(question.label) { position ->
                    val list = uiState.surveyAnswers
                    // Answers are keyed by question id, so picking position 3 and then 5 for
                    // question 7 leaves a single entry with "5". The same map instance is mutated
                    // and then passed to copy.
                    list[question.id] = SurveyRequest(question.id, position.toString())
                    updateUiState(uiState.copy(surveyAnswers = list))
                }
                SurveyInputType.SMILES_RADIO -> items += SmileRadioGroupItem(question.label){ position ->
                    val list = uiState.surveyAnswers
                    list[question.id] = SurveyRequest(question.id, position.toString())
                    updateUiState(uiState.copy(surveyAnswers = list))
                }
                SurveyInputType.TEXT_CHOICES -> items += TextChoicesItem(question.choices) { text ->
                    val list = uiState.surveyAnswers
                    // Text choices go into the named answers field rather than the positional
                    // second argument used by the other branches.
                    list[question.id] = SurveyRequest(question.id, answers = text)
                    updateUiState(uiState.copy(surveyAnswers = list))
                }
                SurveyInputType.TEXT_AREA -> items += TextFieldItem(
                    hint = question.placeholder,
                    title = question.label
                ){ text ->
                    val list = uiState.surveyAnswers
                    list[question.id] = SurveyRequest(question.id, text)
                    updateUiState(uiState.copy(surveyAnswers = list))
                }
                SurveyInputType.RADIO -> items += RadioGroupItem(
                    question.choices.map { RadioData(it.id, name = it.choice)}
                ){ position ->
                    val list = uiState.surveyAnswers
                    list[question.id] = SurveyRequest(question.id, position.toString())
                    updateUiState(uiState.copy(surveyAnswers = list))
                }
                // Adds only a label. No callback is attached, so this question never adds an entry
                // to surveyAnswers.
                SurveyInputType.TEXT -> items += TextLabelItem(name = question.name)
                else -> {}
            }
        }

        items += SpaceItem(R.dimen.size_18x)

        return items
    }

    /**
     * The path is only known at runtime, so callers pass it through this factory while the
     * repository comes from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(path: String): DeactivateStepAdvertViewModel
    }
}
